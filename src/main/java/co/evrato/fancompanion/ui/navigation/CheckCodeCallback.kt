/*
 * Receives the result of a code check and forwards it to the UI thread: failures go to
 * ToastRunnable and successes go to ResultUpdateRunnable, which reads the life counts stored here.
 */
package co.evrato.fancompanion.ui.navigation

import uk.co.evrato.enmasse.util.ResultCallback

class CheckCodeCallback(
    internal val fragment: LobbyFragment,
    internal val oldLifeCount: String,
    internal val newLifeCount: String
) : ResultCallback {

    override fun onFailure(message: String) {
        // Results that arrive after the fragment is detached are dropped.
        if (fragment.activity != null && fragment.isAdded) {
            val activity = fragment.activity
            activity?.runOnUiThread(ToastRunnable(this, message))
        }
    }

    override fun onSuccess(response: Any) {
        if (fragment.activity != null && fragment.isAdded) {
            val activity = fragment.activity
            activity?.runOnUiThread(ResultUpdateRunnable(this, response))
        }
    }
}
