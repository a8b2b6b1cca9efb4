package uk.co.evrato.gslgameengine.model.entity

import uk.co.evrato.gslgameengine.model.enums.GameResultType

/**
 * A single point that represents game result
 */
class GameResults(
    val winners: List<Winner>,
    val winners_count: Int,
    val prize: String,
    val total_prize: String,
    val displayDuration: Long,
    val state: GameResultType,
    val vcForGame: String
)
