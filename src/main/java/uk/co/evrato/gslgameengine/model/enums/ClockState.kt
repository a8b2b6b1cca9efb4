/*
 * Enumerates three clock states: correct, incorrect, or in progress.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class ClockState {
    CORRECT,
    INCORRECT,
    PROGRESS
}
