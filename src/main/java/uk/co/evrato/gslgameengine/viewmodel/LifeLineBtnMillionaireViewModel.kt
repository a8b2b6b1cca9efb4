/*
 * Holds enable and selection flags for the three Millionaire lifelines: fifty-fifty, ask the
 * audience and double choice. Each private MutableLiveData is exposed once read-only and once
 * writable under a set… name, so other code can write enable flags and selections while views
 * observe the same objects. Each click handler returns early if any lifeline is already selected
 * or the current question isn't running. Otherwise it fires its service callbacks and marks its
 * own selection flag. The lifeline button list comes straight from the service.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.service.GameService

class LifeLineBtnMillionaireViewModel(private val gameService: GameService) {


    /**
     * Start with no value, so a check like value == true is false until something writes them, and
     * an unset flag counts as not selected.
     */
    private val stateEnableFiftyOnFifty: MutableLiveData<Boolean> = MutableLiveData()
    private val stateEnableDoubleChose: MutableLiveData<Boolean> = MutableLiveData()
    private val stateEnableAskAudience: MutableLiveData<Boolean> = MutableLiveData()

    private val selectedFiftyOnFifty: MutableLiveData<Boolean> = MutableLiveData()
    private val selectedDouble: MutableLiveData<Boolean> = MutableLiveData()
    private val selectedAudience: MutableLiveData<Boolean> = MutableLiveData()


    // lifelines only react while the current question is running
    fun isCurrentQuestionRunning(): Boolean {
        // False when there is no current question.
        return gameService.currentQuestion.value?.state === Question.State.RUNNING
    }

    val sateEnableIv50or50LifeLine: LiveData<Boolean>
        get() = stateEnableFiftyOnFifty


    val sateEnableIvAudienceAnswerLifeLine: LiveData<Boolean>
        get() = stateEnableAskAudience

    val sateEnableIvDoubleAnswerLifeLine: LiveData<Boolean>
        get() = stateEnableDoubleChose


    /**
     * Writable views of the same objects the isSelected… getters return, so a write here reaches
     * their observers and the click guards.
     */
    val setSelectedAskAudience: MutableLiveData<Boolean>
        get() = selectedAudience

    val setSelectedDoubleChose: MutableLiveData<Boolean>
        get() = selectedDouble

    val setSelectedFiftyOnFifty: MutableLiveData<Boolean>
        get() = selectedFiftyOnFifty

    val setStateEnableAskAudience: MutableLiveData<Boolean>
        get() = stateEnableAskAudience

    val setStateEnableDoubleChose: MutableLiveData<Boolean>
        get() = stateEnableDoubleChose

    val setStateEnableFiftyOnFifty: MutableLiveData<Boolean>
        get() = stateEnableFiftyOnFifty

    val isSelectedAudienceLifeLine: LiveData<Boolean>
        get() = selectedAudience

    val isSelectedDoubleLifeLine: LiveData<Boolean>
        get() = selectedDouble

    val isSelectedFiftyOnFiftyLifeLine: LiveData<Boolean>
        get() = selectedFiftyOnFifty

    @Suppress("unused")
    fun onClickIv50on50LiveLine() {
        // Checks the values already applied. Flags are set synchronously, so a later tap sees them.
        if (selectedFiftyOnFifty.value == true || selectedDouble.value == true || selectedAudience.value == true || !isCurrentQuestionRunning()) return;
        //send event 50/50 lifeline
        gameService.hideWrongAnswers.invoke()
        // Set after the service is told, so observers see the selection once the lifeline has
        // been sent.
        selectedFiftyOnFifty.value = true
    }

    @Suppress("unused")
    fun onClickIvAudienceAnswerLiveLine() {
        // Same guard as the fifty-fifty handler: once any one lifeline is selected, all three are
        // blocked unless a flag is reset through the writable properties.
        if (selectedAudience.value == true || selectedDouble.value == true || selectedFiftyOnFifty.value == true || !isCurrentQuestionRunning()) return;
        // Two service callbacks fire, disabledAnswerForChose first and then the ask-audience one,
        // before the selection is marked.
        gameService.disabledAnswerForChose.invoke()
        //send event ask audience lifeline
        gameService.onAskAudienceAnswerSelected.invoke()
        selectedAudience.value = true
    }

    @Suppress("unused")
    fun onClickIvDoubleChoseLifeLine() {

        if (selectedDouble.value == true || selectedFiftyOnFifty.value == true || selectedAudience.value == true || !isCurrentQuestionRunning()) return;
        //send event double chose lifeline
        gameService.onDoubleChoseSelected.invoke()
        // Assigning value calls setValue, so these handlers must run on the main thread.
        selectedDouble.value = true
    }

    /**
     * Passes the service stream through directly; the local enable and selection flags are not
     * merged into it.
     */
    fun subscribeLifeLinesSelectedBtn(): LiveData<List<LifeLinesBtnParameters>> {
        return gameService.updateLiveLinesState
    }

}
