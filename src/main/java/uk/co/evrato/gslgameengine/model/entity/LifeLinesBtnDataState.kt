/*
 * Holds one lifeline button's type with its selected and enabled flags, compared by value as a
 * data class.
 */
package uk.co.evrato.gslgameengine.model.entity

import uk.co.evrato.gslgameengine.model.enums.LiveLinesBtnTypes

data class LifeLinesBtnDataState(
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val typeBtn: LiveLinesBtnTypes
)
