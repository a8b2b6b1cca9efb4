/*
 * Animation that moves a ProgressBar's progress linearly from `from` to `to` over the animation's
 * time, truncating each step to an Int.
 */
package uk.co.evrato.gslgameengine.view.animation

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar

class ProgressBarAnimation(private val progressBar: ProgressBar, private val from: Float, private val to: Float) : Animation() {
	override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
		super.applyTransformation(interpolatedTime, t)
		// For example, from 10 to 50 at interpolatedTime 0.5 gives 30.
		val value: Float = from + (to - from) * interpolatedTime
		progressBar.progress = value.toInt()
	}
}
