/*
 * The request body that pairs a signature and timestamp with the list of chosen question/option
 * answers.
 */
package co.evrato.fancompanion.model

import androidx.annotation.Keep

@Keep
class GameOnDemandResultsRequest(
        val signature: String,
        val timestamp: Long,
        val answers: List<Option>
)
