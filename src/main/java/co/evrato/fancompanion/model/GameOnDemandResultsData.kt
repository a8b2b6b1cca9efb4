/*
 * A result payload with status and message, plus a nested block of correct, total and credit
 * values, all held as Double.
 */
package co.evrato.fancompanion.model

import androidx.annotation.Keep

@Keep
class GameOnDemandResultsData(
        val status: String,
        val message: String,
        val data: Data
) {

    @Keep
    class Data(
            val correct: Double,
            val all: Double,
            val credits: Double
    )
}
