/*
 * Enumerates the nine states that an answer option's view can take.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class AnswerViewState {
    CORRECT,
    INCORRECT,
    NEUTRAL,
    SELECTED,
    CORRECT_SELECTED,
    NONE,
    FORFUN,
    DISABLED_FOR_CHOSE,
    PLAYING
}
