/*
 * Maps a possibly null question to its text, giving an empty string when there is none.
 */
package uk.co.evrato.gslgameengine.viewmodel

import androidx.arch.core.util.Function

import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand

object QuestionTextFunction : Function<QuestionOnDemand?, String> {
  override fun apply(question: QuestionOnDemand?): String {
    return question?.text ?: ""
  }
}
