/*
 * Runs an action once, after a layout pass in which the view has a nonzero measured size, and then
 * unregisters its listener.
 */
package uk.co.evrato.gslgameengine.view

import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

inline fun View.waitForViewOnLayout(crossinline yourAction: () -> Unit) {
    val treeObserver = viewTreeObserver
    treeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {

        override fun onGlobalLayout() {
            if (treeObserver.isAlive) {
                // A layout with zero width or height keeps the listener waiting for the next pass.
                if (measuredWidth > 0 && measuredHeight > 0) {
                    treeObserver.removeOnGlobalLayoutListener(this)
                    yourAction.invoke()
                }
            } else {
                try {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                } catch (e: Exception) {
                    Log.e("View", "waitForViewOnLayout ${e.localizedMessage}")
                }
            }

        }
    })
}
