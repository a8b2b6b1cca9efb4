/*
 * Time span a leaderboard covers: weekly or the all-time total.
 */
package co.evrato.fancompanion.model.leaderboard

enum class LeaderboardTime {
    WEEKLY, TOTAL
}
