/*
 * Builds an unstarted 600 ms ValueAnimator that moves a view's start margin from initVal to
 * endVal; the caller must start it.
 */
package uk.co.evrato.gslgameengine.view.animation

import android.animation.ValueAnimator
import android.view.View

class AnimationTriviaAudioSwitch {
	fun toggleAnimation(view: View, initVal: Int, endVal: Int): ValueAnimator {
		val anim = ValueAnimator.ofInt(initVal, endVal)
		anim.addUpdateListener(MarginUpdateListener(view))
		anim.setDuration(600)
		return anim
	}

}
