/*
 * Current user's rank and numeric score; @Keep stops minification from renaming its fields.
 */
package co.evrato.fancompanion.model.leaderboard

import androidx.annotation.Keep

@Keep
data class LeaderboardCurrentUser(
  val rank: Int,
  val score: Double
)
