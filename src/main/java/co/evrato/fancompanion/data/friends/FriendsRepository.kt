/*
 * Declares the friends data contract: string lookups, the current user's public id, and
 * asynchronous search, invite, friendship status update and list calls. The asynchronous calls
 * return nothing and report success or failure through a Kotlin Result passed to the callback.
 */
package co.evrato.fancompanion.data.friends

import co.evrato.fancompanion.model.friends.FriendDto
import co.evrato.fancompanion.model.friends.FriendshipStatus
import co.evrato.fancompanion.model.friends.Profile
import co.evrato.fancompanion.model.friends.UpdateFriendshipResponse

interface FriendsRepository {
    fun getString(key: String): String
    /**
     * Returns the value callers pass as userPublicId to the methods below.
     */
    fun getUserPublicId(): String
    fun searchFriend(
        userPublicId: String,
        name: String,
        callback: (Result<Profile>) -> Unit
    )

    fun inviteFriend(
        userPublicId: String,
        friendPublicId: String,
        callback: (Result<FriendDto>) -> Unit
    )

    fun updateFriendship(
        userPublicId: String,
        friendPublicId: String,
        status: FriendshipStatus,
        callback: (Result<UpdateFriendshipResponse>) -> Unit
    )

    fun getFriendsList(
        userPublicId: String,
        callback: (Result<ArrayList<FriendDto>>) -> Unit
    )
}
