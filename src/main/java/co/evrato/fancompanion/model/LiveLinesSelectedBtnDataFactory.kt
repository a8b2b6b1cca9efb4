/*
 * Builds the default parameters for each lifeline button (audience, double choice and
 * fifty-fifty), and each one starts in the NORMAL view state. The three methods differ only in the
 * LiveLinesBtnTypes value they pass. Each call builds a new LifeLinesBtnParameters instead of
 * handing back a shared one. The factory keeps no state, so @Reusable lets Dagger cache and share
 * an instance.
 */
package co.evrato.fancompanion.model

import dagger.Reusable
import javax.inject.Inject
import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState
import uk.co.evrato.gslgameengine.model.enums.LiveLinesBtnTypes

@Reusable
class LiveLinesSelectedBtnDataFactory @Inject constructor() {

    /**
     * Returns the audience lifeline button in the NORMAL state.
     */
    fun creteLifeLinesAudienceDefault(): LifeLinesBtnParameters {
        return LifeLinesBtnParameters(
                LifeLinesBtnParameters.LifeLinesBtnState(
                        LifeLinesBtnViewState.NORMAL,
                        LiveLinesBtnTypes.AUDIENCE
                )
        )
    }

    /**
     * Returns the DOUBLE_CHOSE lifeline button in the NORMAL state.
     */
    fun creteLifeLinesDoubleChoseDefault(): LifeLinesBtnParameters {
        return LifeLinesBtnParameters(
                LifeLinesBtnParameters.LifeLinesBtnState(
                        LifeLinesBtnViewState.NORMAL,
                        LiveLinesBtnTypes.DOUBLE_CHOSE
                )
        )
    }

    /**
     * Returns the FIFTY_ON_FIFTY lifeline button in the NORMAL state.
     */
    fun creteLifeLinesFiftyOnFiftyDefault(): LifeLinesBtnParameters {
        return LifeLinesBtnParameters(
                LifeLinesBtnParameters.LifeLinesBtnState(
                        LifeLinesBtnViewState.NORMAL,
                        LiveLinesBtnTypes.FIFTY_ON_FIFTY
                )
        )
    }

}
