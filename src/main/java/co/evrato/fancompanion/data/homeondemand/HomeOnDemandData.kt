/*
 * Backs the on-demand home screen. It reads the daily game limit from settings and the
 * played-games count from LobbyHelper, passes them to the caller and then saves the count to local
 * storage.
 */
package co.evrato.fancompanion.data.homeondemand

import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.util.LobbyHelper
import co.evrato.fancompanion.util.getIntValueFromString

class HomeOnDemandData(
    private val repository: DataStorageRepository,
    private val lobbyHelper: LobbyHelper
) : HomeOnDemandRepository {

    override fun getString(key: String): String {
        return repository.getStringFromSettings(key)
    }

    override fun onBtnPlayClick(callback: (Int, Int) -> Unit) {
        // The callback gets the count from before this click, and the saved value is that count
        // plus one. With a limit of 3 and 2 games played, the caller sees (3, 2) and storage then
        // holds 3. The callback runs before the save.
        lobbyHelper.getPlayedGamesCount { userCountGame ->
            val dailyLimitValue = getDailyLimitValue()
            callback(dailyLimitValue, userCountGame)
            saveUserCountGame(userCountGame + 1)
        }
    }

    override fun getUserCount(callback: (Int) -> Unit) {
        lobbyHelper.getPlayedGamesCount {userCountGame ->
            callback(userCountGame)
            // Saves the fetched count unchanged, unlike onBtnPlayClick, which saves one more.
            saveUserCountGame(userCountGame)
        }
    }

    override fun saveUserCountGame(userCount: Int) {
        repository.writeIntToStorage("key_user_count_game", userCount)
    }

    override fun getDailyLimitValue(): Int {
        // Converts the settings string to an Int with the getIntValueFromString extension.
        return Int.getIntValueFromString(repository.getStringFromSettings("odq_daily_limit"))
    }

}
