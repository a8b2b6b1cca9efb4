/*
 * Carries video stream settings and switch labels between Android components by flattening them
 * into a Parcel and rebuilding them through CREATOR.
 */
package uk.co.evrato.gslgameengine.model.entity

import android.os.Parcel
import android.os.Parcelable

data class VideoStreamParams (val backendUri: String,
                              val roomID: String,
                              val screenWidth: Int,
                              val isVideoSwitchEnable: Boolean,
                              val textVideoSwitchLabel: String,
                              val textTriviaAudioTitle: String,
                              val textAudioSwitchLabel: String
): Parcelable {
    /**
     * Reads fields in exactly the order that writeToParcel writes them, so changing one order
     * without the other shifts every later value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backendUri)
        parcel.writeString(roomID)
        parcel.writeInt(screenWidth)
        // The Boolean travels as a byte, 1 for true and 0 for false, and the reader treats any
        // nonzero byte as true.
        parcel.writeByte(if (isVideoSwitchEnable) 1 else 0)
        parcel.writeString(textVideoSwitchLabel)
        parcel.writeString(textTriviaAudioTitle)
        parcel.writeString(textAudioSwitchLabel)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this static CREATOR field by name to rebuild single instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<VideoStreamParams> {
        override fun createFromParcel(parcel: Parcel): VideoStreamParams {
            return VideoStreamParams(parcel)
        }

        override fun newArray(size: Int): Array<VideoStreamParams?> {
            return arrayOfNulls(size)
        }
    }
}
