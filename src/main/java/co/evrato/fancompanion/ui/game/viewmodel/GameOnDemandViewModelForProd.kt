/*
 * Runs an on-demand trivia round: it loads game data from the repository, reveals each question
 * after a countdown, records the user's picks, and sends them back once the last question has
 * passed. Init builds the localised texts from AppSettings, turns the repository's raw results
 * into display values, and registers onDataReady so the first countdown starts when data arrives.
 * The UI then calls storeSelection, revealQuestionResult and setNextQuestionDelay for each
 * question. questionIndex is shared state that the countdown, the counter text and the advance
 * step all read. restartGame resets the index and requests data again.
 */
package co.evrato.fancompanion.ui.game.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.model.GameOnDemandData
import co.evrato.fancompanion.model.Option
import co.evrato.fancompanion.model.service.GameOnDemandRepository

import uk.co.evrato.gslgameengine.model.PreciseCountdown
import uk.co.evrato.gslgameengine.model.entity.GameOnDemandResults
import uk.co.evrato.gslgameengine.model.entity.LocalisationOnDemand
import uk.co.evrato.gslgameengine.model.entity.OnDemandOption
import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand

@Suppress("UNCHECKED_CAST")
class GameOnDemandViewModelForProd : ViewModel() {

    companion object {
        /**
         * The setting is in seconds, so "3" gives 3000 ms; toLong throws if the text is not
         * numeric, and the companion reads it once when the class is first used.
         */
        private val firstQuestionDelay = AppSettings.getString("odq_delay_first_question").toLong() * 1000
    }

    /**
     * The repository is built on first access through the getter below, and init reaches it at
     * construction.
     */
    private val repositoryLazy = lazy { GameOnDemandRepository() }

    private val repository: GameOnDemandRepository
        get() = repositoryLazy.value

    private val gameData: LiveData<GameOnDemandData>

    val localisation: LocalisationOnDemand

    var questionIndex = 0

    /**
     * Holds one Option for each answered question that had a non-null option id; it is sent and
     * emptied after the last question.
     */
    private val selectedOptions = arrayListOf<Option>()
    /**
     * This is the index within the current question's answers; -1 or null matches no index, so
     * revealQuestionResult then flags none.
     */
    var userSelection: Int? = -1
    var currentQuestion = MutableLiveData<QuestionOnDemand>()
    var questionCounter: LiveData<String>
    /**
     * Gets the 1-based number of the question just posted.
     */
    var onQuestionDisplayedIndex: (index: Int) -> Unit = {}

    /*#########################################
      #        LIVE DATA
      ########################################*/
    val gameResults: LiveData<GameOnDemandResults>

    init {
        localisation = LocalisationOnDemand(
            AppSettings.getString("text_odq_trivia_results_title"),
            AppSettings.getString("text_odq_trivia_results_caption"),
            AppSettings.getString("text_odq_trivia_results_retry_button"),
            AppSettings.getString("text_odq_trivia_results_quit_button"),
            AppSettings.getString("text_odq_trivia_quit_title"),
            AppSettings.getString("text_odq_trivia_quit_ok_button"),
            AppSettings.getString("text_odq_trivia_quit_cancel_button")
        )

        gameData = repository.getData()

        gameResults = Transformations.map(repository.getResultsData()) {
            // toInt drops fractions, so credits of 25.0 become "25 " followed by the currency
            // name.
            val credits = it.data.credits.toInt().toString().plus(" ")
                .plus(AppSettings.getString("text_virtual_currency_name"))
            val allAnswers = it.data.all.toInt()
            val correctAnswers = it.data.correct.toInt()
            GameOnDemandResults(credits, allAnswers, correctAnswers, repository.isLimitGameCountValue())
        }

        // Recomputed on each posted question: at questionIndex 2 of 10 it shows "3/10", and before
        // gameData arrives the total reads "null".
        questionCounter = Transformations.map(currentQuestion) {
            "${questionIndex + 1}/${gameData.value?.gameArray?.size}"
        }

        repository.getGameData()

        // Only the first question uses firstQuestionDelay, and each later question uses the delay
        // passed to setNextQuestionDelay.
        repository.onDataReady = {
            val delay = firstQuestionDelay
            startQuestionCountdown(delay)
        }
    }

    /*#########################################
      #        GAME HANDLING
      ########################################*/

    fun startQuestionCountdown(delay: Long) {
        object : PreciseCountdown(delay, 100, 0) {
            /**
             * All the work happens here: the question at questionIndex is posted with postValue,
             * which works from any thread, and then the countdown disposes itself.
             */
            override fun onFinished() {
                onTick(0)
                val question = gameData.value?.gameArray?.get(questionIndex)
                currentQuestion.postValue(question)
                onQuestionDisplayedIndex(questionIndex + 1)
                dispose()
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    fun restartGame() {
        questionIndex = 0
        repository.also {
            it.getGameData()
            it.updateGameCountValue()
        }
    }

    /**
     * Each answer is flagged in place by comparing its index with userSelection, and the same list
     * is returned, or null when no question is set.
     */
    fun revealQuestionResult(): List<OnDemandOption>? {
        currentQuestion.value?.answers?.forEachIndexed { index, option ->
            option.selectedByUser = index == userSelection
        }
        return currentQuestion.value?.answers
    }

    /**
     * With 5 questions, moving the index from 4 to 5 fails the check, so the selections are
     * submitted and cleared and a restarted round starts empty.
     */
    fun setNextQuestionDelay(delay: Long) {
        questionIndex++
        if (questionIndex < (gameData.value?.gameArray?.size ?: 0)) {
            startQuestionCountdown(delay)
        } else {
            repository.sendGameData(selectedOptions)
            selectedOptions.clear()
        }
    }

    /**
     * A null questionID ignores the call and keeps the previous userSelection; a null option id
     * still updates userSelection but records no Option.
     */
    fun storeSelection(questionID: Int?, optionSelectedID: Int?, selectedIndex: Int?) {
        if (questionID == null)
            return
        else
            userSelection = selectedIndex
        if (optionSelectedID != null) {
            selectedOptions.add(Option(questionID, optionSelectedID))
        }
    }
}
