/*
 * Converts a selected lifeline button between the engine's LifeLinesBtnParameters and the app's
 * LiveLinesSelectedBtnData, with toBtnType and toViewType translating the two enums constant by
 * constant.
 */
package co.evrato.fancompanion.data.mappers

import dagger.Reusable
import javax.inject.Inject
import uk.co.evrato.gslgameengine.model.entity.LifeLinesBtnParameters
import uk.co.evrato.gslgameengine.model.enums.LiveLinesBtnTypes

@Reusable
class LifeLinesMapper @Inject constructor() {

    /**
     * The fields cross over: the engine's typeBtn is translated into state, while viewState passes
     * unchanged into typeBtn; eventId comes from the caller.
     */
    fun mapTo(selectedBtn: LifeLinesBtnParameters, eventId: String): LiveLinesSelectedBtnData {
        return LiveLinesSelectedBtnData(
            state = toViewType(selectedBtn.btnState.typeBtn),
            typeBtn = selectedBtn.btnState.viewState,
            eventId = eventId
        )
    }

    /**
     * Undoes mapTo, but the result holds no eventId, so a round trip drops it.
     */
    fun mapFrom(selectedBtn: LiveLinesSelectedBtnData): LifeLinesBtnParameters {
        return LifeLinesBtnParameters(
            btnState = LifeLinesBtnParameters.LifeLinesBtnState(
                viewState = selectedBtn.typeBtn,
                typeBtn = toBtnType(selectedBtn.state)
            )
        )
    }

    /**
     * Exhaustive when with no else, so a new constant in either enum stops compilation until both
     * converters map it.
     */
    fun toBtnType(viewType: LiveLinesBtnDataViewTypes): LiveLinesBtnTypes {
        return when(viewType) {
            LiveLinesBtnDataViewTypes.FIFTY_ON_FIFTY -> LiveLinesBtnTypes.FIFTY_ON_FIFTY
            LiveLinesBtnDataViewTypes.AUDIENCE -> LiveLinesBtnTypes.AUDIENCE
            LiveLinesBtnDataViewTypes.DOUBLE_CHOSE -> LiveLinesBtnTypes.DOUBLE_CHOSE
        }
    }

    fun toViewType(btnType: LiveLinesBtnTypes): LiveLinesBtnDataViewTypes {
        return when(btnType) {
            LiveLinesBtnTypes.FIFTY_ON_FIFTY -> LiveLinesBtnDataViewTypes.FIFTY_ON_FIFTY
            LiveLinesBtnTypes.AUDIENCE -> LiveLinesBtnDataViewTypes.AUDIENCE
            LiveLinesBtnTypes.DOUBLE_CHOSE -> LiveLinesBtnDataViewTypes.DOUBLE_CHOSE
        }
    }

}
