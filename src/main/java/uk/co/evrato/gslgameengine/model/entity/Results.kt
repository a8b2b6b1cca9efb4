/*
 * Wraps the vote count and percentage for each answer option.
 */
package uk.co.evrato.gslgameengine.model.entity

class Results(val results: List<AnswerResult>) {

    class AnswerResult(val votes: Int, val percentage: Int)
}
