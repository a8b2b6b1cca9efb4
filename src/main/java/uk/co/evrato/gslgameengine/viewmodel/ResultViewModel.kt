/*
 * Turns one snapshot of the game results into the texts, flags and winner list for a result
 * screen, with a MILLIONAIRE layout and a default one. Every value is read from
 * gameService.gameResults once, during construction, so later result updates are not reflected.
 * Construction also starts a countdown of the display duration that fires a one-shot close event;
 * clearing the view model cancels it.
 */
package uk.co.evrato.gslgameengine.viewmodel

import android.os.CountDownTimer

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import uk.co.evrato.gslgameengine.model.SingleLiveEvent
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.GameResultType
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.LocalisationService

internal class ResultViewModel(
    private val gameService: GameService,
    localisationService: LocalisationService,
    val displayModeProjects: DisplayModeProjects
) : ViewModel() {
    private val localisationData = LocalisationDataViewModel(localisationService)
    /**
     * Missing results count as NONE, which hides the extra elements and selects the no-winners
     * title.
     */
    private val resultType = gameService.gameResults.value?.state ?: GameResultType.NONE
    val amountPrize = gameService.gameResults.value?.prize ?: ""
    /**
     * In MILLIONAIRE mode the prize is substituted into the winner or loser title format, and NONE
     * uses the plain no-winners title; every other mode shows the raw prize.
     */
    val textPrize = when (displayModeProjects) {
        DisplayModeProjects.MILLIONAIRE -> when (resultType) {
            GameResultType.WINNER -> String.format(localisationData.winnersTitle, amountPrize)
            GameResultType.LOSER -> String.format(localisationData.loserTitle, amountPrize)
            GameResultType.NONE -> localisationData.noWinnersTitle
        }
        else -> gameService.gameResults.value?.prize ?: ""
    }

    private val winnerCountText: String =
        String.format(localisationData.winnerCountLabel1P, gameService.gameResults.value?.winners_count?.toString())
    /**
     * Relies on textPrize already being set, so it must stay declared after it.
     */
    private val winnerListHeader: String =
        String.format(localisationData.winnerListHeader1P, textPrize)

    private val virtualCurrencyAmount = gameService.gameResults.value?.vcForGame
    private val virtualCurrencyHeader = localisationData.winnersVirtualCurrencyTitle

    val winners: List<WinnerDataViewModel> = gameService.gameResults.value?.winners?.map { WinnerDataViewModel(it) } ?: emptyList()
    val showAllElements: Boolean = resultType != GameResultType.NONE
    /**
     * Falls back to 10000 ms when the results or their duration are missing.
     */
    private val displayDuration: Long = gameService.gameResults.value?.displayDuration ?: 10000L

    /**
     * For any mode, exactly one of this and getVisibilityViewMillionaire is true.
     */
    fun getVisibilityViewDefault(): Boolean {
        return displayModeProjects != DisplayModeProjects.MILLIONAIRE
    }

    fun getVisibilityViewMillionaire(): Boolean {
        return displayModeProjects == DisplayModeProjects.MILLIONAIRE
    }

    fun hasWinners(): Boolean {
        return resultType != GameResultType.NONE
    }

    /**
     * Unlike textPrize, these titles are returned without the prize filled in.
     */
    fun header(): String {
        return when (resultType) {
            GameResultType.WINNER -> localisationData.winnersTitle
            GameResultType.LOSER -> localisationData.loserTitle
            GameResultType.NONE -> localisationData.noWinnersTitle
        }
    }

    fun onBackToLobby() {
        gameService.quitGame.invoke()
    }

    fun getVirtualCurrencyAmount(): String? = virtualCurrencyAmount

    fun getVirtualCurrencyHeader(): String = virtualCurrencyHeader

    fun getWinnerCountText(): String = winnerCountText

    fun getWinnerListHeader(): String = winnerListHeader

    fun textCTA(): String = localisationData.winnersCTA

    fun textLegal(): String = localisationData.winnersLegal

    fun getCloseTrigger(): LiveData<Any> = closeTrigger

    private val closeTrigger: SingleLiveEvent<Any> = SingleLiveEvent()

    private var closeTimer: CountDownTimer? = null

    // Closes the result screen once the display duration has elapsed
    init {
        // Property initialisers and init blocks run in declaration order, so this block must stay
        // after displayDuration and closeTrigger. Only onFinish matters, so the 10 ms tick does
        // nothing.
        closeTimer = object : CountDownTimer(displayDuration, 10) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                closeTrigger.call()
            }
        }.start()
    }

    /**
     * Cancelling stops the close event from firing after the view model is gone.
     */
    override fun onCleared() {
        closeTimer?.cancel()
        closeTimer = null
        super.onCleared()
    }
}
