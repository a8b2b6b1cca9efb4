/*
 * Response envelope for a leaderboard list; data is nullable, so callers must check it before use.
 */
package co.evrato.fancompanion.model.leaderboard

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class LeaderboardResponse(
  val status: String,
  val data: ArrayList<LeaderboardProfile>?,
  val message: String?
)
