/*
 * Current user's leaderboard entry, with rank and score held as text.
 */
package co.evrato.fancompanion.model.leaderboard

data class LeaderboardCurrentUserDto(
        val username: String,
        val avatarUrl: String,
        val rank: String,
        val score: String
)
