/*
 * Holds an update reply's status and data, with an optional message.
 */
package co.evrato.fancompanion.model.friends

import androidx.annotation.Keep

@Keep
data class UpdateFriendshipResponse (
    val status: String,
    val data: String,
    val message: String?
)
