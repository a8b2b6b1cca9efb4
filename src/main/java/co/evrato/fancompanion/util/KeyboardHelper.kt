/*
 * Controls the soft keyboard: hiding, showing, querying visibility, and registering a listener for
 * shown and hidden changes.
 */
package co.evrato.fancompanion.util

import android.view.View

interface KeyboardHelper {

    fun hideKeyboard()
    fun hideKeyboardFromWindow(focusView: View)
    fun showKeyboard(focusView: View)
    fun isKeyboardVisible(): Boolean

    fun clearKeyboardListener()
    fun registerKeyboardListener(keyboardListener: KeyboardDisplayingListener)
}
