package co.evrato.fancompanion.util

import android.view.animation.Animation

/**
 * Lets subclasses implement only onAnimationEnd, because the start and repeat callbacks already
 * have empty bodies.
 */
abstract class CustomAnimationListenerTransaction : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        // Do nothing.
    }

    override fun onAnimationRepeat(animation: Animation?) {

        // Do nothing.
    }
}
