package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.LocalisationOnDemandService

/**
 * Serves the on-demand game screen: the currency and earned counts, the background image, whether
 * a question is visible, and the quit flow. Closing sets quitConfirmation to true in the service,
 * which observers of getQuitTrigger receive. The view then calls quitGame or startNewGame to run
 * the matching callback.
 */
class GameOnDemandViewModel(private val gameService: GameService,
                            localisationService: LocalisationOnDemandService) : ViewModel() {

    private val localisationData = LocalisationOnDemandDataViewModel(localisationService)

    /**
     * The identity map gives a separate LiveData that copies the service's values only while it
     * has an active observer.
     */
    private val virtualCurrency: LiveData<String> = Transformations.map(gameService.virtualCurrency) { it }
    val earnedCountQp: LiveData<String> = Transformations.map(gameService.earnedCountQp) { it }
    val backgroundImage: String = gameService.gameOnDemandBackground ?: ""

    fun getVc() = virtualCurrency

    fun getGameOnDemandResults() = gameService.gameOnDemandResults

    fun getQuestionVisibility(): LiveData<Boolean> {
        // Each new question swaps the source to that question's internalState. The question is
        // visible in any state except DISABLED. A null question removes the previous source, and
        // the last value remains. Every call builds a new chain, so a view should observe one
        // result.
        return Transformations.switchMap(gameService.currentQuestionOnDemand) { question ->
            if (question != null) {
                Transformations.map(question.internalState) { state -> state != QuestionOnDemand.State.DISABLED }
            } else {
                null
            }
        }
    }

    fun getQuitTrigger(): LiveData<Boolean> {
        return gameService.quitConfirmation
    }

    fun isVisibleBackgroundImage() = gameService.gameOnDemandBackgroundVisibility

    fun onCloseClicked() {
        // LiveData's setValue must run on the main thread.
        gameService.quitConfirmation.value = true
    }

    fun quitGame() {
        gameService.quitGame.invoke()
    }

    fun startNewGame() {
        gameService.restartGameOnDemand.invoke()
    }
}
