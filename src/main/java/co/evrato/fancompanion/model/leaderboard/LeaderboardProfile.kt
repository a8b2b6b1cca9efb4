/*
 * One ranked leaderboard entry; @Keep preserves its snake_case field names through minification.
 */
package co.evrato.fancompanion.model.leaderboard

import androidx.annotation.Keep

@Keep
data class LeaderboardProfile(
  val public_id: String,
  val name: String,
  val avatar: String,
  val referral_code: String,
  val rank: Int,
  val score: Double
)
