/*
 * Wraps the Adjust SDK: it starts the SDK with the app token from AppSettings, turns tracking on
 * or off, sends events and logs attribution changes. Disabling first queues a background request
 * asking Adjust to forget this device's id, then turns the SDK off. Debug builds use the sandbox
 * environment with verbose logs, and other builds use production with logs suppressed.
 */
package co.evrato.fancompanion.util

import android.content.Context
import co.evrato.fancompanion.common.tools.HttpTools
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.mercury.MLog
import co.evrato.mercury.tools.ThreadTools
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.LogLevel
import com.adjust.sdk.OnAttributionChangedListener
import java.util.Locale

class AdjustAnalyticsHelper constructor(private val globalHelper: GlobalHelper) {
    /**
     * Runs on a worker thread because it makes a blocking HTTP GET. Any exception is caught and
     * logged, so no error escapes to the worker.
     */
    object ForgetDeviceRunnable : Runnable {
        override fun run() {
            try {
                // Adjust never started (no app token): no device id to forget, and nothing to send.
                val adid = Adjust.getAdid() ?: return
                val urlString = String.format(
                    Locale.getDefault(),
                    "https://gdpr.adjust.com/gdpr_forget_device?s2s=1&app_token=%s&adid=%s",
                    AppSettings.getString("analytics_adjust_app_token_android"), adid
                )

                Logger.log(TAG, "forgotCurrentDevice: $urlString")
                // first holds the response code and second the body; both are only logged.
                val response = HttpTools.httpGetExtra(urlString)
                Logger.log(TAG, "forgotCurrentDevice response code: " + response.first)
                Logger.log(TAG, "forgotCurrentDevice response: " + response.second)
            } catch (e: Exception) {
                Logger.log(TAG, "forgotCurrentDevice exception: $e")
            }
        }
    }

    private fun forgetCurrentDevice() {
        ThreadTools.getWorker().execute(ForgetDeviceRunnable)
    }

    fun disableAnalytics() {
        // The forget request is only queued here, and the runnable runs later on the worker
        // thread.
        forgetCurrentDevice()
        Adjust.setEnabled(false)
    }

    fun enableAnalytics() {
        Adjust.setEnabled(true)
    }

    fun initAdjustAnalytics(appContext: Context) {
        val tokenId = AppSettings.getString("analytics_adjust_app_token_android")
        val environment =
            if (globalHelper.isDebug) AdjustConfig.ENVIRONMENT_SANDBOX else AdjustConfig.ENVIRONMENT_PRODUCTION
        // The final true lets the SUPRESS log level set below take effect.
        val config = AdjustConfig(appContext, tokenId, environment, true)
        config.setLogLevel(if (globalHelper.isDebug) LogLevel.VERBOSE else LogLevel.SUPRESS)
        config.setOnAttributionChangedListener(AttributionLogger)
        Adjust.onCreate(config)
    }

    fun trackEvent(eventToken: String) {
        Adjust.trackEvent(AdjustEvent(eventToken))
    }

    object AttributionLogger : OnAttributionChangedListener {
        override fun onAttributionChanged(attribution: AdjustAttribution?) {
            MLog.d(TAG, "onAttributionChanged: ${attribution?.toString() ?: "attribution is empty"}")
        }
    }

    companion object {
        private val TAG = AdjustAnalyticsHelper::class.java.simpleName
    }
}
