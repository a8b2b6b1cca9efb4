/*
 * Maps an on-demand question that Gson reads through the SerializedName keys, and keeps its state
 * and option list in LiveData for observers.
 */
package uk.co.evrato.gslgameengine.model.entity

import androidx.lifecycle.MutableLiveData
import com.google.gson.annotations.SerializedName

data class QuestionOnDemand(
    @SerializedName("question_id")
    val id: Int,
    @SerializedName("question_text")
    val text: String,
    @SerializedName("question_order")
    val order: Int,
    @SerializedName("question_credits")
    val credits: Double,
    @SerializedName("successRate")
    val successRate: Double,
    @SerializedName("options")
    var options: List<OnDemandOption>,
    var questionDuration: Long
) {
    enum class State {
        DISABLED,
        RUNNING,
        RESULTS,
        PENDING
    }

    /**
     * Because these holders are declared in the class body, they stay out of the data class's
     * equals, hashCode and copy.
     */
    internal val internalState: MutableLiveData<State> = MutableLiveData()
    internal val internalAnswers: MutableLiveData<List<OnDemandOption>> = MutableLiveData()

    var answers = options
        set(value) {
            field = value
            internalAnswers.value = value
        }

    /**
     * Reads return null until a state is first set; writes go through setValue, which LiveData
     * accepts only on the main thread.
     */
    var state: State?
        get() = internalState.value
        set(value) { internalState.value = value }
}
