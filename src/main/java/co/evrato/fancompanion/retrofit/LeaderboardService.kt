/*
 * Declares Retrofit GET endpoints for the global and friends leaderboards, plus the current user's
 * entry in each. Type, currency and category are query filters shared by all four calls.
 */
package co.evrato.fancompanion.retrofit

import co.evrato.fancompanion.model.leaderboard.LeaderboardCurrentUserResponse
import co.evrato.fancompanion.model.leaderboard.LeaderboardResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LeaderboardService {

    /**
     * All parameters are non-null, so every query key, including limit, is always present in the
     * URL.
     */
    @GET("leaderboard")
    fun getLeaderboard(
        @Query("limit") limit: Int,
        @Query("type") type: String,
        @Query("currency") currency: String,
        @Query("category") category: String
    ): Call<LeaderboardResponse>

    /**
     * Selects one user by path id and parses into LeaderboardCurrentUserResponse rather than the
     * list response.
     */
    @GET("leaderboard/users/{userId}")
    fun getLeaderboardCurrentUser(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("currency") currency: String,
        @Query("category") category: String
    ): Call<LeaderboardCurrentUserResponse>

    /**
     * The friend-scoped calls also need a signature and timestamp pair from the caller, and the
     * global endpoints send neither.
     */
    @GET("leaderboard/users/{userId}/friendship")
    fun getFriendsLeaderboard(
        @Path("userId") userId: String,
        @Query("limit") limit: Int,
        @Query("type") type: String,
        @Query("currency") currency: String,
        @Query("category") category: String,
        @Query("signature") signature: String,
        @Query("timestamp") timestamp: Long
    ): Call<LeaderboardResponse>

    @GET("leaderboard/users/{userId}/friendship/me")
    fun getFriendsLeaderboardCurrentUser(
        @Path("userId") userId: String,
        @Query("type") type: String,
        @Query("currency") currency: String,
        @Query("category") category: String,
        @Query("signature") signature: String,
        @Query("timestamp") timestamp: Long
    ): Call<LeaderboardCurrentUserResponse>
}
