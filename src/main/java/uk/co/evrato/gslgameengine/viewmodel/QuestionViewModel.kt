/*
 * QuestionViewModel turns the game service's current question, player state and life-line list
 * into LiveData for a question screen, wrapping each Answer in an AnswerViewModel with a letter
 * and a display state. Question state changes pass through handleStateChange, which resets the
 * selection count, starts the countdown on RUNNING and picks the correct/incorrect indicator on
 * RESULTS. Answer clicks go through onAnswerClicked, gated by canPlay and selectedCount, and
 * report indices back through the service callbacks. Countdown ticks feed timeRemainingInMillis,
 * from which the seconds label and the elapsed percentage are derived. canPlay and the state
 * handling are updated only inside mapped LiveData, so they change only while getParticipantState
 * and getQuestionState are observed.
 */
package uk.co.evrato.gslgameengine.viewmodel

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import uk.co.evrato.gslgameengine.helper.distinctUntilChanged
import uk.co.evrato.gslgameengine.model.entity.Answer
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.enums.AnswerViewState
import uk.co.evrato.gslgameengine.model.enums.ClockState
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.LettersAnswerType
import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState
import uk.co.evrato.gslgameengine.model.enums.LiveLinesBtnTypes
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.gslgameengine.model.service.GameService
import uk.co.evrato.gslgameengine.view.ViewQuestionDataModel

