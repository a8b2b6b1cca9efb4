/*
 * Callbacks for keyboard shown and hidden; both default to no-ops.
 */
package co.evrato.fancompanion.util

interface KeyboardDisplayingListener {
    fun onKeyboardShowed() {}
    fun onKeyboardHidden() {}
}
