package uk.co.evrato.gslgameengine.model.entity

import uk.co.evrato.gslgameengine.model.enums.LettersAnswerType

/**
 * A single point that represents possible answer for [Question]
 */
class Answer(
    val localisedText: String
) {
    /**
     * Counts start at zero and flags false; callers set them after construction.
     */
    var percentage = 0
    var votes = 0
    var isCorrect = false
    var selectedByUser = false
    var letterAnswerType = LettersAnswerType.A
}
