package co.evrato.fancompanion.ui

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.AppLaunch.count
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The launcher: it loads the remote settings from the stand-in, then opens the tutorial or the home screen. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun newUserIsTakenToTheTutorial() {
        val tutorial = AppLaunch.next(stubs, AppLaunch.launcher(), TutorialActivity::class.java)
        val start = tutorial.findViewById<CustomButtonLayout>(R.id.start_btn)
        assertEquals(AppSettings.getString("text_how_to_play_cta"), start.text.toString())
    }

    @Test
    fun registeredUserIsTakenToTheLobby() {
        AppLaunch.registeredUser(stubs)
        val home = AppLaunch.home(stubs)
        stubs.awaitMain({ home.findViewById<TextView>(R.id.username_label).text.toString() == "Ann" }, 5000)
        assertEquals(2, count(stubs, "/sign -> 200")) // the sign-up's, then the home screen's with the kept ticket
    }

    @Test
    fun withoutInternetTheLauncherWaitsForRetry() {
        AppLaunch.online(false)
        val splash = AppLaunch.launcher()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(splash.getString(R.string.global_error_no_internet_caption_string),
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(0, count(stubs, "/settings"))

        AppLaunch.online(true)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppLaunch.next(stubs, splash, TutorialActivity::class.java)
        assertEquals(1, count(stubs, "/settings"))
    }
}
