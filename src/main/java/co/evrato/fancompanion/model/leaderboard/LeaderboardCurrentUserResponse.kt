/*
 * Response envelope with a status, a nullable user standing and a nullable message.
 */
package co.evrato.fancompanion.model.leaderboard

import androidx.annotation.Keep

@Keep
data class LeaderboardCurrentUserResponse (
  val status: String,
  val data: LeaderboardCurrentUser?,
  val message: String?
)
