/*
 * Declares tracking calls for session start and stop, opt-in and opt-out, registration steps,
 * cashout, answers, votes and game outcomes. The answer and outcome calls carry counters and a
 * show id.
 */
package co.evrato.fancompanion.model.service

interface CustomTrackingService {
    fun trackSessionStart(lastVisitDateString: String, allSessionsCount: Int)

    fun trackSessionStop(sessionLenghtSec: Long)

    fun trackOptIn()

    fun trackOptOut()

    fun trackRedeemCode()

    fun trackShareReferralCode()
    fun trackCashoutValidated()
    fun trackCashoutOrder()
    fun trackTutorialOk()
    fun trackActionLobbyJoinAutomatically()
    fun trackActionLobbyJoinClicked()
    /**
     * Takes per-question click, wrong and correct counts alongside the answer position and type,
     * so the caller must keep those counters before calling.
     */
    fun trackAnswerForQuestion(
        questionNumber: Int,
        showId: String,
        answerPosition: Int,
        countClickedAnswersQuestion: Int,
        countHasWrongAnswerQuestionX: Int,
        countHasCorrectAnswerQuestionX: Int,
        answerType: String
    )

    fun trackAnswerForQuestionReveal(
        questionNumber: Int,
        showId: String,
        answerType: String,
        accumulatedCorrect: Int,
        accumulatedWrong: Int,
        accumulatedNotAnswered: Int
    )

    fun trackAnswerForVoting(pollNumber: Int, votePosition: Int)

    fun trackPrePromtPush()
    fun trackOpenedFromPushNotification()
    /**
     * prize is a Float while totalPrice and walletPrice are Strings, so callers must convert those
     * amounts to text before passing them.
     */
    fun trackUserWonGame(showId: String, prize: Float, totalPrice: String, walletPrice: String, points: Int, countWins: Int)
    fun trackUserLoseGame(showId: String, points: Int)
    fun trackUserParticipateGame(showId: String, attendShowCount: Int, firstAttendShow: String)
    fun trackCustomEvent(actionName: String, screenName: String)
    fun trackActionRegistrationPhoneNumberConfirmed()
    fun trackActionRegistrationValidationCodeConfirmed()
    fun trackActionRegistrationUsernameWroteName()
    fun trackActionRegistrationValidationCodeResend()
    fun trackUsernameValidated()
    fun trackPaypalEmailValidated()
    fun trackActionOdqPlay()
    fun trackAnswerForGameOnDemandQuestion(questionNumber: Int, answerPosition: Int)

}
