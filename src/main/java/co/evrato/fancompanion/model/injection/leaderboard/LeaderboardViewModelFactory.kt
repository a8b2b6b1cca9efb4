/*
 * View-model factory that builds a LeaderboardViewModel from the repository, lobby helper and
 * events delegate it holds.
 */
package co.evrato.fancompanion.model.injection.leaderboard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.leaderboard.LeaderboardRepository
import co.evrato.fancompanion.util.LobbyHelper
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEventsDelegate
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardViewModel

class LeaderboardViewModelFactory(
    private val repository: LeaderboardRepository,
    private val lobbyHelper: LobbyHelper,
    private val leaderboardEventsDelegate: LeaderboardEventsDelegate
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is not consulted; each call builds a new LeaderboardViewModel and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LeaderboardViewModel(repository, lobbyHelper, leaderboardEventsDelegate) as T
    }
}
