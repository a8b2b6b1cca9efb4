package uk.co.evrato.gslgameengine

/**
 * Interface to allow communication back to the delegate of the game engine
 */
interface GameEngineDelegate {

    /**
     * Called whenever a question starts
     */
    fun onQuestionStart() {}

    /**
     * Called once the currently presented question has finished
     */
    fun onQuestionFinished() {}

    /**
     * Called when the user has selected an answer
     */
    fun onAnswerSelectedIndex(answerIndex: Int?)

    /**
     * Called on each timer tick
     */
    fun onTimerTick(timerProgress: Long) {}

    /**
     * Called when the time has finished
     */
    fun onTimerExpired()

    /**
     * Called when the user asks to play the game again
     */
    fun restartGame()

    /**
     * Called when the user quits the game
     */
    fun onQuitGame()

    /**
     * Called when the game has ended
     */
    fun onGameEnded()

    /**
     * The user selected double chose
     */
    fun onDoubleChoseSelected() {}

    /**
     * The user selected fifty-fifty
     */
    fun onFiftyOnFiftySelected() {}

    /**
     * The user selected Extra Life
     */
    fun onExtraLifeRewardSelected() {}

    /**
     * The user selected Ask The Audience
     */
    fun onAskAudienceAnswerSelected() {}

    /**
     * Called when the user has selected an answer while double-choosing
     */
    fun onAnswerSelectedDoubleChoseIndex(answerIndex: Int?) {
    }

    /**
     * Called when the user has selected a vote option
     */
    fun onVoteSelectedIndex(answerIndex: Int?) {
    }

    /**
     * Called when the user decides whether to use an extra life
     */
    fun onUseExtraLife(used: Boolean) {
    }

    /**
     * Called when the user switches the play-for-fun mode
     */
    fun onPlayForFunSelected(shouldPlayForFun: Boolean) {
    }
}
