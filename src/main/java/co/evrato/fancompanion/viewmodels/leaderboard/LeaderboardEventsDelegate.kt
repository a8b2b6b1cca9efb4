/*
 * Declares the shared LiveData holders for the leaderboard selection and its loading and error
 * state. LeaderboardViewModel writes to them, and any holder of the same instance can observe
 * them.
 */
package co.evrato.fancompanion.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import co.evrato.fancompanion.model.leaderboard.LeaderboardCategory
import co.evrato.fancompanion.model.leaderboard.LeaderboardTime
import co.evrato.fancompanion.model.leaderboard.LeaderboardUsers

interface LeaderboardEventsDelegate {
    val time: MutableLiveData<LeaderboardTime>
    val users: MutableLiveData<LeaderboardUsers>
    val category: MutableLiveData<LeaderboardCategory>
    val isError: MutableLiveData<Boolean>
    val isLoading: MutableLiveData<Boolean>
}
