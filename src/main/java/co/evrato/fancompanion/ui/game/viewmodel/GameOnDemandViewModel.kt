/*
 * Contract for the on-demand game screen's model. Question data arrives as JSON text and is turned
 * into GameOnDemandData. Play is driven by start, answer-outcome, pause and stop calls.
 */
package co.evrato.fancompanion.ui.game.viewmodel

import co.evrato.fancompanion.model.GameOnDemandData

import uk.co.evrato.gslgameengine.model.entity.LocalisationOnDemand

interface GameOnDemandViewModel {

    val localisation: LocalisationOnDemand
    var userSelectedAnswerIndex: Int
    /**
     * Non-null here, unlike the nullable count in GameActivityModel.
     */
    val numberOfQuestions: Int
    val titleText: String

    fun makeQuestionFromJson(json: String): GameOnDemandData
    fun sendMessage(message: String)
    fun startQuestion()
    fun answeredCorrectly()
    fun answeredWrongly()
    fun pauseGame()
    fun stopQuestion()
    fun stopGame()
}
