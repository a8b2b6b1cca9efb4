/*
 * Implements FriendsRepository by delegation. Settings strings and the stored user id come from
 * DataStorageRepository. Every friend operation goes unchanged to FriendsManager together with the
 * caller's callback. Nothing is cached or transformed here, so the callback receives exactly the
 * Result that FriendsManager delivers.
 */
package co.evrato.fancompanion.data.friends

import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.model.friends.FriendDto
import co.evrato.fancompanion.model.friends.FriendshipStatus
import co.evrato.fancompanion.model.friends.Profile
import co.evrato.fancompanion.model.friends.UpdateFriendshipResponse
import co.evrato.fancompanion.util.FriendsManager

class FriendsData(
    private val repository: DataStorageRepository,
    private val friendsManager: FriendsManager
) : FriendsRepository {

    override fun getString(key: String): String {
        // Reads from settings, while getUserPublicId reads from storage; the two are separate
        // sources on the repository.
        return repository.getStringFromSettings(key)
    }

    override fun searchFriend(
        userPublicId: String,
        name: String,
        callback: (Result<Profile>) -> Unit
    ) {
        friendsManager.searchFriend(userPublicId, name, callback)
    }

    override fun inviteFriend(
        userPublicId: String,
        friendPublicId: String,
        callback: (Result<FriendDto>) -> Unit
    ) {
        friendsManager.inviteFriend(userPublicId, friendPublicId, callback)
    }

    override fun updateFriendship(
        userPublicId: String,
        friendPublicId: String,
        status: FriendshipStatus,
        callback: (Result<UpdateFriendshipResponse>) -> Unit
    ) {
        friendsManager.updateFriendship(userPublicId, friendPublicId, status, callback)
    }

    override fun getFriendsList(
        userPublicId: String,
        callback: (Result<ArrayList<FriendDto>>) -> Unit
    ) {
        // The interface calls this getFriendsList, but it maps onto friendsManager.getFriends.
        friendsManager.getFriends(userPublicId, callback)
    }

    override fun getUserPublicId(): String {
        // Reads from storage under a fixed key. Callers pass the result as userPublicId to the
        // friend calls above.
        return repository.getStringFromStorage("KEY_USER_ID")
    }
}
