/*
 * Fetches leaderboard pages and the current user's leaderboard entry through a Retrofit service
 * taken from an injected module. Each request is built and enqueued from a worker thread, and the
 * reply is handed to the caller as a Kotlin Result. The friends variants also send the user id and
 * a signature and timestamp from AuthHelper; the public variants send neither.
 * leaderboardServiceModule must be injected before any call, or reading the lateinit field throws.
 */
package co.evrato.fancompanion.util

import co.evrato.fancompanion.model.leaderboard.LeaderboardCurrentUser
import co.evrato.fancompanion.model.leaderboard.LeaderboardCurrentUserResponse
import co.evrato.fancompanion.model.leaderboard.LeaderboardProfile
import co.evrato.fancompanion.model.leaderboard.LeaderboardResponse
import co.evrato.fancompanion.retrofit.LeaderboardService
import co.evrato.fancompanion.retrofit.LeaderboardServiceModule
import co.evrato.fancompanion.ui.auth.AuthHelper
import co.evrato.mercury.tools.ThreadTools

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LeaderboardManager @Inject constructor() {
    @Inject
    lateinit var leaderboardServiceModule: LeaderboardServiceModule

    /**
     * Asks the module for a service on every request instead of keeping one.
     */
    private fun getLeaderboardService(): LeaderboardService {
        return leaderboardServiceModule.provideLeaderboardService()
    }

    fun getLeaderboard(
        userId: String,
        type: String,
        currency: String,
        category: String,
        userFriendsOnly: Boolean,
        callback: (Result<ArrayList<LeaderboardProfile>>) -> Unit
    ) {
        // A reply with no body, which includes non-success HTTP responses, or with null data
        // becomes a failure. Both failure paths pass a new empty Throwable, so the caller cannot
        // tell a network error from an empty reply.
        val response = object : Callback<LeaderboardResponse> {
            override fun onResponse(
                call: Call<LeaderboardResponse>,
                response: Response<LeaderboardResponse>
            ) {
                response.body()?.data?.let {
                    callback(Result.success(it))
                } ?: callback(Result.failure(Throwable()))
            }

            override fun onFailure(call: Call<LeaderboardResponse>, t: Throwable) {
                callback(Result.failure(Throwable()))
            }
        }

        ThreadTools.getWorker().execute {
            // Both branches ask for at most 100 entries; the public board does not send userId.
            if (userFriendsOnly) {
                getLeaderboardService().getFriendsLeaderboard(
                    userId,
                    100,
                    type,
                    currency,
                    category,
                    AuthHelper.getSignature(),
                    AuthHelper.getTimestamp()
                ).enqueue(response)
            } else {
                getLeaderboardService().getLeaderboard(
                    100,
                    type,
                    currency,
                    category
                ).enqueue(response)
            }
        }
    }

    fun getLeaderboardForCurrentUser(
        userId: String,
        type: String,
        currency: String,
        category: String,
        userFriendsOnly: Boolean,
        callback: (Result<LeaderboardCurrentUser>) -> Unit
    ) {
        // Mapped to success or failure by the same rules as in getLeaderboard.
        val response = object : Callback<LeaderboardCurrentUserResponse> {
            override fun onResponse(
                call: Call<LeaderboardCurrentUserResponse>,
                response: Response<LeaderboardCurrentUserResponse>
            ) {
                response.body()?.data?.let {
                    callback(Result.success(it))
                } ?: callback(Result.failure(Throwable()))
            }

            override fun onFailure(call: Call<LeaderboardCurrentUserResponse>, t: Throwable) {
                callback(Result.failure(Throwable()))
            }
        }

        ThreadTools.getWorker().execute {
            // Both variants send userId and no entry limit.
            if (userFriendsOnly) {
                getLeaderboardService().getFriendsLeaderboardCurrentUser(
                    userId,
                    type,
                    currency,
                    category,
                    AuthHelper.getSignature(),
                    AuthHelper.getTimestamp()
                ).enqueue(response)
            } else {
                getLeaderboardService().getLeaderboardCurrentUser(
                    userId,
                    type,
                    currency,
                    category
                ).enqueue(response)
            }
        }
    }

    companion object
}
