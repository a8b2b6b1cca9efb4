/*
 * Packs a lifeline button's selected flag, enabled flag and type into a LifeLinesBtnDataState,
 * passing them through in that order.
 */
package uk.co.evrato.gslgameengine.viewmodel

import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnDataState
import uk.co.evrato.gslgameengine.model.enums.LiveLinesBtnTypes

class LifeLinesBtnDataFactory {
    fun create(isSelected: Boolean, isEnabled: Boolean, typeBtn: LiveLinesBtnTypes):
            LifeLinesBtnDataState {
        return LifeLinesBtnDataState(isSelected, isEnabled, typeBtn)
    }
}
