/*
 * Enumerates eight states that a player can be in during play.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class PlayerState {
    GUEST,
    PLAYING,
    ELIMINATION,
    ELIMINATION_SILENT,
    RESULT,
    EXTRA_LIVE,
    FORFUN,
    FORFUN_PROMPT
}
