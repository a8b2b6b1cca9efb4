/*
 * Leaderboard entry without a referral code, holding the score as text.
 */
package co.evrato.fancompanion.model.leaderboard

data class LeaderboardProfileDto(
  val public_id: String,
  val name: String,
  val avatar: String,
  val rank: Int,
  val score: String
)