internal class QuestionViewModel(
  private val gameService: GameService,
  private val displayModeProjects: DisplayModeProjects,
) : ViewModel() {

  private val longAnswerEnabled = gameService.isLongAnswerEnabled
  private var countDownTimer: CountDownTimer? = null
  /**
   * Number of answers picked in the current question; any non-zero value blocks further normal
   * selections. RUNNING and DISABLED reset it, and so does PENDING unless the double-choice life
   * line is selected.
   */
  private var selectedCount = 0
  /**
   * Stays false, blocking all clicks, until getParticipantState's mapping has run for a state that
   * allows play.
   */
  private var canPlay = false

  /**
   * Replaced on every loadViewModels call; the service callbacks index into whichever list was
   * built last.
   */
  private var answerVMs: List<AnswerViewModel> = emptyList()

  private var clockState = MutableLiveData<ClockState>()
  private var timeRemainingInMillis = MutableLiveData<Long>()
  private val timerActive = MutableLiveData<Boolean>()

  var displayMode: DisplayModeProjects = displayModeProjects

  //---- LIVE DATA -------

  var questionTitle: LiveData<String> = Transformations.map(gameService.currentQuestion) { it?.localisedText ?: "" }
  /**
   * Integer division plus one, so 4500 ms shows "5", 3000 ms shows "4" and 0 shows "1".
   */
  var remaining: LiveData<String> = Transformations.map(timeRemainingInMillis) { ((it / 1000) + 1).toString() }

  fun subscribeForLifeLinesAvailable(): LiveData<Boolean> = gameService.showLifeLines.distinctUntilChanged()

  fun subscribeForIsEnableAudioMode(): LiveData<Boolean> = gameService.isUserEnableTriviaAudioSwitch

  /**
   * Builds a new mediator on each call; a (-1, -1) pair is not forwarded, while any other pair,
   * and null, is.
   */
  fun subscribeForWrongAnswerCheckSumAvailable(): LiveData<Pair<Int, Int>> {
    return MediatorLiveData<Pair<Int, Int>>().apply {
      addSource(gameService.wrongAnswerCheckSum) {
        if(!(it?.first == -1 && it.second == -1))
          value = it
      }
    }
  }

  // ---------

  init {
    // The service supplies the index, which must be within the current answer list or this throws.
    gameService.animateVcForAnswer = { index, vcAmount ->
      answerVMs[index].animateVC(vcAmount)
    }

    // The callback that disables every answer is registered only in MILLIONAIRE mode.
    if (displayModeProjects == DisplayModeProjects.MILLIONAIRE){
      gameService.disabledAnswerForChose = {
        answerVMs.forEach{
          it.setState(AnswerViewState.DISABLED_FOR_CHOSE)
        }
      }
    }
  }

  fun getViewQuestionDataModel(): ViewQuestionDataModel? = gameService.questionDataModel

  /**
   * Indices above 3 leave letterAnswerType as the model already had it.
   */
  private fun assignLetterType(index: Int, answerViewModel: AnswerViewModel) {
    when (index) {
      0 -> answerViewModel.letterAnswerType = LettersAnswerType.A
      1 -> answerViewModel.letterAnswerType = LettersAnswerType.B
      2 -> answerViewModel.letterAnswerType = LettersAnswerType.C
      3 -> answerViewModel.letterAnswerType = LettersAnswerType.D
    }
  }

  private fun applyPlayingState(answerViewModel: AnswerViewModel) {
    if (displayModeProjects == DisplayModeProjects.MILLIONAIRE && gameService.playerState.value == PlayerState.PLAYING) {
      answerViewModel.setState(AnswerViewState.PLAYING)
    }
  }

  /**
   * States are applied in order: FORFUN, then PLAYING in MILLIONAIRE mode, and SELECTED last, so
   * an answer already marked selected keeps SELECTED. selectedCount is only added to here, so each
   * rebuild counts selected answers again until a state change resets it.
   */
  private fun loadViewModels(answers: List<Answer>): List<AnswerViewModel> {
    val answerVMs = answers
      .mapIndexed { index, answer ->
        AnswerViewModel(answer, longAnswerEnabled).let { answerViewModel ->
          assignLetterType(index, answerViewModel)
          if (gameService.playerState.value == PlayerState.FORFUN) answerViewModel.setState(
            AnswerViewState.FORFUN)
          applyPlayingState(answerViewModel)
          answerViewModel.onAnswerSelected = {
            onAnswerClicked(index, answerViewModel)
          }

          if (answerViewModel.selected){
            answerViewModel.setState(AnswerViewState.SELECTED)
            selectedCount++
          }
          answerViewModel
        }
      }
    this.answerVMs = answerVMs

    return answerVMs
  }

  /**
   * With the double-choice life line selected, the first click selects normally while the window
   * is open; once selectedCount is non-zero, a further click picks the second answer only while
   * the service's double index is still -1.
   */
  private fun onAnswerClicked(index: Int, answerViewModel: AnswerViewModel) {
    when (displayModeProjects) {
      DisplayModeProjects.MILLIONAIRE -> {
        if (isDoubleChoseSelected()){
          if (isAnswerWindowOpen()) {
            selectAnswer(index, answerViewModel)
          }else if (gameService.userSelectedDoubleAnswerIndex == -1 ){
            selectDoubleChoseAnswer(index, answerViewModel)
          }
        }else {
          if (isRunningAndUnanswered()){
            selectAnswer(index, answerViewModel)
          }
        }
      }
      else -> {
        if (isRunningAndUnanswered()){
          selectAnswer(index, answerViewModel)
        }
      }
    }
  }

  private fun isRunningAndUnanswered(): Boolean {
    return (canPlay && selectedCount == 0 && gameService.currentQuestion.value?.state  == Question.State.RUNNING)
  }

  /**
   * Unlike isRunningAndUnanswered, this also accepts PENDING.
   */
  private fun isAnswerWindowOpen(): Boolean {
    val questionState = gameService.currentQuestion.value?.state
    return canPlay && (selectedCount == 0) &&  (questionState  == Question.State.RUNNING || questionState  == Question.State.PENDING)
  }


  /**
   * Sets the selected flag directly and leaves selectedCount untouched, so the second pick does
   * not count as a normal selection.
   */
  private fun selectDoubleChoseAnswer(index: Int, answerViewModel: AnswerViewModel) {
    answerViewModel.selected = true
    gameService.onUserSelectedAnswerDoubleChoseIndex.invoke(index)
    answerViewModel.setState(AnswerViewState.SELECTED)
  }

  private fun selectAnswer(index: Int, answerViewModel: AnswerViewModel) {
    answerViewModel.setState(
      AnswerViewState.SELECTED)
    gameService.onUserSelectedAnswerIndex.invoke(index)
    selectedCount++
  }

  /**
   * Counts as correct if the first selected model is correct or, in MILLIONAIRE mode, the answer
   * at the double index is; an empty list gives false.
   */
  private fun isAnswerCorrect(): Boolean = (answerVMs.isNotEmpty() &&
    ((answerVMs.firstOrNull { it.selected }?.correct == true) || isSelectedAnswerCorrect()))

  private fun startTimer() {
    // Any earlier countdown is cancelled so only one timer drives timeRemainingInMillis. A missing
    // duration yields a zero-length countdown, and ticks arrive every 10 ms.
    countDownTimer?.cancel()
    countDownTimer = object : CountDownTimer(gameService.currentQuestion.value?.duration ?: 0L, 10L) {
      override fun onTick(millisUntilFinished: Long) {
        timeRemainingInMillis.value = millisUntilFinished
        this@QuestionViewModel.onTimerTick(millisUntilFinished)
      }

      override fun onFinish() {
        // Setting zero on finish lets the elapsed percentage reach 100.
        timeRemainingInMillis.value = 0L
        gameService.onTimerExpired.invoke()
      }
    }
    countDownTimer?.start()
  }

  fun getAnswerResults(): LiveData<List<AnswerViewModel>> {
    // switchMap drops the previous question's answers source, and each emission from the new one
    // rebuilds the models with result states.
    return Transformations.switchMap(gameService.currentQuestion) {
      it?.let { question -> Transformations.map(question.internalAnswers) { answers -> updateAnswerStates(answers) } }
    }
  }

  fun getAnswersForQuestion(): LiveData<List<AnswerViewModel>> {
    // Emits null when there is no current question.
    return Transformations.map(gameService.currentQuestion) {
      it?.let { question ->
        loadViewModels(question.answers)
      }
    }
  }

  fun getElapsedTimePercentage(): LiveData<Double> =
    Transformations.map(timeRemainingInMillis) {
      val duration = gameService.currentQuestion.value?.duration
      // Example: duration 20000 and 5000 ms remaining gives 100 - 25 = 75.0; a null duration emits
      // null.
      duration?.let { total -> 100.0 - (it.toDouble() / total) * 100.0 }
    }

  /**
   * Mapping has the side effect of setting canPlay: the four listed states disallow clicks and
   * every other state allows them.
   */
  fun getParticipantState(): LiveData<PlayerState> {
    return Transformations.map(gameService.playerState) {
      when (it) {
        PlayerState.ELIMINATION,
        PlayerState.ELIMINATION_SILENT,
        PlayerState.GUEST,
        PlayerState.RESULT -> {
          canPlay = false
        }
        else -> {
          canPlay = true
        }
      }
      it
    }
  }

  fun getPlayForFunAnswers(): LiveData<List<AnswerViewModel>> {
    // Emits a list only for FORFUN players while the question is RUNNING, and null otherwise.
    return Transformations.map(gameService.playerState) {state ->
      if ( state == PlayerState.FORFUN && gameService.currentQuestion.value?.state  == Question.State.RUNNING ){
        this@QuestionViewModel.gameService.currentQuestion.value?.answers?.let {
          loadViewModels(it)
        }
      }else {
        null
      }
    }
  }

  fun getQuestionIndicator(): LiveData<ClockState> = clockState


  fun getQuestionState(): LiveData<Question.State> {
    return Transformations.switchMap(gameService.currentQuestion) { question ->
      question?.let { Transformations.map(it.internalState) { state -> handleStateChange(state) } }
    }
  }

  /**
   * Runs inside the mapped LiveData, so these side effects happen only while getQuestionState is
   * observed.
   */
  private fun handleStateChange(state: Question.State): Question.State {
    when (state) {
      Question.State.RUNNING -> {
        selectedCount = 0
        timerActive.value = true
        clockState.value = ClockState.PROGRESS
        startTimer()
      }
      Question.State.RESULTS -> {
        // Hides both timer views; the countdown itself is not cancelled here.
        timerActive.value = false
        clockState.value = if (isAnswerCorrect()) ClockState.CORRECT else ClockState.INCORRECT
      }
      Question.State.PENDING -> {
        // Keeping the count while double choice is active stops a normal reselection after the
        // first pick.
        if (!isDoubleChoseSelected()) selectedCount = 0
      }
      Question.State.DISABLED -> {
        selectedCount = 0
      }
      else -> {}
    }
    return state
  }

  // True when the double-choice life line in the list is selected.
  private fun isDoubleChoseSelected(): Boolean {
    // The last DOUBLE_CHOSE entry in the list decides; a null list or no such entry gives false.
    var isSelected = false

    gameService.updateLiveLinesState.value?.forEach {
      isSelected = when (it.btnState.typeBtn) {
        LiveLinesBtnTypes.DOUBLE_CHOSE -> it.btnState.viewState == LifeLinesBtnViewState.SELECTED
        else -> isSelected
      }
    }

    return isSelected
  }

  fun getTimerVisibility(): LiveData<Boolean> {
    // displayMode is read at each emission, so only one of the two timers can show for a given
    // mode.
    return Transformations.map(timerActive) { it && displayMode != DisplayModeProjects.MILLIONAIRE }
  }

  fun getSecondaryTimerVisibility(): LiveData<Boolean> {
    return Transformations.map(timerActive) { it && displayMode == DisplayModeProjects.MILLIONAIRE }
  }

  /**
   * Cases are checked in order, so the double-choice index is marked INCORRECT only when it is not
   * correct. Example: correct at 2, selected 0, double index 1 gives INCORRECT, INCORRECT,
   * CORRECT, NEUTRAL.
   */
  private fun updateAnswerStates(answers: List<Answer>): List<AnswerViewModel> {
    answerVMs = loadViewModels( answers)
    answerVMs.forEachIndexed { index, answerViewModel ->
      answerViewModel.setState(when {
        answerViewModel.correct && answerViewModel.selected -> AnswerViewState.CORRECT_SELECTED
        answerViewModel.correct && !answerViewModel.selected -> AnswerViewState.CORRECT
        answerViewModel.selected && !answerViewModel.correct -> AnswerViewState.INCORRECT
        isDoubleChoseIndex(index) -> AnswerViewState.INCORRECT
        else -> AnswerViewState.NEUTRAL
      })
    }

    return answerVMs
  }


  private fun isDoubleChoseIndex(index: Int): Boolean {
    // The -1 sentinel never equals a list index, so no answer matches before a second pick.
    return displayModeProjects == DisplayModeProjects.MILLIONAIRE && index == gameService.userSelectedDoubleAnswerIndex
  }

  private fun isSelectedAnswerCorrect() : Boolean{
    var rt = false
    when (displayModeProjects) {
      DisplayModeProjects.MILLIONAIRE -> {
        val userSelectedDoubleAnswerIndex = gameService.userSelectedDoubleAnswerIndex
        // The bounds check keeps a stale index from a longer list from throwing; outside
        // MILLIONAIRE this is always false.
        if (userSelectedDoubleAnswerIndex != -1 && (userSelectedDoubleAnswerIndex < answerVMs.size)) {
          rt = answerVMs[userSelectedDoubleAnswerIndex].correct
        }
      }
      else -> {}
    }
    return rt
  }

  val isLongAnswerEnabled: Boolean
    get() = longAnswerEnabled

  private fun onTimerTick(millis: Long) {
    gameService.onTimerTick.invoke(millis)
  }

  override fun onCleared() {
    // Cancelling stops ticks from writing to LiveData or calling the service after the ViewModel
    // is cleared.
    countDownTimer?.cancel()
    countDownTimer = null
    super.onCleared()
  }
}
