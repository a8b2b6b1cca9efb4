/*
 * Request body carrying the new friendship status as a string.
 */
package co.evrato.fancompanion.model.friends

data class UpdateFriendshipRequest (
    val status: String
)
