/*
 * The two measures a leaderboard can rank by: score or credit.
 */
package co.evrato.fancompanion.model.leaderboard

enum class LeaderboardCategory {
    SCORE, CREDIT
}
