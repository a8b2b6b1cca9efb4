/*
 * Serves as the common base for the app's activities. On creation it asks the application's Dagger
 * component factory to inject its fields, and it exposes helpers and services through small
 * accessor methods. Most dependencies are held as dagger.Lazy, so each one is only built when its
 * accessor is first called. It also keeps session bookkeeping in a private shared preferences
 * file: calculateStartSession counts sessions and stamps the start time, and onStop turns that
 * stamp into a session length.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import co.evrato.fancompanion.GATracker
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.model.injection.DaggerComponentFactory
import co.evrato.fancompanion.model.service.TrackingService
import co.evrato.fancompanion.util.AdjustAnalyticsHelper
import co.evrato.fancompanion.util.DateFormatter
import co.evrato.fancompanion.util.DeepLinksHelper
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate
import co.evrato.fancompanion.util.GlobalHelper
import co.evrato.fancompanion.util.LobbyHelper
import co.evrato.fancompanion.util.NotificationsHelper
import co.evrato.fancompanion.util.WebViewHelper
import dagger.Lazy
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

abstract class BaseActivity : AppCompatActivity() {
    @Inject
    lateinit var globalHelper: GlobalHelper

    @Inject
    lateinit var trackingServiceGet: Lazy<TrackingService>

    /**
     * The first call creates the TrackingService, and later calls return that same instance.
     */
    fun trackingService(): TrackingService {
        return trackingServiceGet.get()
    }

    @Inject
    lateinit var gATrackerGet: Lazy<GATracker>

    fun gATracker(): GATracker {
        return gATrackerGet.get()
    }

    @Inject
    lateinit var notificationsHelperGet: Lazy<NotificationsHelper>

    fun notificationsHelper(): NotificationsHelper {
        return notificationsHelperGet.get()
    }

    @Inject
    lateinit var webViewHelperGet: Lazy<WebViewHelper>

    fun webViewHelper(): WebViewHelper {
        return webViewHelperGet.get()
    }

    /**
     * Unlike its neighbours, this field has no accessor, so callers call get() on it themselves.
     */
    @Inject
    lateinit var dateFormatter: Lazy<DateFormatter>

    @Inject
    lateinit var deepLinksHelperGet: Lazy<DeepLinksHelper>
    fun deepLinksHelper(): DeepLinksHelper = deepLinksHelperGet.get()

    @Inject
    lateinit var adjustAnalyticsHelperGet: Lazy<AdjustAnalyticsHelper>
    fun adjustAnalyticsHelper(): AdjustAnalyticsHelper = adjustAnalyticsHelperGet.get()

    /**
     * This field is injected eagerly, so it is built as soon as injection runs in onCreate.
     */
    @Inject
    lateinit var modeProjectsDelegate: DisplayModeProjectsDelegate

    /**
     * Each call counts as a new session and overwrites the previously stored start time.
     */
    fun calculateStartSession() {
        val sharedPref = this.getSharedPreferences("shar_pref", Context.MODE_PRIVATE)
        // Increase sessionCount and get it
        var sessionCount = sharedPref.getInt("sessionCount", 0)
        // If the stored count is 4, then 5 is written back and also passed to trackSessionStart.
        // The first session ever reads the default 0 and records 1.
        sessionCount++
        val editor = sharedPref.edit()
        editor.putInt("sessionCount", sessionCount)
        // Session has started
        val sessionStartTime = Calendar.getInstance().time
        // The start time is stored as epoch milliseconds so that onStop can subtract it from the
        // stop time.
        editor.putLong("sessionStartTimeMils", sessionStartTime.time)
        editor.apply()
        // Track session
        val fullDateFormatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
        val dateStr: String = fullDateFormatter.format(sessionStartTime)

        trackingService().trackSessionStart(dateStr, sessionCount)
    }

    fun app(): DaggerComponentFactory {
        return RMApplication.get().factory()
    }


    @Inject
    lateinit var lobbyHelperGet: Lazy<LobbyHelper>

    fun lobbyHelper(): LobbyHelper {
        return lobbyHelperGet.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate. A subclass must call super before touching any
        // lateinit field, or reading that field throws UninitializedPropertyAccessException.
        app().initAppComponent().inject(this)
    }

    /*
     * Track time spent on app usage
     */
    override fun onStop() {
        // Timers
        val sharedPref = this.getSharedPreferences("shar_pref", Context.MODE_PRIVATE)
        // This reads the stamp written by calculateStartSession. If none was ever stored, the
        // default 0 is used instead.
        val sessionStartTimeMils = sharedPref.getLong("sessionStartTimeMils", 0)
        val editor = sharedPref.edit()
        val sessionEndTime = Calendar.getInstance().time
        // If the start is 1,000,000 ms and the stop is 1,125,500 ms, then 125,500 / 1000 stores
        // 125. Integer division drops the partial second.
        editor.putLong(
            "sessionLength",
            (sessionEndTime.time - sessionStartTimeMils) / 1000
        )
        editor.apply()
        // The preference edit is queued before the framework's own stop handling runs.
        super.onStop()
    }

}
