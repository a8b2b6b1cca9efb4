/*
 * Enumerates six vote display states, each with or without a selection.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class VoteViewState {
    NONE,
    PENDING,
    PENDING_SELECTION,
    RESULT,
    RESULT_SELECTION,
    DISABLED
}
