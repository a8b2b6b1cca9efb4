/*
 * Turns the game service's current voting into screen state for a poll. The voting's state stream
 * shows or hides the timer, clears the pending choice, re-arms selection and restarts a countdown
 * that reports expiry back to the service. The answer list is wrapped into per-answer vote view
 * models whose callbacks accept one choice and restyle the items as pending. Later vote updates
 * rebuild them in result styles. selectionCount, selectedIndex and voteViewModels are shared
 * between these state handlers and the selection callbacks.
 */
package uk.co.evrato.gslgameengine.viewmodel

import android.os.CountDownTimer
import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import uk.co.evrato.gslgameengine.model.entity.Answer
import uk.co.evrato.gslgameengine.model.entity.Voting
import uk.co.evrato.gslgameengine.model.enums.VoteViewState
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.model.service.LocalisationService
import uk.co.evrato.gslgameengine.view.ViewVoteDataModel

class VotingViewModel(
    private val gameService: GameService,
    localisationService: LocalisationService
) : ViewModel() {

    private val localisationData = LocalisationDataViewModel(localisationService)

    val voteDataModel: ViewVoteDataModel? get() = gameService.voteDataModel

    /**
     * Each read builds a new LiveData chain, and the state side effects below run only while that
     * chain is observed.
     */
    val votingState: LiveData<Voting.State>
        get() = Transformations.switchMap(gameService.currentVoting) {
            it?.let { voting ->
                Transformations.map(voting.internalState) { state ->
                    when (state) {
                        Voting.State.RUNNING -> {
                            timerVisibilityData.value = true
                            // Without this reset, applyPendingStates would keep restyling the
                            // previous poll's choice.
                            selectedIndex = null
                            startTimer()
                        }
                        Voting.State.RESULTS -> {
                            timerVisibilityData.value = false
                        }
                        // selectionCount is reset only here, so a user can choose again only after
                        // the voting has passed through DISABLED.
                        Voting.State.DISABLED -> {
                            selectionCount = 0
                        }
                        else -> {
                            //NOOP
                        }
                    }
                    state
                }
            }
        }
    /**
     * Counts accepted choices; onOptionSelected accepts one only while this is zero.
     */
    private var selectionCount = 0

    private val timerVisibilityData = MutableLiveData<Boolean>()

    val timerVisibility: LiveData<Boolean> get() = timerVisibilityData

    private var timeRemainingInMillis = MutableLiveData<Long>()

    /**
     * Replaced by each createVoteViewModels call, so pending and result styles apply to the most
     * recently built list.
     */
    private var voteViewModels: List<VoteViewModel> = emptyList()
    private var selectedIndex: Int? = null
    private var countDownTimer: CountDownTimer? = null

    val isLongAnswerEnabled = gameService.isLongAnswerEnabled
    val pollLabel: String = localisationData.pollFragmentHeader
    val pollTitle: LiveData<String> = Transformations.map(gameService.currentVoting, PollTitleMapper)
    val remainingSeconds: LiveData<String> = Transformations.map(timeRemainingInMillis, RemainingSecondsMapper)
    val optionsForVoting: LiveData<List<VoteViewModel>?>
        get() = Transformations.map(gameService.currentVoting) { voting ->
            voting?.let {
                // Null when there is no current voting.
                createVoteViewModels(it.votes)
            }
        }
    val votingResults: LiveData<List<VoteViewModel>?>
        get() = Transformations.switchMap(gameService.currentVoting) {
            it?.let { voting ->
                Transformations.map(voting.internalVotes) { votes ->
                    showResults(votes)
                }
            }
        }

    /**
     * Rebuilds the items from the latest votes, then marks the item whose selected flag is set as
     * RESULT_SELECTION and all others as RESULT.
     */
    private fun showResults(votes: List<Answer>): List<VoteViewModel> {
        voteViewModels = createVoteViewModels(votes)
        voteViewModels.forEach {
            it.setState(if (it.selected) VoteViewState.RESULT_SELECTION else VoteViewState.RESULT)
        }
        return voteViewModels
    }

    private fun applyPendingStates() {
        // Does nothing when no choice is pending; otherwise only the chosen index gets
        // PENDING_SELECTION.
        selectedIndex?.let { index ->
            voteViewModels.forEachIndexed { answerIndex, voteViewModel ->
                voteViewModel.setState(if (answerIndex == index) VoteViewState.PENDING_SELECTION else VoteViewState.PENDING)
            }
        }
    }

    private fun createVoteViewModels(votes: List<Answer>): List<VoteViewModel> {
        voteViewModels = votes.mapIndexed { index, element ->
            VoteViewModel(element, isLongAnswerEnabled).apply {
                // The lambda captures this item's index from mapIndexed, which is what gets
                // reported to the service.
                onOptionSelected = {
                    // Only the first selection while the poll is running counts
                    if (selectionCount == 0 && gameService.currentVoting.value?.state == Voting.State.RUNNING) {
                        selectedIndex = index
                        // Items are restyled as pending before the service hears of the choice.
                        applyPendingStates()
                        gameService.onUserSelectedVoteIndex(index)
                        selectionCount++
                    }
                }
            }
        }
        return voteViewModels
    }

    private fun startTimer() {
        // Cancelling first keeps a restarted poll from running two timers that would both call
        // onTimerExpired.
        countDownTimer?.cancel()

        // A missing duration gives a zero-length countdown; ticks arrive every 10 ms.
        countDownTimer = object : CountDownTimer(gameService.currentVoting.value?.duration ?: 0L, 10) {
            override fun onTick(millisUntilFinished: Long) {
                timeRemainingInMillis.value = millisUntilFinished
            }

            override fun onFinish() {
                timeRemainingInMillis.value = 0L
                gameService.onTimerExpired()
            }
        }
        countDownTimer?.start()
    }

    override fun onCleared() {
        // Keeps the timer from firing into the service after this ViewModel is gone.
        countDownTimer?.cancel()
        super.onCleared()
    }

    private object PollTitleMapper : Function<Voting?, String> {
        override fun apply(input: Voting?): String = input?.localisedText ?: ""
    }

    private object RemainingSecondsMapper : Function<Long, String> {
        /**
         * Integer division then plus one, so 2500 ms shows "3" and 999 ms shows "1".
         */
        override fun apply(input: Long): String = (input / 1000 + 1).toString()
    }
}
