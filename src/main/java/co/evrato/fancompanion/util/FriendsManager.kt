/*
 * Wraps four FriendsService calls (list friends, invite, search by name, update friendship status)
 * behind lambdas that receive a Kotlin Result. Each public method builds a Retrofit Callback. It
 * then fetches the service from the injected FriendServiceModule on a ThreadTools worker and
 * enqueues the call there, so the method itself returns at once. Replies become FriendDto, Profile
 * or the raw update response. A transport failure, a null body or missing data each end in
 * Result.failure with a bare Throwable. Statuses travel as FriendshipStatus ordinals in both
 * directions.
 */
package co.evrato.fancompanion.util

import co.evrato.fancompanion.model.friends.Friend
import co.evrato.fancompanion.model.friends.FriendDto
import co.evrato.fancompanion.model.friends.FriendsResponse
import co.evrato.fancompanion.model.friends.FriendshipResponse
import co.evrato.fancompanion.model.friends.FriendshipStatus
import co.evrato.fancompanion.model.friends.Profile
import co.evrato.fancompanion.model.friends.SearchResponse
import co.evrato.fancompanion.model.friends.UpdateFriendshipRequest
import co.evrato.fancompanion.model.friends.UpdateFriendshipResponse
import co.evrato.fancompanion.retrofit.FriendServiceModule
import co.evrato.fancompanion.retrofit.FriendsService
import co.evrato.mercury.tools.ThreadTools
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FriendsManager @Inject constructor() {

    /**
     * Field-injected. It must be set before any public method runs, because the service lookup
     * happens inside the worker task and an unset lateinit property throws there.
     */
    @Inject
    lateinit var friendServiceModule: FriendServiceModule

    /**
     * Picks the other party of the pair: if user_b_id is the current user the friend is user_a_id,
     * otherwise user_b_id. notified is true for every status except FRIEND.
     */
    private fun toFriendDto(friend: Friend, userPublicId: String): FriendDto {
        val status = parseStatus(friend.status)
        return FriendDto(if (friend.user_b_id == userPublicId) friend.user_a_id else friend.user_b_id, parseStatus(friend.status), friend.name, friend.avatar, notified = status != FriendshipStatus.FRIEND)
    }

    /**
     * On success the list holds one FriendDto per entry of data, in the order received. An empty
     * data array gives an empty list, while a null data gives failure.
     */
    fun getFriends(userPublicId: String, callback: (Result<ArrayList<FriendDto>>) -> Unit) {
        val friendsCallback = object : Callback<FriendsResponse> {
            override fun onFailure(call: Call<FriendsResponse>, t: Throwable) {
                callback(Result.failure(Throwable()))
            }

            override fun onResponse(call: Call<FriendsResponse>, response: Response<FriendsResponse>) {
                if (response.body() != null) {
                    val list = arrayListOf<FriendDto>()
                    val result = response.body()!!
                    val data = result.data
                    if (data != null) {
                        for (friend in data) {
                            list.add(
                                toFriendDto(friend, userPublicId)
                            )
                        }
                        callback(Result.success(list))
                    } else {
                        callback(Result.failure(Throwable()))
                    }
                } else {
                    callback(Result.failure(Throwable()))
                }
            }

        }

        // The worker only enqueues the call. Retrofit runs the request asynchronously and calls
        // onResponse or onFailure through its own callback executor, so the result lambda does not
        // run on this worker.
        ThreadTools.getWorker().execute {
            getFriendsService().getFriends(userPublicId).enqueue(friendsCallback)
        }
    }

    /**
     * Succeeds with the single friendship record in the reply, seen from userPublicId's side by
     * toFriendDto.
     */
    fun inviteFriend(userPublicId: String, friendPublicId: String, callback: (result: Result<FriendDto>) -> Unit) {
        val inviteCallback: Callback<FriendshipResponse> = object : Callback<FriendshipResponse> {
            override fun onFailure(call: Call<FriendshipResponse>, t: Throwable) {
                callback(Result.failure(Throwable()))
            }

            override fun onResponse(call: Call<FriendshipResponse>, response: Response<FriendshipResponse>) {
                if (response.body() != null) {
                    val result = response.body()!!
                    val data = result.data
                    if (data != null) {
                        val dto = toFriendDto(data, userPublicId)
                        callback(Result.success(dto))
                    } else {
                        callback(Result.failure(Throwable()))
                    }
                } else {
                    callback(Result.failure(Throwable()))
                }
            }
        }

        ThreadTools.getWorker().execute {
            getFriendsService().inviteFriend(userPublicId, friendPublicId).enqueue(inviteCallback)
        }
    }

    /**
     * Succeeds only when the body carries a profile. A body whose profile is null counts as
     * failure, the same as a missing body.
     */
    fun searchFriend(userPublicId: String, name: String, callback: (result: Result<Profile>) -> Unit) {
        val searchCallback: Callback<SearchResponse> = object : Callback<SearchResponse> {
            override fun onFailure(call: Call<SearchResponse>, t: Throwable) {
                callback(Result.failure(Throwable()))
            }

            override fun onResponse(call: Call<SearchResponse>, response: Response<SearchResponse>) {
                if (response.body() != null) {
                    val result = response.body()!!
                    val profile = result.profile
                    if (profile != null) {
                        callback(Result.success(profile))
                    } else {
                        callback(Result.failure(Throwable()))
                    }
                } else {
                    callback(Result.failure(Throwable()))
                }
            }
        }

        ThreadTools.getWorker().execute {
            getFriendsService().search(userPublicId, name).enqueue(searchCallback)
        }
    }

    fun updateFriendship(userPublicId: String, friendPublicId: String, status: FriendshipStatus, callback: (result: Result<UpdateFriendshipResponse>) -> Unit) {
        val updateCallback: Callback<UpdateFriendshipResponse> = object : Callback<UpdateFriendshipResponse> {
            override fun onFailure(call: Call<UpdateFriendshipResponse>, t: Throwable) {
                callback(Result.failure(Throwable()))
            }

            override fun onResponse(call: Call<UpdateFriendshipResponse>, response: Response<UpdateFriendshipResponse>) {
                if (response.body() != null) {
                    val result = response.body()!!
                    // Success requires data to equal OK_STATUS_KEY exactly. Any other value,
                    // including null, becomes failure even though a body arrived.
                    if (result.data == OK_STATUS_KEY) {
                        callback(Result.success(result))
                    } else {
                        callback(Result.failure(Throwable()))
                    }
                } else {
                    callback(Result.failure(Throwable()))
                }
            }
        }

        // Sends the status as its ordinal string, the inverse of parseStatus: the third
        // FriendshipStatus constant goes out as "2".
        val request = UpdateFriendshipRequest(status.ordinal.toString())
        ThreadTools.getWorker().execute {
            getFriendsService().updateFriendshipStatus(userPublicId, friendPublicId, request).enqueue(updateCallback)
        }
    }

    private fun getFriendsService(): FriendsService {
        return friendServiceModule.provideFriendsService()
    }

    // The status is sent as the ordinal of FriendshipStatus
    private fun parseStatus(s: String): FriendshipStatus {
        // For "2" this returns values()[2]. A non-numeric string throws NumberFormatException, and
        // a number outside 0..size-1 throws ArrayIndexOutOfBoundsException; toFriendDto does not
        // catch either.
        return FriendshipStatus.values()[s.toInt()]
    }

}
