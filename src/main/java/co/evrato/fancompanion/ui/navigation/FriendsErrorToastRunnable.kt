/*
 * Shows a friends-count failure message as a long toast using the fragment's context.
 */
package co.evrato.fancompanion.ui.navigation

import android.widget.Toast

internal class FriendsErrorToastRunnable(val callback: FriendsCountCallback, private val message: String) : Runnable {
    override fun run() {
        Toast.makeText(callback.fragment.context, message, Toast.LENGTH_LONG).show()
    }
}
