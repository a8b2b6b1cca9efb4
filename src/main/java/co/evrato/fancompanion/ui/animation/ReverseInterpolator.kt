/*
 * Runs another interpolator backwards: with the default AccelerateInterpolator, input 0 gives 1,
 * input 0.5 gives 0.75, and input 1 gives 0.
 */
package co.evrato.fancompanion.ui.animation

import android.view.animation.AccelerateInterpolator
import android.view.animation.Interpolator

class ReverseInterpolator(private val delegate: Interpolator = AccelerateInterpolator()): Interpolator {
    override fun getInterpolation(input: Float): Float {
        return 1F - delegate.getInterpolation(input)
    }

}
