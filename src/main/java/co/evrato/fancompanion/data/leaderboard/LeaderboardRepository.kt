/*
 * Declares what leaderboard screens need: profile and currency values read locally, plus two
 * asynchronous leaderboard queries that report through a callback taking a Result.
 */
package co.evrato.fancompanion.data.leaderboard

import co.evrato.fancompanion.model.leaderboard.LeaderboardCurrentUser
import co.evrato.fancompanion.model.leaderboard.LeaderboardProfile
import java.text.DecimalFormat

interface LeaderboardRepository {

    fun getName(): String

    fun getAvatar(): String

    fun getString(key: String): String

    fun getUserPublicId(): String

    fun getCurrency(): String

    fun getCurrencyFormat(): DecimalFormat?

    fun getCurrencySymbol(): String?

    fun getLeaderboard(
        userId: String,
        type: String,
        currency: String,
        category: String,
        isFriends: Boolean,
        callback: (Result<ArrayList<LeaderboardProfile>>) -> Unit
    )

    /**
     * Takes the same filters as getLeaderboard, but the callback receives a single
     * LeaderboardCurrentUser instead of a list of profiles.
     */
    fun getLeaderboardForCurrentUser(
        userId: String,
        type: String,
        currency: String,
        category: String,
        isFriends: Boolean,
        callback: (Result<LeaderboardCurrentUser>) -> Unit
    )
}
