/*
 * Enumerates a player's game outcome: winner, loser, or none.
 */
package uk.co.evrato.gslgameengine.model.enums

enum class GameResultType {
    WINNER, LOSER, NONE
}
