/*
 * Which users a leaderboard includes: friends only, or everyone.
 */
package co.evrato.fancompanion.model.leaderboard

enum class LeaderboardUsers {
    FRIENDS, ALL
}
