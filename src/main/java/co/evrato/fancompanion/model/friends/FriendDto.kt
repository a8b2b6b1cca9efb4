/*
 * A friend entry; status and details can change, details defaults to null and notified defaults to
 * false.
 */
package co.evrato.fancompanion.model.friends

data class FriendDto(
        val publicId: String,
        var status: FriendshipStatus,
        val name: String,
        val avatarUrl: String,
        var details: String? = null,
        val notified: Boolean = false
)
