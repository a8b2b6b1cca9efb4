/*
 * Enumerates answer letters A to D, with ordinals 0 to 3.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class LettersAnswerType {
    A,
    B,
    C,
    D
}
