/*
 * Enumerates six display states for an on-demand answer option.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class OnDemandOptionViewState {
    CORRECT_SELECTED,
    CORRECT,
    INCORRECT,
    NEUTRAL,
    SELECTED,
    NONE
}
