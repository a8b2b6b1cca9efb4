/*
 * Checks that tapping the first social icon in the home screen's drawer starts an ACTION_VIEW
 * intent for that icon's web address. The test registers a user with the stub server, opens the
 * home screen and its drawer, waits for the social list to get rows, and clicks the first one. It
 * then reads the started intent back from the Robolectric shadow of the activity.
 */
package co.evrato.fancompanion.ui.apadters

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.signedin.openHome
import co.evrato.fancompanion.ui.signedin.registeredUser
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SocialIconsAdapterTest {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun tappingASocialIconOpensItsAddressInTheBrowser() {
        // A device with a browser only: the icon's empty app deep link finds no activity.
        val app = RuntimeEnvironment.getApplication()
        // With activity checking on, Robolectric refuses to start an intent that no known activity
        // resolves, so the browser below must exist before the click.
        shadowOf(app).checkActivities(true)
        val browser = ComponentName("org.example.browser", "org.example.browser.Browser")
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        // The filter matches only VIEW intents with the http scheme, so only an http address can
        // resolve to this browser.
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        stubs.registeredUser("7700900123", "Ann")
        val home = stubs.openHome()

        home.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START)
        val socials = home.findViewById<RecyclerView>(R.id.socials)
        // The list fills only after the stub server answers, so the test waits up to 5000 ms for a
        // first child before clicking it.
        stubs.awaitMain({ socials.childCount > 0 }, 5000)
        socials.getChildAt(0).performClick()

        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(stubs.url() + "/files/social.html", opened.dataString)
    }
}
