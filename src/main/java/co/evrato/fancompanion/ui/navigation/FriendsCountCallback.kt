/*
 * Handles the friends-count request while the fragment is attached: on failure it hides the
 * notification badge and toasts the message, and on success it passes the count to
 * FriendsCountRunnable.
 */
package co.evrato.fancompanion.ui.navigation

import android.view.View
import android.widget.TextView
import co.evrato.fancompanion.R
import uk.co.evrato.enmasse.util.ResultCallback

class FriendsCountCallback(val fragment: LobbyFragment) : ResultCallback {

    override fun onFailure(message: String) {
        val activity = fragment.activity
        if (activity != null && fragment.isAdded) {
            activity.runOnUiThread {
                fragment.view?.findViewById<TextView>(R.id.lobby_friends_notification)?.visibility = View.INVISIBLE
            }
            activity.runOnUiThread(FriendsErrorToastRunnable(this, message))
        }
    }

    override fun onSuccess(response: Any) {
        val activity = fragment.activity
        if (activity != null && fragment.isAdded) {
            // Throws ClassCastException if the response is not an Int.
            val count = response as Int
            activity.runOnUiThread(FriendsCountRunnable(count, this, response))
        }
    }
}
