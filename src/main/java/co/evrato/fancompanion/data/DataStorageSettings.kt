/*
 * Routes strings, ints and longs through the PrefsTools helpers, while booleans and removals use
 * the preferences object PrefsTools returns. Settings texts come from AppSettings and resources
 * from the resource manager.
 */
package co.evrato.fancompanion.data

import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.util.AndroidResourceManager
import co.evrato.mercury.tools.PrefsTools

/**
 * Stores values in the same preferences file as PrefsTools, with the same types, so values written
 * through either are read through the other.
 */
class DataStorageSettings(private val androidResourceManager: AndroidResourceManager) : DataStorageRepository {

    /**
     * A getter, so each access asks PrefsTools again rather than keeping a reference.
     */
    private val preferences
        get() = PrefsTools.getPreferences()

    override fun getStringFromSettings(key: String): String = AppSettings.getString(key) ?: ""

    override fun getStringFromStorage(key: String): String = PrefsTools.readString(key)

    override fun writeStringToStorage(key: String, value: String?) = PrefsTools.writeString(key, value)

    /**
     * A key that holds a value of another type makes getBoolean throw ClassCastException; that
     * case reads as false, like a missing key.
     */
    override fun getBooleanFromStorage(key: String): Boolean = try {
        preferences.getBoolean(key, false)
    } catch (e: ClassCastException) {
        false
    }

    override fun writeBooleanToStorage(key: String, value: Boolean) {
        // apply updates the in-memory value at once and writes it to disk in the background.
        preferences.edit().putBoolean(key, value).apply()
    }

    override fun getIntFromStorage(key: String): Int = PrefsTools.readInt(key)

    override fun writeIntToStorage(key: String, value: Int) = PrefsTools.writeInt(key, value)

    override fun getLongFromStorage(key: String): Long = PrefsTools.readLong(key)

    override fun removeFromStorage(key: String) {
        preferences.edit().remove(key).apply()
    }

    override fun getStringFromAndroidResource(key: Int): String = androidResourceManager.getString(key)

    override fun getBooleanFromAndroidResource(key: Int): Boolean = androidResourceManager.getBoolean(key)
}
