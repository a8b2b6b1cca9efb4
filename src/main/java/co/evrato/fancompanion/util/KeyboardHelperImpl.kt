/*
 * Tracks the soft keyboard for one window by watching global layout passes of its content view and
 * comparing the visible display frame with the view's height. Only changes of state reach the
 * listener, so repeated layouts while the keyboard stays up or down fire nothing.
 * registerKeyboardListener starts the tracking and clearKeyboardListener stops it. Showing and
 * hiding go through the system input method service.
 */
package co.evrato.fancompanion.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager

import java.lang.ref.WeakReference

// Share of the content height that must be covered for the keyboard to count as shown
private const val KEYBOARD_HEIGHT_THRESHOLD = 0.15

class KeyboardHelperImpl(private val window: Window) : KeyboardHelper {

    /**
     * Held weakly, so this helper does not keep the listener alive; once it is collected, events
     * are dropped.
     */
    private var listener: WeakReference<KeyboardDisplayingListener> = WeakReference(null)
    private var keyboardVisible = false
    private val contentView: View = window.findViewById(android.R.id.content)

    private val layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        val visibleFrame = Rect()

        // Covered height is the content height minus the visible frame bottom: with height 2000
        // the threshold is 300, and a bottom at 1200 leaves 800 covered, so the keyboard counts as
        // shown.
        override fun onGlobalLayout() {
            contentView.getWindowVisibleDisplayFrame(visibleFrame)
            val heightFixed: Int = contentView.height
            val visibleHeight = visibleFrame.bottom
            val result = heightFixed - visibleHeight
            val resultThreshold = heightFixed * KEYBOARD_HEIGHT_THRESHOLD
            if (result > resultThreshold) {
                if (!keyboardVisible) {
                    listener.get()?.onKeyboardShowed()
                    keyboardVisible = true
                }
            } else {
                if (keyboardVisible) {
                    listener.get()?.onKeyboardHidden()
                    keyboardVisible = false
                }
            }

        }
    }

    private val inputMethodManager: InputMethodManager get() = window.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager

    /**
     * keyboardVisible keeps its last value after clearing, so isKeyboardVisible may still report
     * true.
     */
    override fun clearKeyboardListener() {
        listener.clear()
        contentView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    /**
     * With no focused view in the window, nothing happens.
     */
    override fun hideKeyboard() {
        window.currentFocus?.let { hideKeyboardFromWindow(it) }
    }

    override fun isKeyboardVisible() = keyboardVisible

    override fun registerKeyboardListener(keyboardListener: KeyboardDisplayingListener) {
        listener = WeakReference(keyboardListener)
        contentView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    override fun hideKeyboardFromWindow(focusView: View) {
        inputMethodManager.hideSoftInputFromWindow(focusView.windowToken, 0)
    }

    override fun showKeyboard(focusView: View) {
        inputMethodManager.showSoftInput(focusView, 0)
    }
}
