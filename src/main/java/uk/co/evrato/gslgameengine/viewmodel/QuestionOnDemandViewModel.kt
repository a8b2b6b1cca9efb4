/*
 * Drives the on-demand question screen: it watches the service's current question and turns its
 * state, options and answer results into observable clock, timer, title and option view models.
 * handleStateChange runs inside the questionState mapping and is where RUNNING unlocks answers and
 * starts the countdown, RESULTS locks them and picks the clock outcome, and DISABLED locks and
 * resets the pick count. answerVMs, answerCount, selectedIndex and answersLocked are shared
 * between those mappings, the per-option selection callbacks and the countdown. The countdown
 * feeds timeRemainingInMillis, from which the percentage and seconds views are derived.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import java.util.concurrent.atomic.AtomicBoolean

import uk.co.evrato.gslgameengine.model.PreciseCountdown
import uk.co.evrato.gslgameengine.model.entity.OnDemandOption
import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand
import uk.co.evrato.gslgameengine.model.enums.ClockState
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.OnDemandOptionViewState
import uk.co.evrato.gslgameengine.model.service.GameService

class QuestionOnDemandViewModel(private val gameService: GameService,
                                var displayMode: DisplayModeProjects) : ViewModel() {

  private var clockState: MutableLiveData<ClockState> = MutableLiveData()
  private var timeRemainingInMillis: MutableLiveData<Long> = MutableLiveData()
  private val timerRunning: MutableLiveData<Boolean> = MutableLiveData()

  private val answersLocked = AtomicBoolean(false)

  private var selectedIndex: Int? = null
  private var answerVMs = emptyList<OnDemandOptionViewModel>()

  private var answerCount = 0
  private var countdown: PreciseCountdown? = null

  init {
    // The service passes a position, and it is looked up in whatever list the most recent
    // loadViewModels call stored in answerVMs.
    gameService.animateVcForAnswer = { questionId: Int, vcAmount: String ->
      answerVMs[questionId].animateVC(vcAmount)
    }
  }

  /**
   * Runs only for its side effects and hands the state back unchanged, so it can sit inside a map
   * without altering what observers receive.
   */
  private fun handleStateChange(state: QuestionOnDemand.State): QuestionOnDemand.State {

    when(state) {
      QuestionOnDemand.State.RUNNING -> {
        unlockAnswers()
        timerRunning.value = true
        clockState.value = ClockState.PROGRESS
        selectedIndex = null
        startCountdown()
      }
      QuestionOnDemand.State.RESULTS -> {
        lockAnswers()
        timerRunning.value = false
        clockState.value = if (isSelectionCorrect()) ClockState.CORRECT else ClockState.INCORRECT
      }
      QuestionOnDemand.State.DISABLED -> {
        lockAnswers()
        // Resetting the count lets the next question accept one new pick.
        answerCount = 0
      }
      else -> {
      }
    }

    return state
  }

  /**
   * Every read of this getter builds a new switchMap chain, so a view should read it once and keep
   * it; a null question makes the lambda return null, so nothing is emitted for it.
   */
  val questionState: LiveData<QuestionOnDemand.State>
    get() = Transformations.switchMap(gameService.currentQuestionOnDemand) { entity ->
      entity?.let {
        Transformations.map(it.internalState) { state ->
          handleStateChange(state)
        }
      }
    }

  val answerResults: LiveData<List<OnDemandOptionViewModel>>
    get() = Transformations.switchMap(gameService.currentQuestionOnDemand) {
      it?.let {
        Transformations.map(it.internalAnswers) { answers ->
          loadAnswers(answers)
        }
      }
    }

  /**
   * Rebuilding here replaces answerVMs and adds any option already marked selected to answerCount.
   */
  val answersForQuestion: LiveData<List<OnDemandOptionViewModel>>
    get() = Transformations.map(gameService.currentQuestionOnDemand) {
      it?.let {
        loadViewModels(it.options)
      }
    }

  val counterText: LiveData<String>
    get() = gameService.gameOnDemandCounterText

  val elapsedTimePercentage: LiveData<Double>
    get() = Transformations.map(timeRemainingInMillis) { millis ->
      gameService.currentQuestionOnDemand.value?.let {
        // Returns null when there is no current question; e.g. a duration of 30000 with 7500 left
        // gives 100 - 25 = 75.0.
        100.0 - ((millis.toDouble() / it.questionDuration.toDouble()) * 100.0)
      }
    }

  val questionIndicator: LiveData<ClockState>
    get() = clockState

  val questionTitle: LiveData<String>
    get() = Transformations.map(gameService.currentQuestionOnDemand, QuestionTextFunction)

  val remainingSeconds: LiveData<Int>
    get() = Transformations.map(timeRemainingInMillis, RemainingSecondsFunction)

  val secondaryTimerVisibility: LiveData<Boolean>
    get() = Transformations.map(timerRunning) { running -> running && displayMode ==  DisplayModeProjects.MILLIONAIRE}

  val timerVisibility: LiveData<Boolean>
    get() = Transformations.map(timerRunning) { running -> running && displayMode !=  DisplayModeProjects.MILLIONAIRE}

  private fun loadAnswers(answers: List<OnDemandOption>): List<OnDemandOptionViewModel> {
    answerVMs = loadViewModels(answers)

    for (vm in answerVMs) {
      // Correct and selected gives CORRECT_SELECTED, correct alone gives CORRECT, selected alone
      // gives INCORRECT, and anything else gives NEUTRAL.
      vm.setState(when {
        vm.correct && vm.selected  -> OnDemandOptionViewState.CORRECT_SELECTED
        vm.correct && !vm.selected -> OnDemandOptionViewState.CORRECT
        vm.selected && !vm.correct -> OnDemandOptionViewState.INCORRECT
        else -> OnDemandOptionViewState.NEUTRAL
      })
    }

    return answerVMs
  }

  private fun loadViewModels(entityAnswers: List<OnDemandOption>): List<OnDemandOptionViewModel> {
    answerVMs = entityAnswers.mapIndexed { index, option ->
      val vm = OnDemandOptionViewModel(option)

      vm.onAnswerSelected = {
        // only one answer may be picked, and only while the question is running and unlocked
        if( answerCount == 0 && isQuestionRunning() && !answersLocked.get()) {
          vm.setState(OnDemandOptionViewState.SELECTED)
          gameService.onUserSelectedAnswerIndex(index)
          selectedIndex = index

          answerCount += 1
        }
      }

      // An option that arrives already selected counts as the single pick, so the callback above
      // then ignores further taps.
      if(vm.selected) {
        vm.setState(OnDemandOptionViewState.SELECTED)
        answerCount++
      }

      vm
    }

    return answerVMs
  }

  fun lockAnswers() {
    answersLocked.set(true)
  }

  fun unlockAnswers() {
    answersLocked.set(false)
  }

  private fun isSelectionCorrect(): Boolean {
    if(answerVMs.isEmpty()) {
      return false
    }

    // If no option is selected and none is correct, both are null and the method returns true.
    val selectedAnswer = answerVMs.firstOrNull { it.selected }
    val correctAnswer = answerVMs.firstOrNull { it.correct }

    return selectedAnswer == correctAnswer
  }

  private fun isQuestionRunning(): Boolean {
    return gameService.currentQuestionOnDemand.value?.state == QuestionOnDemand.State.RUNNING
  }

  override fun onCleared() {
    // Disposing releases the countdown so it can no longer post to this cleared view model.
    countdown?.dispose()
    countdown = null
    super.onCleared()
  }

  private fun startCountdown() {
    // Cancelling first keeps a second RUNNING state from leaving two countdowns posting at once.
    countdown?.cancel()

    val question = gameService.currentQuestionOnDemand.value

    // With no current question, the duration falls back to 0.
    countdown = object : PreciseCountdown(question?.questionDuration ?: 0, 10) {
      override fun onTick(timeLeft: Long) {
        timeRemainingInMillis.postValue(timeLeft)
      }

      // Answers are locked and the timers hidden before the service hears of expiry, and the
      // countdown then disposes of itself.
      override fun onFinished() {
        lockAnswers()
        timeRemainingInMillis.postValue(0)
        timerRunning.postValue(false)
        gameService.onTimerExpired()
        dispose()
      }
    }

    countdown?.start()
  }
}
