/*
 * Wraps one OnDemandOption for display. Its fields are copied at construction, the view state is
 * set through setState, and a currency amount is set through animateVC. Taps reach the owner
 * through the onAnswerSelected callback.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import uk.co.evrato.gslgameengine.model.entity.OnDemandOption
import uk.co.evrato.gslgameengine.model.enums.OnDemandOptionViewState

class OnDemandOptionViewModel(option: OnDemandOption) {
    private val viewState = MutableLiveData<OnDemandOptionViewState>()

    val state: LiveData<OnDemandOptionViewState>
        get() = viewState

    private val virtualCurrencyAmount = MutableLiveData<String>()

    var title = option.text
    var votes = option.votes.toString()
    var percent = option.percentage
    var correct = option.isCorrect
    var selected = option.selectedByUser

    var virtualCurrency: LiveData<String> = Transformations.map(virtualCurrencyAmount) { it }

    /**
     * Defaults to a no-op, so answerQuestion does nothing until the owner assigns this.
     */
    var onAnswerSelected: () -> Unit = {}

    fun animateVC(amount: String) {
        virtualCurrencyAmount.value = amount
    }

    fun answerQuestion() {
        onAnswerSelected.invoke()
    }

    /**
     * Each read builds a new mapped LiveData, so an observer should keep the one it got.
     */
    val answerAnim: LiveData<String>
        get() = Transformations.map(virtualCurrencyAmount) { it }

    fun setState(newState: OnDemandOptionViewState) {
        viewState.value = newState
    }
}
