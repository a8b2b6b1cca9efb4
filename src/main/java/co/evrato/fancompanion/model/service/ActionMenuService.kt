/*
 * Declares tracking calls for menu taps, trivia questions and polls, and on-demand game questions.
 * Most calls take no arguments; the question and poll calls carry numbers, and the link calls
 * carry a position, label or tag.
 */
package co.evrato.fancompanion.model.service

interface ActionMenuService {

    fun trackMenuExtraPolicy()
    fun trackMenuExtraLink(position: Int, label: String)
    fun trackMenuLeaderBoard()
    fun trackMenuLobby()
    fun trackMenuGameOnDemand()
    fun trackMenuAccount()
    fun trackMenuTracking()
    fun trackMenuTerms()
    fun trackMenuPrivacy()
    fun trackMenuUsagePolicy()
    fun trackMenuTutorial()
    fun trackOnDemandGameScreenQuestion(questionNumber: Int)
    fun trackOnDemandGameQuestion(questionNumber: Int)
    fun trackTriviaQuestion(questionNumber: Int, showId: String, countHasReached: Int)
    fun trackTriviaPoll(pollNumber: Int)
    fun traclActionLobbyClaimDailyReward()
    fun trackMenuLink(tag: String)

}
