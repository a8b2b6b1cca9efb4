/*
 * Checks, through the app's own screens and a stub server, that applying the second avatar on
 * AvatarsActivity changes the user's saved avatar to that entry.
 */
package co.evrato.fancompanion.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.signedin.await
import co.evrato.fancompanion.ui.signedin.change
import co.evrato.fancompanion.ui.signedin.openAccount
import co.evrato.fancompanion.ui.signedin.opened
import co.evrato.fancompanion.ui.signedin.registeredUser
import co.evrato.fancompanion.ui.signedin.tap
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The avatar choice, from the account page's picture. */
@RunWith(RobolectricTestRunner::class)
class AvatarsActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun centredAvatarIsSavedToTheProfile() {
        val ann = stubs.registeredUser("7700900123", "Ann")
        val account = stubs.openAccount()
        account.requireView().findViewById<View>(R.id.avatar_layout).tap()
        val screen = account.requireActivity().opened(AvatarsActivity::class.java)

        // Page 1 is the second avatar, which matches index 1 of AppSettings.getAvatars() in the
        // assertion.
        screen.findViewById<ViewPager>(R.id.pager).currentItem = 1
        // The tap goes to btn_view inside apply_btn, the clickable button within it.
        screen.findViewById<View>(R.id.apply_btn).findViewById<View>(R.id.btn_view).tap()
        // The profile is read only once the screen is finishing, after applying has run.
        await { screen.isFinishing }

        assertEquals(AppSettings.getAvatars()[1], stubs.change(ann) { avatar })
    }
}
