package uk.co.evrato.gslgameengine.model.entity

import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState
import uk.co.evrato.gslgameengine.model.enums.LiveLinesBtnTypes

/**
 * Contain parameters to what life line button need to be selected
 */
class LifeLinesBtnParameters(val btnState: LifeLinesBtnState) {

    /**
     * contain parameters for the button
     * [viewState] - a state of a button
     * [typeBtn] - a type of the button
     */
    data class LifeLinesBtnState(var viewState: LifeLinesBtnViewState, var typeBtn: LiveLinesBtnTypes)


}
