/*
 * Holds the leaderboard's selected time, users and category, plus its loading and error flags, as
 * MutableLiveData. Each holder starts with no value, so observers receive nothing until the
 * ViewModel posts one.
 */
package co.evrato.fancompanion.viewmodels.leaderboard

import androidx.lifecycle.MutableLiveData
import co.evrato.fancompanion.model.leaderboard.LeaderboardCategory
import co.evrato.fancompanion.model.leaderboard.LeaderboardTime
import co.evrato.fancompanion.model.leaderboard.LeaderboardUsers

class LeaderboardEvents : LeaderboardEventsDelegate {

    override val time: MutableLiveData<LeaderboardTime> = MutableLiveData()
    override val users: MutableLiveData<LeaderboardUsers> = MutableLiveData()
    override val category: MutableLiveData<LeaderboardCategory> = MutableLiveData()
    override val isError: MutableLiveData<Boolean> = MutableLiveData()
    override val isLoading: MutableLiveData<Boolean> = MutableLiveData()

}
