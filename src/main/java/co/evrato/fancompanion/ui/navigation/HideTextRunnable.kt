/*
 * Hides the given text view without reserving space and clears its text.
 */
package co.evrato.fancompanion.ui.navigation

import android.view.View
import android.widget.TextView

internal class HideTextRunnable(val view: TextView): Runnable {
    override fun run() {
        view.visibility = View.GONE
        view.text = ""
    }
}
