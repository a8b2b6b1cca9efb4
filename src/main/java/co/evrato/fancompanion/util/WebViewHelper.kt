package co.evrato.fancompanion.util

import android.text.TextUtils
import co.evrato.fancompanion.data.DataStorageRepository

class WebViewHelper(private val dataStorageRepository: DataStorageRepository) {

    companion object {
        /**
         * Always returns null, whatever the stored settings hold.
         */
        fun getUserAgentIfAvailable(): String? {
            return null
        }

    }

    /**
     * Get a user agent to load in the web view if available.
     */
    fun getUserAgent(): String {
        return dataStorageRepository.getStringFromSettings("user_agent_for_webviews")
    }

    /**
     * Check if there is a user agent to load in the web view if available.
     */
    fun isUserAgentAvailable(): Boolean {
        // An empty stored value counts as no user agent, while getUserAgent still returns it
        // unchanged.
        return !TextUtils.isEmpty(dataStorageRepository.getStringFromSettings("user_agent_for_webviews"))
    }

}
