/*
 * Holds the question list that is filled from the "data" key of a JSON payload.
 */
package co.evrato.fancompanion.model

import com.google.gson.annotations.SerializedName
import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand

class GameOnDemandData {
    @SerializedName("data")
    val gameArray: ArrayList<QuestionOnDemand> = arrayListOf()
}
