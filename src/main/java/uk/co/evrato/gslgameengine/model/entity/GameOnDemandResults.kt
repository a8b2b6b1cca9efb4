package uk.co.evrato.gslgameengine.model.entity

/**
 * Contains data about a replayable game
 */
class GameOnDemandResults(
    val credits: String,
    val questionsTotal: Int,
    val questionsCorrect: Int,
    var isLiveShowEnable: Boolean
)
