/*
 * Implements TrackingService by sending named analytics events to the MixpanelAPI instance passed
 * to the constructor, and keeps no state of its own beyond that instance. Construction identifies
 * the user, opts in unless an earlier opt-out exists, stamps the profile's last login and flushes.
 * Most tracking methods take a base JSONObject from buildEventProperties, add their own
 * "$"-prefixed fields and call track with a fixed or computed event name. Screen methods all go
 * through trackPage, which records one shared event name and carries the screen in a property. The
 * opt-in state set by trackOptIn and trackOptOut controls whether later events are recorded at
 * all.
 */
package co.evrato.fancompanion.model.service

import android.util.Log

import co.evrato.fancompanion.ui.auth.AuthHelper

import com.mixpanel.android.mpmetrics.MixpanelAPI

import java.util.Date

import org.json.JSONException
import org.json.JSONObject

/**
 * The instance is a public val, so callers can also reach Mixpanel directly, outside these
 * methods.
 */
class TrackingServiceForProd(val mixpanel: MixpanelAPI) : TrackingService {
    init {
        // Re-identifies with the id the instance already holds, so later events stay tied to that
        // same id.
        mixpanel.identify(mixpanel.distinctId)
        // Opts in only when not already opted out, so an opt-out made earlier through trackOptOut
        // survives a new instance.
        if (!mixpanel.hasOptedOutTracking()) {
            mixpanel.optInTracking()
        }
        // Binds the people profile to the same id, so the property set below updates this user's
        // profile.
        mixpanel.people.identify(mixpanel.distinctId)
        val set = JSONObject()
        try {
            // The backslash escapes Kotlin's string template, so the key literally starts with
            // "$". A JSONException is only printed, and the object is still sent.
            set.put("\$last_login", Date())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        mixpanel.people.set(set)
        // Flushes now so the identify and profile update are uploaded at once instead of waiting
        // for the next batch.
        mixpanel.flush()
    }

    override fun flush() {
        mixpanel.flush()
    }

    override fun screenRegistrationPushNotification() {
        trackPage("screen_registration_push_notification")
    }

    override fun trackAccountAvatarScreen() {
        trackPage("screen_account_avatar")
    }

    override fun trackAccountPaypalScreen() {
        // Unlike the other screen methods, this sends its own event name with a plain "screenName"
        // property rather than going through trackPage.
        mixpanel.track("screen_account_paypal", buildEventProperties("screenName", "Account Paypal Screen"))
    }

    override fun trackAccountScreen() {
        trackPage("screen_account")
    }

    override fun trackActionLobbyJoinAutomatically() {
        // With no arguments, buildEventProperties adds only the timestamp and version fields.
        mixpanel.track("action_lobby_join_automatically", buildEventProperties())
    }

    override fun trackActionLobbyJoinClicked() {
        mixpanel.track("action_lobby_join_clicked", buildEventProperties("screenName", "Home Screen"))
    }

    override fun trackActionOdqPlay() {
        mixpanel.track("action_screen_odq_play", buildEventProperties())
    }

    override fun trackActionRegistrationPhoneNumberConfirmed() {
        mixpanel.track("action_registration_phone_number_confirmed",
                buildEventProperties("screenName", "Registration Screen 1: Phone number"))
    }

    override fun trackActionRegistrationUsernameWroteName() {
        mixpanel.track("action_registration_username_wrote_name", buildEventProperties())
    }

    override fun trackActionRegistrationValidationCodeConfirmed() {
        mixpanel.track("action_registration_validation_code_confirmed",
                buildEventProperties("screenName", "Registration Screen 2: Validation Code"))
    }

    override fun trackActionRegistrationValidationCodeResend() {
        mixpanel.track("action_registration_validation_code_resend", buildEventProperties("screenName", "Registration Screen 2: Validation Code"))
    }

    override fun trackAnswerForGameOnDemandQuestion(questionNumber: Int, answerPosition: Int) {
        val event = buildEventProperties()
        // The result of buildEventProperties is nullable. If it is null, every put is skipped and
        // track receives null.
        event?.put("\$position", answerPosition)
        // The zero-based question index is shifted by one, e.g. questionNumber 0 gives
        // "action_odq_question_1_answer".
        val eventName = "action_odq_question_" + (questionNumber + 1) + "_answer"
        mixpanel.track(eventName, event)
    }

    override fun trackAnswerForQuestion(questionNumber: Int, showId: String, answerPosition: Int, countClickedAnswersQuestion: Int, countHasWrongAnswerQuestionX: Int, countHasCorrectAnswerQuestionX: Int, answerType: String) {
        val event = buildEventProperties()
        event?.put("\$showId", showId)
        // The position is shifted to one-based here (answerPosition 0 is sent as 1), whereas the
        // on-demand and voting methods send it unchanged.
        event?.put("\$position", answerPosition + 1)
        event?.put("\$countClickedAnswersQuestionX", countClickedAnswersQuestion)
        event?.put("\$countHasWrongAnswerQuestionX", countHasWrongAnswerQuestionX)
        event?.put("\$countHasCorrectAnswerQuestionX", countHasCorrectAnswerQuestionX)
        event?.put("\$answerType", answerType)
        // questionNumber goes into the name as given, e.g. 3 gives
        // "action_trivia_question_3_answer", with no shift.
        val eventName = "action_trivia_question_" + questionNumber + "_answer"
        mixpanel.track(eventName, event)
    }

    override fun trackAnswerForQuestionReveal(questionNumber: Int, showId: String, answerType: String, accumulatedCorrect: Int, accumulatedWrong: Int, accumulatedNotAnswered: Int) {
        val event = buildEventProperties()
        event?.put("\$showId", showId)
        event?.put("\$answerType", answerType)
        event?.put("\$accumulatedCorrect", accumulatedCorrect)
        event?.put("\$accumulatedWrong", accumulatedWrong)
        event?.put("\$accumulatedNotAnswered", accumulatedNotAnswered)
        // This name has no "action_" prefix, which sets the reveal apart from the answer event for
        // the same question.
        val eventName = "trivia_question_" + questionNumber + "_answer_reveal"
        mixpanel.track(eventName, event)
    }

    override fun trackAnswerForVoting(pollNumber: Int, votePosition: Int) {
        val event = buildEventProperties()
        // votePosition is sent unshifted, and pollNumber goes into the name as given.
        event?.put("\$position", votePosition)
        val eventName = "action_trivia_vote_" + pollNumber + "_answer"
        mixpanel.track(eventName, event)
    }

    override fun trackCashoutOrder() {
        mixpanel.track("action_cashout_order", buildEventProperties("screenName", "Cashout Screen"))
    }

    override fun trackCashoutScreen() {
        trackPage("screen_cashout")
    }

    override fun trackCashoutValidated() {
        mixpanel.track("action_cashout_validated", buildEventProperties("screenName", "Cashout Screen"))
    }

    override fun trackCustomEvent(actionName: String, screenName: String) {
        val event = buildEventProperties()
        // Uses the plain "screenName" key, and the caller's actionName becomes the event name
        // unchanged.
        event?.put("screenName", screenName)
        mixpanel.track(actionName, event)
    }

    override fun trackEvent(headerAd: String) {
        // Sends the name with no properties, so this event carries no timestamp or version fields.
        mixpanel.track(headerAd)
    }

    override fun trackGameOnDemandScreen() {
        trackPage("screen_odq")
    }

    override fun trackGameOnDemandWinnerScreen() {
        trackPage("screen_odq_winner")
    }

    override fun trackLeaderboardScreen() {
        trackPage("screen_leaderboard")
    }

    override fun trackLobbyScreen() {
        trackPage("screen_lobby")
    }

    override fun trackMenuAccount() {
        mixpanel.track("action_menu_account", buildEventProperties("screenName", "Home Screen"))
    }

    override fun trackMenuExtraLink(position: Int, label: String) {
        val event = buildEventProperties()
        event?.put("\$label", label)
        // The position is appended to the name, e.g. 2 gives "action_menu_extra_link_2", and the
        // label goes in "$label".
        mixpanel.track("action_menu_extra_link_" + position, event)
    }

    override fun trackMenuExtraPolicy() {
        mixpanel.track("action_menu_extra_policy", buildEventProperties())
    }

    override fun trackMenuGameOnDemand() {
        mixpanel.track("action_menu_odq", buildEventProperties())
    }

    override fun trackMenuLeaderBoard() {
        mixpanel.track("action_menu_leaderboard", buildEventProperties("screenName", "Home Screen"))
    }

    override fun trackMenuLink(tag: String) {
        // The tag is appended to the event name verbatim, so each distinct tag produces a separate
        // event name.
        mixpanel.track("action_menu_social_link_" + tag, buildEventProperties())

    }

    override fun trackMenuLobby() {
        mixpanel.track("action_menu_lobby", buildEventProperties("screenName", "Home Screen"))
    }

    override fun trackMenuPrivacy() {
        mixpanel.track("action_menu_privacy_policy", buildEventProperties("screenName", "AGB/Privacy Screen"))
    }

    override fun trackMenuTerms() {
        mixpanel.track("action_menu_terms_and_conditions", buildEventProperties())
    }

    override fun trackMenuTracking() {
        mixpanel.track("action_menu_tracking", buildEventProperties())
    }

    override fun trackMenuTutorial() {
        mixpanel.track("action_menu_tutorial", buildEventProperties())
    }

    override fun trackMenuUsagePolicy() {
        mixpanel.track("action_menu_usage_policy", buildEventProperties())
    }

    override fun trackOnDemandGameQuestion(questionNumber: Int) {
        // This name and the one in trackOnDemandGameScreenQuestion differ only by the "screen_"
        // prefix. Both use questionNumber unshifted.
        mixpanel.track("odq_question_" + questionNumber, buildEventProperties())
    }

    override fun trackOnDemandGameScreenQuestion(questionNumber: Int) {
        mixpanel.track("screen_odq_question_" + questionNumber, buildEventProperties())
    }

    override fun trackOpenedFromPushNotification() {
        mixpanel.track("app_open_from_notification", buildEventProperties())
    }

    override fun trackOptIn() {
        // Opts in before tracking so that the opt-in event itself is recorded.
        mixpanel.optInTracking()
        mixpanel.track("action_tracking_optin", buildEventProperties())
    }

    override fun trackOptOut() {
        // Tracks before opting out, because after optOutTracking the instance stops recording, and
        // this event would otherwise be lost.
        mixpanel.track("action_tracking_optout", buildEventProperties())
        mixpanel.optOutTracking()
    }

    override fun trackPage(screenName: String) {
        val event = buildEventProperties()
        // Uses the key "$screenName", not the plain "screenName" that the single-pair calls of
        // buildEventProperties add.
        event?.put("\$screenName", screenName)
        mixpanel.track("track_page", event)
    }

    override fun trackPaypalEmailValidated() {
        mixpanel.track("action_account_paypal_validated", buildEventProperties())
    }

    override fun trackPrePromtPush() {
        mixpanel.track("action_registration_push_notification_confirmed",
                buildEventProperties("screenName", "prePromt Pushes Screen"))
    }

    override fun trackRedeemCode() {
        mixpanel.track("action_redeem_code", buildEventProperties())
    }

    override fun trackRegistrationPhoneNumberScreen() {
        trackPage("screen_registration_phone_number")
    }

    override fun trackRegistrationUsernameScreen() {
        trackPage("screen_registration_username")
    }

    override fun trackRegistrationValidationCodeScreen() {
        trackPage("screen_registration_validation_code")
    }

    override fun trackSessionStart(lastVisitDateString: String, allSessionsCount: Int) {
        val event = buildEventProperties()
        // The last visit is sent as the caller's string with no parsing, beside the session count.
        event?.put("\$lastVisit", lastVisitDateString)
        event?.put("\$sessionCount", allSessionsCount)
        mixpanel.track("session_start", event)
    }

    override fun trackSessionStop(sessionLenghtSec: Long) {
        val event = buildEventProperties()
        // The session length is sent as a Long in seconds under "$sessionLength".
        event?.put("\$sessionLength", sessionLenghtSec)
        mixpanel.track("session_stop", event)
    }

    override fun trackShareReferralCode() {
        mixpanel.track("action_share_referral_code", buildEventProperties())
    }

    override fun trackTrackingScreen() {
        trackPage("screen_tracking")
    }

    override fun trackTriviaPoll(pollNumber: Int) {
        mixpanel.track("trivia_vote_" + pollNumber, buildEventProperties())
    }

    override fun trackTriviaQuestion(questionNumber: Int, showId: String, countHasReached: Int) {
        val event = buildEventProperties()
        event?.put("\$showId", showId)
        event?.put("\$countHasReachedQuestionX", countHasReached)
        mixpanel.track("trivia_question_" + questionNumber, event)
    }

    override fun trackTriviaQuestionScreen(questionNumber: Int) {
        trackPage("screen_trivia_question_" + questionNumber)
    }

    override fun trackTriviaScreen() {
        trackPage("screen_trivia")
    }

    override fun trackTriviaWinnerScreen() {
        trackPage("screen_trivia_winner")
    }

    override fun trackTutorialOk() {
        mixpanel.track("action_tutorial_ok", buildEventProperties("screenName", "Tutorial Screen"))
    }

    override fun trackTutorialScreen() {
        trackPage("screen_tutorial")
    }

    override fun trackUserLoseGame(showId: String, points: Int) {
        val event = buildEventProperties()
        event?.put("\$showId", showId)
        event?.put("\$points", points)
        mixpanel.track("user_game_lost", event)
    }

    override fun trackUserParticipateGame(showId: String, attendShowCount: Int, firstAttendShow: String) {
        val event = buildEventProperties()
        event?.put("\$showId", showId)
        event?.put("\$attendShowCount", attendShowCount)
        event?.put("\$firstAttendShow", firstAttendShow)
        mixpanel.track("user_game_open", event)
    }

    override fun trackUserWonGame(showId: String, prize: Float, totalPrice: String, walletPrice: String, points: Int, countWins: Int) {
        val event = buildEventProperties()
        event?.put("\$showId", showId)
        event?.put("\$price", prize)
        event?.put("\$totalPrice", totalPrice)
        event?.put("\$walletPrice", walletPrice)
        event?.put("\$points", points)
        event?.put("\$countWins", countWins)
        mixpanel.track("user_game_won", event)
    }

    override fun trackUsernameValidated() {
        // Builds its own JSONObject instead of calling buildEventProperties, so this event has no
        // timestamp or version fields.
        var event = JSONObject()
        try {

            event.put("hasRegistration", true)
            event.put("screenName", "Registration Screen 3: Username");
        } catch (e: Error) {
            Log.e(TrackingService::class.toString(), "trackUsernameValidated " + e.localizedMessage)

        }
        mixpanel.track("action_registration_username_completed", event)
    }

    override fun trackWithMap(event: String, map: Map<String, Any?>) {
        // The map is forwarded as-is through trackMap, and no base properties are added.
        mixpanel.trackMap(event, map)
    }

    override fun traclActionLobbyClaimDailyReward() {
        mixpanel.track("action_lobby_claim_daily_reward", buildEventProperties())
    }

    /**
     * Returns a new JSONObject holding the timestamp, app version and build number, plus one
     * key/value pair when key is non-empty. It returns null if any put throws JSONException.
     */
    fun buildEventProperties(key: String = "", value: String = ""): JSONObject? {
        val json = JSONObject()

        try {
            // The timestamp comes from AuthHelper.getTimestamp at build time, so each event is
            // stamped when its properties are built, not when it is sent.
            json.put("\$eventTimestamp", AuthHelper.getTimestamp())
            // Version and build number are literals in this method, so every event carries these
            // exact values.
            json.put("\$appVersion", "2.6.6.3661")
            json.put("\$appBuildNumber", 3661)

            // The empty default key means "no extra pair", so a call with no arguments adds
            // nothing further.
            if (key.length > 0)
                json.put(key, value)

            return json

        } catch (exc: JSONException) {
            Log.e(TrackingService::class.toString(), exc.localizedMessage)
            // Callers use safe calls on the result, so after this null return their extra fields
            // are dropped and track is called with null.
            return null
        }

    }

    override fun trackEvent(event: String, properties: JSONObject) {
        // The properties are sent exactly as given, without the base timestamp and version fields.
        mixpanel.track(event,properties);
    }
}
