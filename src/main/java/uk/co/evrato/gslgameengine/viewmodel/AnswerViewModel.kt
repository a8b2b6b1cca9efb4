package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import uk.co.evrato.gslgameengine.model.entity.Answer
import uk.co.evrato.gslgameengine.model.enums.AnswerViewState
import uk.co.evrato.gslgameengine.model.enums.LettersAnswerType

/**
 * This class is the viewModel for an Answer entity, which represents the possible response from the user to a Question.
 */
class AnswerViewModel(answer: Answer, val isLongAnswerEnabled: Boolean) {
	var title: String = answer.localisedText
	var votes: String = answer.votes.toString()
	var percent: Int = answer.percentage
	var correct: Boolean = answer.isCorrect
	var selected: Boolean = answer.selectedByUser
	var letterAnswerType: LettersAnswerType = answer.letterAnswerType

	private val viewState: MutableLiveData<AnswerViewState> = MutableLiveData()
	val state: LiveData<AnswerViewState>
		get() = viewState

	//Virtual currency amount shown for this answer
	private val virtualCurrencyAmount: MutableLiveData<String> = MutableLiveData()
	/**
	 * Both virtualCurrency and answerAnim map virtualCurrencyAmount, so one animateVC call updates
	 * both.
	 */
	var virtualCurrency:LiveData<String> = Transformations.map(virtualCurrencyAmount, VirtualCurrencyMapper.identity)
	/**
	 * Each read builds a new mapped LiveData, so observe the instance you got rather than reading
	 * again.
	 */
	val answerAnim:LiveData<String>
		get() = Transformations.map(virtualCurrencyAmount, AnswerAnimMapper.identity)

	/**
	 * Does nothing until the owner assigns a callback.
	 */
	var onAnswerSelected: () -> Unit = {}

	fun animateVC(diff: String){
		// LiveData.setValue must run on the main thread, and the same holds for setState.
		virtualCurrencyAmount.value = diff
	}

	//Method called when the user selects an Answer in the view
	fun answerQuestion() {
		onAnswerSelected()
	}

	fun setState(value: AnswerViewState){
		viewState.value = value
	}
}
