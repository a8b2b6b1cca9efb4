/*
 * Declares screen-view tracking: trackPage takes any screen name, and the other calls each cover
 * one fixed screen. trackTriviaQuestionScreen also takes the question number.
 */
package co.evrato.fancompanion.model.service

interface ScreenTrackingService {
    fun trackPage(screenName: String)
    fun trackAccountAvatarScreen()
    fun trackAccountPaypalScreen()
    fun trackLeaderboardScreen()
    fun trackLobbyScreen()
    fun trackAccountScreen()
    fun trackTrackingScreen()
    fun trackRegistrationPhoneNumberScreen()
    fun trackRegistrationUsernameScreen()
    fun trackRegistrationValidationCodeScreen()
    fun screenRegistrationPushNotification()
    fun trackCashoutScreen()
    fun trackTriviaWinnerScreen()
    fun trackTriviaScreen()
    fun trackTriviaQuestionScreen(questionNumber: Int)
    fun trackGameOnDemandScreen()
    fun trackGameOnDemandWinnerScreen()
    fun trackTutorialScreen()
}
