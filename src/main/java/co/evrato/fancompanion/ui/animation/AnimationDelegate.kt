/*
 * Builds a reversed playback of an existing AnimatorSet: its child animators go into this
 * delegate's own set and play together, with a new duration and a ReverseInterpolator so that
 * progress runs from end to start.
 */
package co.evrato.fancompanion.ui.animation

import android.animation.Animator
import android.animation.AnimatorSet

/** A simple wrapper for [AnimatorSet] which adds own logic*/
class AnimationDelegate {

    private val animatorSet: AnimatorSet = AnimatorSet()

    //Custom reverse function
    fun reverseAnimatorSet(animatorSet: AnimatorSet,
                           durationCustom: Long): AnimatorSet {
        val animatorList: ArrayList<Animator> = animatorSet.childAnimations.apply { this.reverse() }
        return  this.animatorSet.apply {
            playTogether(animatorList)
            duration = durationCustom
            interpolator = ReverseInterpolator()
        }
    }
}
