/*
 * Extends GoogleAnalyticsTracker with label constants for event categories and actions, switches
 * for Firebase and Google Analytics collection, and a user data deletion flow. Deletion runs in
 * two steps: deleteUserData fetches a Firebase instance id token asynchronously, then
 * sendUserDeletionRequest queues a DeleteUserDataTask. That task builds a JSON upsert body and
 * POSTs it to the Analytics user deletion endpoint with the token as bearer auth. Outcomes,
 * including failures, are only written to the log.
 */
package co.evrato.fancompanion

import android.content.Context
import co.evrato.fancompanion.common.tools.HttpTools
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.util.Logger
import co.evrato.mercury.analytics.GoogleAnalyticsTracker
import co.evrato.mercury.tools.ThreadTools
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.iid.FirebaseInstanceId
import org.json.JSONObject

class GATracker(context: Context, trackerId: String) : GoogleAnalyticsTracker(context, trackerId) {

    /**
     * Event category labels, held as mutable vars rather than constants, so any caller can
     * reassign them at runtime.
     */
    object Category {
        var SPLASH = "Splash screen"
        var NAV = "Nav"
        var FILTER = "Filter"
        var GRID = "Grid"
        var MPU = "MPU"
        var SSTO = "SSTO"
        var PROMO_TILE = "Promo tile"
        var LIVE = "Live"
        var VOTE = "Vote"
        var ARTICLE = "Article"
        var GALLERY = "Gallery"
        var VIDEO = "Video"
        var AUTOPLAY_VIDEO = "Autoplay video"
        var XPLORE = "Xplore"
        var REPORT_PROBLEM = "Report a problem"
        var PROFILE = "Profile"
        var HEADER_AD = "Header (SPONSOR)"
        var AD = "Ad"
        var AD_BANNER = "Ad Banner"
        var GET_THE_LOOK = "Get the look"
        var LIVE_GAME_RESULTS = "LiveGameResults"
        var SELFIE_FILTERS = "Selfie Filters"
        var CONTESTANT_FILTERS = "Contestant Filters"
        var PLAYLIST = "Playlist"
        var TRACK = "Track"
        var MORE = "More"
        var LATEST = "Latest"
        var RACECARDS = "Racecards"
        var COMPETITION = "Competition"
        var EXPLORE = "Explore"
        var SCHEDULE = "Schedule"
        var JARGON_BUSTERS = "Jargon Busters"
        var TS_AND_CS = "Ts&Cs"
        var PRIVACY_POLICY = "Privacy policy"
        var APP_FAQS = "App FAQs"
    }

    /**
     * Event action labels; like Category, each entry is a reassignable var.
     */
    object Action {
        var VIEW = "View"
        var CLICK = "Click"
        var CLOSE_CLICK = "Close click"
        var LATEST = "Latest"
        var LIVE = "Live"
        var VOTE = "Vote"
        var MORE = "Xplore"
        var IMPRESSION = "Impression"
        var MUTE = "Mute"
        var UMUTE = "Umute"
        var PLAY = "Play"
        var SHARE = "Share"
        var ABOUT = "About"
        var VOTING_HELP = "Voting help"
        var SUBMIT = "Submit"
        var ERROR = "Error"
        var SIGN_IN_FB = "Sign in with FB"
        var SIGN_IN_TW = "Sign in with Twitter"
        var SIGN_OUT = "Sign out"
        var LEADERBOARD = "Leaderboard view"
    }


    fun sendUserDeletionRequest(token: String?, appInstanceId: String) {
        // Hands the task to the ThreadTools worker executor instead of making the POST inline on
        // the caller's thread.
        ThreadTools.getWorker().execute(DeleteUserDataTask(appInstanceId, token))
    }

    // Posts a user deletion request for the given app instance to the Analytics API
    class DeleteUserDataTask(val appInstanceId: String, val token: String?) : Runnable {

        override fun run() {

            try {

                val params = JSONObject()
                params.put("kind", "analytics#userDeletionRequest")

                // Nested identifier object that marks the user by type APP_INSTANCE_ID, with the
                // given app instance id as its value.
                val userId = JSONObject()
                userId.put("type", "APP_INSTANCE_ID")
                userId.put("userId", appInstanceId)

                params.put("id", userId)
                // The project id is read from the AppSettings key named here, not passed in by the
                // caller.
                params.put("firebaseProjectId", AppSettings.getString("analytics_google_tracker_id_android"))

                val paramsStr = params.toString()
                Logger.log(TAG, "requestDeleteUserData params: $paramsStr")

                val headers = HashMap<String, String>()
                // A null token makes the !! throw here, before any request is made; the catch
                // below logs it.
                headers["Authorization"] = "Bearer " + token!!

                // The returned pair is read as first = response code and second = response body,
                // as the log lines below show.
                val response = HttpTools.httpPost("https://www.googleapis.com/analytics/v3/userDeletion/userDeletionRequests:upsert", headers, paramsStr)

                Logger.log(TAG, "requestDeleteUserData response code: " + response.first)
                Logger.log(TAG, "requestDeleteUserData response: " + response.second)

            } catch (e: Exception) {
                // Every exception is swallowed here, so neither deleteUserData nor its caller
                // learns whether the deletion request succeeded.
                Logger.log(TAG, "requestDeleteUserData exception: " + e.toString())
            }

        }

    }

    /**
     * Turns off Firebase collection and sets the Google Analytics app-level opt-out;
     * enableAnalytics reverses both flags, and each call sets the two independently.
     */
    fun disableAnalytics(context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(false)
        val gaTracker = GoogleAnalytics.getInstance(context)
        gaTracker.setAppOptOut(true);
    }

    fun enableAnalytics(context: Context) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        val gaTracker = GoogleAnalytics.getInstance(context)
        gaTracker.setAppOptOut(false);
    }

    // Fetches the instance id token first, then sends the deletion request with it
    fun deleteUserData(appInstanceId: String) {
        val instanceId = FirebaseInstanceId.getInstance()
        // Only a success listener is attached, so if the token fetch fails no deletion request is
        // sent and nothing is logged.
        instanceId.instanceId.addOnSuccessListener { instanceIdResult ->
            val newToken = instanceIdResult.token
            sendUserDeletionRequest(newToken, appInstanceId)
        }
    }

    companion object {
        /**
         * Log tag shared with DeleteUserDataTask, which, as a nested class, reaches it through
         * this companion.
         */
        val TAG = GATracker::class.java.simpleName
    }
}
