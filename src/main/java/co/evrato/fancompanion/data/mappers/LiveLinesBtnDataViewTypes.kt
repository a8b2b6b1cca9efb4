/*
 * App-side lifeline types that Gson reads and writes under their own constant names.
 */
package co.evrato.fancompanion.data.mappers

import com.google.gson.annotations.SerializedName

enum class LiveLinesBtnDataViewTypes {
    @SerializedName("FIFTY_ON_FIFTY")
    FIFTY_ON_FIFTY,
    @SerializedName("DOUBLE_CHOSE")
    DOUBLE_CHOSE,
    @SerializedName("AUDIENCE")
    AUDIENCE
}
