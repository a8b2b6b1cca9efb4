package co.evrato.fancompanion.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import co.evrato.fancompanion.R
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.AppLaunch.count
import co.evrato.stubs.StubServerRule
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * The launcher: it loads the remote settings from the stand-in, then opens the tutorial or the home screen.
 * Opened from a Dynamic Link (the links.example domain), it first asks Dynamic Links for the link, a resolved
 * link going on as HomeActivity's "target".
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    private val link = Uri.parse("https://links.example/Xy12")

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

    @Test
    fun linkPlayServicesCannotResolveRoutesAsBefore() {
        val next = launch(linkIntent())

        assertEquals(TutorialActivity::class.java.name, next.component!!.className)
        assertEquals(link, next.data)
        assertFalse(next.hasExtra("target"))
    }

    @Test
    fun resolvedLinkReachesTheHomeScreenAsItsTarget() {
        AppLaunch.registeredUser(stubs)
        // a link Play services resolved comes with its data in the intent
        val intent = linkIntent()
        SafeParcelableSerializer.serializeToIntentExtra(
            DynamicLinkData(link.toString(), "https://example.com/share?appUri=/about", 0, 0L, Bundle(), null),
            intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        val next = launch(intent)

        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("/about", next.getStringExtra("target"))
        Robolectric.buildActivity(HomeActivity::class.java, next).setup()
        // HomeActivity opens "/about" once LViS is up: it tracks the About page
        stubs.awaitMain({ ShadowLog.getLogsForTag("GAv4").any { it.msg.contains("About") } }, 10000)
    }

    /** The intent a tap on the link sends: Android resolves it to the app through the manifest. */
    private fun linkIntent(): Intent {
        val context = ApplicationProvider.getApplicationContext<RMApplication>()
        val intent = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(context.packageName)
        val resolved = context.packageManager.resolveActivity(intent, 0)!!.activityInfo
        assertEquals(SplashActivity::class.java.name, resolved.name)
        return intent.setClassName(context.packageName, resolved.name)
    }

    private fun launch(intent: Intent): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        stubs.awaitMain({ shadowOf(splash).peekNextStartedActivity() != null }, 10000)
        return shadowOf(splash).nextStartedActivity
    }
}
