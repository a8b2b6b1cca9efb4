/*
 * Shorthand extensions that set a View's visibility to visible, gone or invisible.
 */
package co.evrato.fancompanion.ui

import android.view.View

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}
