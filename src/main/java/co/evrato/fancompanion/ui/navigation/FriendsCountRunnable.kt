/*
 * Writes the friends count into the lobby notification badge on the UI thread.
 */
package co.evrato.fancompanion.ui.navigation

import android.widget.TextView
import co.evrato.fancompanion.R

internal class FriendsCountRunnable(val count: Int,
                                    val callback: FriendsCountCallback,
                                    private val response: Any): Runnable {
    override fun run() {
        // A count of zero or less leaves the badge text as it was.
        if (count > 0) {
            callback.fragment.view?.findViewById<TextView>(R.id.lobby_friends_notification)?.text = count.toString()
        }
    }
}
