package co.evrato.fancompanion

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import co.evrato.fancompanion.util.AdjustAnalyticsHelper
import co.evrato.fancompanion.util.FacebookEventsLogger
import co.evrato.fancompanion.util.GlobalHelper
import com.adjust.sdk.Adjust
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/**
 * What the privacy switch in the settings does to the trackers (PrivacySettingsFragment's two branches). The
 * Facebook SDK can't be read back without initialising it, which would call Facebook's servers; its switch is
 * only run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PrivacySwitchTest {

    private fun gaHits() = ShadowLog.getLogsForTag("GAv4").size

    @Test
    fun withThePrivacySwitchOffNoTrackerSends() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val gaTracker = GATracker(app, "UA-0000-1")
        val adjust = AdjustAnalyticsHelper(GlobalHelper(app))

        gaTracker.trackEvent(GATracker.Category.NAV, GATracker.Action.CLICK)
        val hitsWhileOn = gaHits()
        assertTrue(hitsWhileOn > 0)

        // Switched off, as PrivacySettingsFragment does it.
        adjust.disableAnalytics()
        FacebookEventsLogger.disableAnalytics(app)
        gaTracker.disableAnalytics(app)

        gaTracker.trackEvent(GATracker.Category.NAV, GATracker.Action.CLICK)
        gaTracker.trackEvent(GATracker.Category.LIVE, GATracker.Action.VOTE, "question", 3)
        adjust.trackEvent("abc123")

        assertEquals(hitsWhileOn, gaHits())
        assertFalse(Adjust.isEnabled())

        // And back on.
        adjust.enableAnalytics()
        FacebookEventsLogger.enableAnalytics(app)
        gaTracker.enableAnalytics(app)
        gaTracker.trackEvent(GATracker.Category.NAV, GATracker.Action.CLICK)
        assertEquals(hitsWhileOn + 1, gaHits())
    }
}
