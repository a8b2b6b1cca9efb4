/*
 * Builds the results screen for an on-demand game. At construction it reads the results once from
 * GameService for the bold score title and the credits, and it takes the captions from the
 * localisation data. Only the play-button flag keeps tracking the results stream. Taps on close or
 * restart fire one-shot events that the view observes through the two trigger getters.
 */
package uk.co.evrato.gslgameengine.viewmodel

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import uk.co.evrato.gslgameengine.model.SingleLiveEvent
import uk.co.evrato.gslgameengine.model.entity.GameOnDemandResults
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.LocalisationOnDemandService

class GameOnDemandResultViewModel(val gameService: GameService,
                                  localisationService: LocalisationOnDemandService
                                  ) : ViewModel() {

    private val localisationData: LocalisationOnDemandDataViewModel = LocalisationOnDemandDataViewModel(localisationService)
    private val closeEvent = SingleLiveEvent<Any?>()
    private val restartEvent = SingleLiveEvent<Any?>()

    /**
     * This must stay below localisationData, because buildTitle reads that field and Kotlin runs
     * property initialisers in order of declaration.
     */
    val gameOnDemandTitle: Spanned = buildTitle()

    val gameOnDemandLabel: String = localisationData.gameOnDemandResultCaption
    val gameOnDemandCtaQuit: String = localisationData.gameOnDemandResultButtonClose
    val gameOnDemandCtaRestart: String = localisationData.gameOnDemandResultButtonRestart
    /**
     * This is a snapshot, and it is an empty string when no results or no credits are present.
     */
    val gameOnDemandCredits: String = gameService.gameOnDemandResults.value?.credits ?: ""

    /**
     * The mapping ignores its argument and reads the service value again. It gives true unless
     * isLiveShowEnable is exactly true, so missing results or a null flag also enable the button.
     */
    val getSateEnableFlagBtnPlay: LiveData<Boolean> = Transformations.map(gameService.gameOnDemandResults, Function<GameOnDemandResults, Boolean> {
        gameService.gameOnDemandResults.value?.isLiveShowEnable != true
    })

    private fun buildTitle(): Spanned {
        // Calling toString on a null safe-call result gives the text "null", so missing results
        // produce "null/null". With 7 of 10 correct, the score is "7/10".
        val correct = gameService.gameOnDemandResults.value?.questionsCorrect.toString()
        val total = gameService.gameOnDemandResults.value?.questionsTotal.toString()

        val score = "$correct/$total"
        val title = java.lang.String.format(localisationData.gameOnDemandResultTitle, score)
        val titleSpannable = SpannableStringBuilder(title)
        // Bold the "correct/total" score inside the title
        val scoreStart = titleSpannable.indexOf(score)
        titleSpannable.setSpan(StyleSpan(Typeface.BOLD), scoreStart, scoreStart + score.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return titleSpannable
    }

    fun getCloseTrigger(): LiveData<Any?> {
        return closeEvent
    }

    fun getRestartTrigger(): LiveData<Any?> {
        return restartEvent
    }

    fun onClickClose() {
        closeEvent.call()
    }

    fun onClickRestart() {
        restartEvent.call()
    }

}
