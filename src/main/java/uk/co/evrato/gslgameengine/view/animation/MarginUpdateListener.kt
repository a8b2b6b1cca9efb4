/*
 * Animator listener that writes each animated Int into the view's start margin, then reassigns the
 * layout params so the layout picks up the change.
 */
package uk.co.evrato.gslgameengine.view.animation

import android.animation.ValueAnimator
import android.animation.ValueAnimator.AnimatorUpdateListener
import android.view.View
import android.widget.RelativeLayout

class MarginUpdateListener(private val view: View) : AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as? Int
        // The view must hold RelativeLayout params, or this cast throws on the first frame.
        val layoutParams =
            view.layoutParams as RelativeLayout.LayoutParams
        // A non-Int animated value sets the margin to 0.
        layoutParams.marginStart = value ?: 0
        view.layoutParams = layoutParams
    }
}
