/*
 * Keeps per-game state in memory: the last player state, a list of reached-question counts for
 * each question id, and three lifeline button parameter objects. The button objects are built once
 * from the factory at construction. The write methods change those objects in place, so anyone
 * holding a reference sees the new view state. clear() empties only the question counts; the
 * player state and button states stay as they are.
 */
package co.evrato.fancompanion.data.cache

import co.evrato.fancompanion.model.LiveLinesSelectedBtnDataFactory
import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState
import uk.co.evrato.gslgameengine.model.enums.PlayerState

class GameActivityCache(factory: LiveLinesSelectedBtnDataFactory) {
    private var playerState: PlayerState? = null
    /**
     * Keys are question ids; LinkedHashMap keeps the order in which ids were first added.
     */
    private val cacheCountOfReachedQuestion = LinkedHashMap<Int, ArrayList<Int>>()

    val lifeLinesAudience: LifeLinesBtnParameters = factory.creteLifeLinesAudienceDefault()

    val lifeLinesDoubleChose: LifeLinesBtnParameters =
        factory.creteLifeLinesDoubleChoseDefault()

    val lifeLinesFiftyOnFifty: LifeLinesBtnParameters =
        factory.creteLifeLinesFiftyOnFiftyDefault()

    fun getPlayerState(): PlayerState? = playerState

    fun setPlayerState(state: PlayerState) {
        playerState = state
    }

    /**
     * Appends instead of replacing. After put(3, 1) and then put(3, 2), getValuesByKey(3) returns
     * [1, 2]. The method builds a fresh list and writes that list back under the key.
     */
    fun putCountOfReachedQuestion(idQuestion: Int, countRich: Int) {
        val result = getValuesByKey(idQuestion)
        result.add(countRich)
        cacheCountOfReachedQuestion[idQuestion] = result
    }

    fun writeLifeLinesAudience(state: LifeLinesBtnViewState) {
        // The field is a val, so only its nested view state changes; the object itself is never
        // replaced.
        lifeLinesAudience.btnState.viewState = state
    }

    fun writeLifeLinesDoubleChose(state: LifeLinesBtnViewState) {
        lifeLinesDoubleChose.btnState.viewState = state
    }

    fun writeLifeLinesFiftyOnFifty(state: LifeLinesBtnViewState) {
        lifeLinesFiftyOnFifty.btnState.viewState = state
    }

    // Returns a copy of the counts stored for the given question.
    fun getValuesByKey(key: Int): ArrayList<Int> {
        // An unknown key yields an empty list, never null.
        val result = arrayListOf<Int>()
        if (cacheCountOfReachedQuestion.containsKey(key)) {
            cacheCountOfReachedQuestion[key]?.let {
                result.addAll(it)
            }
        }
        return result
    }

    fun clear() {
        cacheCountOfReachedQuestion.clear()
    }
}
