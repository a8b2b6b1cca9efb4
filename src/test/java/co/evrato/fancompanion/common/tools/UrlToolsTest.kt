package co.evrato.fancompanion.common.tools

import android.view.View
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.AvatarsActivity
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UrlToolsTest {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun chosenAvatarKeepsItsHttpAddress() {
        val user = stubs.registeredUser("44", "7700900123", "Ann")
        val avatars = Robolectric.buildActivity(AvatarsActivity::class.java).setup().get()

        avatars.findViewById<View>(R.id.apply_btn).findViewById<View>(R.id.btn_view).performClick()
        stubs.awaitMain({ avatars.isFinishing }, 5000)

        val profile = stubs.post("GET", stubs.gameServiceUrl() + "users/" + user.userId, null).getAsJsonObject("data")
        assertEquals(stubs.url() + "/files/avatars/avatar1.png", profile.get("avatar").asString)
    }
}
