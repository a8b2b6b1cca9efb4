/*
 * Enumerates the three states in which a lifeline button can be shown.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class LifeLinesBtnViewState {
    SELECTED,
    DISABLED,
    NORMAL
}
