/*
 * Wraps one answer for a vote option view: title, percentage and selection are copied at
 * construction, display state goes through LiveData, and taps go to an assignable callback.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import uk.co.evrato.gslgameengine.model.entity.Answer
import uk.co.evrato.gslgameengine.model.enums.VoteViewState

class VoteViewModel(
    answer: Answer,
    private val longAnswerEnabled: Boolean) {

    private val state = MutableLiveData<VoteViewState>()
    var title = answer.localisedText
    var percent = answer.percentage
    var selected = answer.selectedByUser
    /**
     * Defaults to a no-op, so selectVoteOption does nothing until the owner assigns a handler.
     */
    var onOptionSelected: () -> Unit = {}

    fun isLongAnswerEnabled(): Boolean = longAnswerEnabled

    fun getState(): LiveData<VoteViewState> = state

    fun selectVoteOption() {
        onOptionSelected()
    }

    fun setState(newState: VoteViewState) {
        state.value = newState
    }
}
