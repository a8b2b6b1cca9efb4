/*
 * Puts a minimum and a recommended version into AppSettings as remote settings, then compares the
 * build's VERSION_NAME against them with UpdateChecker.checkForUpdate.
 */
package co.evrato.mercury.config

import android.app.Application
import co.evrato.fancompanion.BuildConfig
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.mercury.config.UpdateChecker.UpdateStatus
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start-up version check, as the splash screen runs it on the remote settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateCheckerTest {

    /**
     * Each call re-inits AppSettings with only these two keys under "all", so the cases do not
     * share settings.
     */
    private fun checkAgainstSettings(minVersion: String, recommendedVersion: String): UpdateStatus {
        val all = JsonObject()
        all.addProperty(AppSettings.KEY.ANDROID_MIN_VERSION, minVersion)
        all.addProperty(AppSettings.KEY.ANDROID_RECOMMENDED_VERSION, recommendedVersion)
        AppSettings.init(JsonObject().apply { add("all", all) })
        return UpdateChecker.checkForUpdate(BuildConfig.VERSION_NAME,
                AppSettings.getString(AppSettings.KEY.ANDROID_MIN_VERSION),
                AppSettings.getString(AppSettings.KEY.ANDROID_RECOMMENDED_VERSION))
    }

    @Test
    fun tellsMustShouldAndUpToDateApart() {
        // The app is 2.6.6.
        assertEquals(UpdateStatus.MUST_UPDATE, checkAgainstSettings("2.10.0", "2.10.0"))
        // Minimum 2.6.0 is met but 2.6.10 is above 2.6.6, which holds only if parts compare as
        // numbers, not as text.
        assertEquals(UpdateStatus.SHOULD_UPDATE, checkAgainstSettings("2.6.0", "2.6.10"))
        // Equal to both versions counts as up to date.
        assertEquals(UpdateStatus.UP_TO_DATE, checkAgainstSettings("2.6.6", "2.6.6"))
    }
}
