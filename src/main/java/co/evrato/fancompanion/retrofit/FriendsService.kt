/*
 * Declares the Retrofit endpoints for friend lists, invitations, status changes and user search.
 * Each method returns a Call that sends nothing until it is executed or enqueued, and each path
 * resolves against the base URL of the Retrofit instance that creates it.
 */
package co.evrato.fancompanion.retrofit

import co.evrato.fancompanion.model.friends.FriendsResponse
import co.evrato.fancompanion.model.friends.FriendshipResponse
import co.evrato.fancompanion.model.friends.SearchResponse
import co.evrato.fancompanion.model.friends.UpdateFriendshipRequest
import co.evrato.fancompanion.model.friends.UpdateFriendshipResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * A list of api interfaces used to interact with the backend for
 * the friends and friend request system.
 */
interface FriendsService {

    @GET("users/{userPublicId}/friendship/")
    fun getFriends(@Path("userPublicId") userPublicId: String): Call<FriendsResponse>

    @POST("users/{userPublicId}/friendship/{friendPublicId}")
    fun inviteFriend(@Path("userPublicId") userPublicId: String,
                     @Path("friendPublicId") friendPublicId: String): Call<FriendshipResponse>

    /**
     * Uses the same path as inviteFriend but with PUT, and the Retrofit converter serializes the
     * request object as the body.
     */
    @PUT("users/{userPublicId}/friendship/{friendPublicId}")
    fun updateFriendshipStatus(@Path("userPublicId") userPublicId: String,
                               @Path("friendPublicId") friendPublicId: String,
                               @Body body: UpdateFriendshipRequest)
                    : Call<UpdateFriendshipResponse>

    /**
     * The name is percent-encoded into one path segment, so spaces or slashes in a search term do
     * not split the URL.
     */
    @GET("users/{userPublicId}/search/{name}")
    fun search(@Path("userPublicId") userPublicId: String, @Path("name") name: String)
                    : Call<SearchResponse>
}
