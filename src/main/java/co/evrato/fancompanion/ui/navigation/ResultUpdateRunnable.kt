/*
 * Runs on the UI thread after a successful code check: reloads the lobby view model, shows the
 * extra-life dialog with both life counts, and sets the lives label to the new count.
 */
package co.evrato.fancompanion.ui.navigation

import android.util.Pair
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.viewmodels.lobby.LobbyViewModel

internal class ResultUpdateRunnable(val callback: CheckCodeCallback, private val response: Any) : Runnable {

    override fun run() {
        val lobbyViewModel = ViewModelProvider(callback.fragment,
                callback.fragment.viewModelFactory).get(LobbyViewModel::class.java)
        lobbyViewModel.initData()
        // The response is cast to a Boolean and String pair.
        callback.fragment.showExtraLifeDialog(response as Pair<Boolean, String>, callback.oldLifeCount, callback.newLifeCount)
        callback.fragment.livesCountLabel?.text = callback.newLifeCount
    }
}
