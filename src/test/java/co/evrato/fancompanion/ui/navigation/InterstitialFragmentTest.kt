/*
 * Launches the app as a registered user with the interstitial switch on, and checks the page
 * HomeActivity shows before the lobby. The test checks the page's title and a single download of
 * its image. It then follows the notification link to the system settings, and the back button to
 * the lobby.
 */
package co.evrato.fancompanion.ui.navigation

import android.provider.Settings
import android.view.View
import android.widget.TextView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.AppLaunch
import co.evrato.fancompanion.ui.AppLaunch.page
import co.evrato.fancompanion.ui.CustomButtonLayout
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The interstitial page the home screen shows before the lobby when the settings switch it on. */
@RunWith(RobolectricTestRunner::class)
class InterstitialFragmentTest {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun interstitialShowsTodaysShowThenGoesToTheLobby() {
        // The settings turn the interstitial on before the app starts, so home shows it first.
        AppLaunch.settings(stubs, """{"interstitial_switch_enable": true}""")
        AppLaunch.registeredUser(stubs)
        val home = AppLaunch.next(stubs, AppLaunch.launcher(), HomeActivity::class.java)
        stubs.awaitMain({ home.page() is InterstitialFragment }, 10000)
        assertEquals("Interstitial text title", home.findViewById<TextView>(R.id.tv_main_title).text.toString())
        // Counted in the stub server's log, so a repeated download of the image fails the check.
        stubs.awaitMain({ AppLaunch.count(stubs, "GET /files/interstitial/show.png") == 1 }, 5000)

        home.findViewById<View>(R.id.interstitial_notification).performClick()
        // The notification row opens the system's notification settings for the app.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).nextStartedActivity.action)

        val back = home.findViewById<CustomButtonLayout>(R.id.bt_back)
        assertEquals("Interstitial text back button", back.text.toString())
        // Checks the label text first, then the line limit.
        assertEquals(1, back.button.maxLines) // a long label stays on one line, ellipsized
        back.button.performClick()
        stubs.awaitMain({ home.page() is LobbyFragment }, 5000)
    }
}
