/*
 * Contract between the game screen and its model. Trivia and RegularPoll elements, each with a
 * duration, become engine Question and Voting objects. Play is then driven through start, stop,
 * pause and timer-tick calls and through answer-outcome calls. Answer and outcome counters are
 * exposed as mutable properties. Three lifelines each have a LifeLinesBtnViewState, with setters
 * and a save call for the selected button parameters.
 */
package co.evrato.fancompanion.ui.game.viewmodel

import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.entity.Localisation
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.entity.Voting
import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.lvis.model.Event
import uk.co.evrato.lvis.model.elements.RegularPoll
import uk.co.evrato.lvis.model.elements.Trivia

interface GameActivityModel {

    val localisation: Localisation
    /**
     * Two separate selected-answer indexes are kept as plain Ints, so any "no selection" value is
     * up to the implementation.
     */
    var userSelectedAnswerIndex: Int
    var userSelectedAnswerDoubleChoseIndex: Int
    /**
     * These mutable counters can be read and written by the screen directly.
     */
    var accumulatedCorrect: Int
    var accumulatedWrong: Int
    var accumulatedNotAnswered: Int
    var answerType: String
    var event: Event?
    val numberOfQuestions: Int?
    val numberOfPolls: Int?
    val lifeLinesSelectedBtn: List<LifeLinesBtnParameters>
    /**
     * This second read-only list sits beside lifeLinesSelectedBtn. saveStatesLifeLinesBtn takes no
     * argument, so what it saves comes from the model's own state.
     */
    val lifeLinesSelectedBtnFromStorage: List<LifeLinesBtnParameters>
    val lifeLinesStateFiftyOnFifty: LifeLinesBtnViewState
    val lifeLinesStateAudience: LifeLinesBtnViewState
    val isNeedShowLifLines: Boolean
    val lifeLinesStateDoubleChose: LifeLinesBtnViewState

    /**
     * The duration is passed in separately rather than read from the Trivia or RegularPoll.
     */
    fun makeQuestionFromTriviaObject(trivia: Trivia, duration: Long): Question
    fun makeVoteFromPollObject(poll: RegularPoll, duration: Long): Voting
    fun startQuestion()
    fun startVoting()
    fun answeredCorrectly()
    fun answeredWrongly()
    fun answeredIgnore()
    fun stopQuestion()
    fun onTimerTick(milliseconds: Long)
    fun pauseGame()
    fun stopGame()
    fun setPlayerState(state: PlayerState)
    fun extraLifeConsumed()
    /**
     * Unlike extraLifeConsumed, this takes a callback with no arguments, so the callback signals
     * completion but carries no result.
     */
    fun consumeExtraLife(callback: () -> Unit)
    fun onFiftyOnFiftySetState(state: LifeLinesBtnViewState)
    fun onAskAudienceSetState(state: LifeLinesBtnViewState)
    fun onDoubleChoseSelected(state: LifeLinesBtnViewState)
    fun updateLifeLinesSelectedBtnParameters(states: List<LifeLinesBtnParameters>)
    fun saveStatesLifeLinesBtn()
    fun answerSoundSelected()
    /**
     * Maps one String to a pair of Ints.
     */
    fun checkSumFiftyToFifty(value: String): Pair<Int, Int>

}
