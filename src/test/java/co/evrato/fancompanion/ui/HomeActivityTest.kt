/*
 * Checks the home screen's side drawer and how it behaves without a network, using the AppLaunch
 * helpers against the stub server. drawerOpensEachPage walks an ordered map of drawer labels to
 * fragment classes. For each label it opens the drawer through the toolbar's navigation button,
 * taps the drawer item tagged with that label, and compares the page now shown. The second test
 * starts HomeActivity offline and checks the no-internet dialog. It retries once while still
 * offline, then goes online and retries again, expecting the lobby and exactly one more request to
 * /sessions.
 */
package co.evrato.fancompanion.ui

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import co.evrato.fancompanion.R
import co.evrato.fancompanion.model.SimpleMenuItem
import co.evrato.fancompanion.ui.AppLaunch.count
import co.evrato.fancompanion.ui.AppLaunch.page
import co.evrato.fancompanion.ui.leaderboard.LeaderboardFragment
import co.evrato.fancompanion.ui.navigation.LobbyFragment
import co.evrato.fancompanion.ui.navigation.OnDemandHomePageFragment
import co.evrato.fancompanion.ui.navigation.PrivacySettingsFragment
import co.evrato.fancompanion.ui.navigation.ProfileFragment
import co.evrato.fancompanion.ui.navigation.SimpleWebViewFragment
import co.evrato.fancompanion.ui.signedin.isBelow
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The home screen: its drawer's pages, and the wait for the internet before it connects. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    /**
     * count() reads the request log of this rule's server.
     */
    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun drawerOpensEachPage() {
        AppLaunch.registeredUser(stubs)
        val home = AppLaunch.home(stubs)
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // linkedMapOf keeps insertion order, so the pages open in this sequence and each one
        // starts from the page the step before left. The About page is opened right after the
        // account page.
        val pages = linkedMapOf(
            "Side menu item odq" to OnDemandHomePageFragment::class.java,
            "Side menu item account" to ProfileFragment::class.java,
            "About the show" to SimpleWebViewFragment::class.java,
            "Privacy header" to PrivacySettingsFragment::class.java,
            "Side menu item game" to LobbyFragment::class.java,
            "Side menu item leaderboard" to LeaderboardFragment::class.java)
        for ((label, page) in pages) {
            val toolbar = home.findViewById<Toolbar>(R.id.toolbar_main)
            (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
            // Idling the main looper runs the queued drawer and fragment work before the checks.
            ShadowLooper.idleMainLooper()
            assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, drawer.getDrawerLockMode(Gravity.START))
            // Drawer items are matched by the SimpleMenuItem set as their tag, not by their
            // position.
            val item = home.findViewById<View>(R.id.menu_drawer).touchables.first { (it.tag as? SimpleMenuItem)?.label == label }
            item.performClick()
            ShadowLooper.idleMainLooper()
            // The label is the assertion message, so a failure names the drawer item.
            assertEquals(label, page, home.page()!!.javaClass)
            if (page == PrivacySettingsFragment::class.java) {
                // isBelow comes from the signedin helpers; here the privacy page's own title must
                // sit below the toolbar title.
                assertTrue(home.page()!!.requireView().findViewById<View>(R.id.title).isBelow(home.findViewById(R.id.toolbar_title)))
                assertEquals(Color.WHITE, home.findViewById<TextView>(R.id.toolbar_title).currentTextColor) // on the dark page
            }
            if (page == SimpleWebViewFragment::class.java) {
                // The About page loads about.html from the stub server's files path.
                assertEquals(stubs.url() + "/files/about.html", shadowOf(home.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
                // opened from the account page, which goes away after the title is written
                assertEquals(label, home.findViewById<TextView>(R.id.toolbar_title).text.toString())
            }
        }
    }

    @Test
    fun withoutInternetTheHomeScreenConnectsOnRetry() {
        AppLaunch.registeredUser(stubs)
        // started(...) returns the intent the launcher uses to start HomeActivity. The activity is
        // built from that intent by hand, so going offline comes before it is created.
        val intent = AppLaunch.started(stubs, AppLaunch.launcher(), HomeActivity::class.java.name)
        AppLaunch.online(false)
        // Counted before the home screen exists, so the final check sees only the requests it
        // made.
        val sessions = count(stubs, "/sessions")
        val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        // Kept as a function because each retry may put up a new dialog, and the button must be
        // found on the latest one.
        fun retry() = ShadowDialog.getLatestDialog().findViewById<View>(R.id.button)
        assertEquals(home.getString(R.string.global_error_no_internet_caption_string),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.text).text.toString())

        retry().findViewById<View>(R.id.btn_view).performClick()
        ShadowLooper.idleMainLooper()
        // A retry while offline must leave a no-internet dialog showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        AppLaunch.online(true)
        retry().findViewById<View>(R.id.btn_view).performClick()
        // awaitMain polls the condition on the main thread, with 10000 as its limit.
        stubs.awaitMain({ home.page() is LobbyFragment }, 10000)
        // Exactly one more session request means the offline attempts never reached /sessions.
        assertEquals(sessions + 1, count(stubs, "/sessions"))
    }
}
