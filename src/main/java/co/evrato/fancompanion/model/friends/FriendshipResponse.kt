/*
 * A single-friendship response; data and message may be null, but status may not.
 */
package co.evrato.fancompanion.model.friends

import androidx.annotation.Keep

@Keep
data class FriendshipResponse(
        val status: String,
        val data: Friend?,
        val message: String?
)
