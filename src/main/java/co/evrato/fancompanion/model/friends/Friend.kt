/*
 * A friendship record that links two user ids, with a status string, a display name and an avatar.
 */
package co.evrato.fancompanion.model.friends

import androidx.annotation.Keep

@Keep
data class Friend(
        val id: Long,
        val status: String,
        val user_a_id: String,
        val user_b_id: String,
        val name: String,
        val avatar: String
)
