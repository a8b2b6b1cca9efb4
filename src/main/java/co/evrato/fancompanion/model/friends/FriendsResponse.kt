/*
 * A friends list response; data and message may be null, but status may not.
 */
package co.evrato.fancompanion.model.friends

import androidx.annotation.Keep

@Keep
class FriendsResponse(
        val status: String,
        val data: List<Friend>?,
        val message: String?
)
