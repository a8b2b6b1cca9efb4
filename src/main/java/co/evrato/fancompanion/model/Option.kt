/*
 * One answer: a question id with its chosen option id, sent inside GameOnDemandResultsRequest.
 */
package co.evrato.fancompanion.model

import androidx.annotation.Keep

@Keep
class Option(
        val question_id: Int,
        val option_id: Int
)
