package co.evrato.fancompanion.data

import androidx.annotation.BoolRes
import androidx.annotation.StringRes

/**
 * The app's stored values (the "shar_pref" preferences shared with PrefsTools), the remote settings
 * (AppSettings) and the app's own resources, behind one interface.
 */
interface DataStorageRepository {

    /** A text of the remote settings, "" when absent. */
    fun getStringFromSettings(key: String): String

    /** A stored text, "" when absent. */
    fun getStringFromStorage(key: String): String

    fun writeStringToStorage(key: String, value: String?)

    fun getBooleanFromStorage(key: String): Boolean

    fun writeBooleanToStorage(key: String, value: Boolean)

    fun getIntFromStorage(key: String): Int

    fun writeIntToStorage(key: String, value: Int)

    fun getLongFromStorage(key: String): Long

    fun removeFromStorage(key: String)

    fun getStringFromAndroidResource(@StringRes key: Int): String

    fun getBooleanFromAndroidResource(@BoolRes key: Int): Boolean
}
