/*
 * Holds one vote's text, answer options and duration, and publishes each later reassignment of
 * votes and state to LiveData for observers.
 */
package uk.co.evrato.gslgameengine.model.entity

import androidx.lifecycle.MutableLiveData
import kotlin.properties.Delegates

data class Voting(
        val localisedText: String,
        var voteList: List<Answer>,
        val duration: Long
) {
    /**
     * Only reassignments reach internalVotes, so the initial voteList is not published until votes
     * is first set.
     */
    var votes: List<Answer> by Delegates.observable(voteList) { prop, old, new ->
        internalVotes.value = new
    }

    internal val internalState = MutableLiveData<State>()
    internal val internalVotes = MutableLiveData<List<Answer>>()

    /**
     * This property has no backing field, so both get and set go through internalState.
     */
    var state: State?
        set(v) {
            internalState.value = v
        }
        get() = internalState.value

    enum class State {
        DISABLED,
        RUNNING,
        RESULTS,
        PENDING
    }
}
