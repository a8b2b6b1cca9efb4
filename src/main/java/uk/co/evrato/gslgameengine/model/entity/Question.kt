/*
 * Holds a question's text, answers and duration, and publishes its state and any replacement
 * answer list through LiveData so observers see each change.
 */
package uk.co.evrato.gslgameengine.model.entity

import androidx.lifecycle.MutableLiveData

data class Question (
    val localisedText: String,
    var answerList: List<Answer>,
    val duration: Long
) {
    enum class State {
        DISABLED,
        RUNNING,
        RESULTS,
        PENDING
    }

    internal val internalState: MutableLiveData<State> = MutableLiveData()
    internal val internalAnswers: MutableLiveData<List<Answer>> = MutableLiveData()

    /**
     * Starts as the constructor list without emitting anything; only later assignments push the
     * new list to internalAnswers.
     */
    var answers = answerList
        set(value) {
            field = value
            internalAnswers.value = value
        }

    var state: State?
        get() = internalState.value
        set(value) { internalState.value = value }
}
