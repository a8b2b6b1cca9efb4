/*
 * Selected lifeline button in Gson JSON form, where the keys cross the field names: state is
 * written as lifeLinesBtnViewState and typeBtn as lifeLinesBtnViewType.
 */
package co.evrato.fancompanion.data.mappers

import com.google.gson.annotations.SerializedName
import uk.co.evrato.gslgameengine.model.enums.LifeLinesBtnViewState

data class LiveLinesSelectedBtnData (
    @SerializedName("lifeLinesBtnViewState")
    val state: LiveLinesBtnDataViewTypes,
    @SerializedName("lifeLinesBtnViewType")
    val typeBtn: LifeLinesBtnViewState,
    @SerializedName("eventId")
    val eventId: String = ""
)
