package co.evrato.fancompanion.ui.leaderboard

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.ui.navigation.LobbyFragment
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LeaderboardFragmentTest {

    @get:Rule
    val stubs = StubServerRule()

    private fun HomeActivity.page() = supportFragmentManager.findFragmentById(R.id.main_container)

    @Test
    fun backOnTheLeaderboardReturnsToTheLobby() {
        stubs.registeredUser("44", "7700900123", "Ann")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        stubs.awaitMain({ home.page() is LobbyFragment }, 10000)

        val menu = home.findViewById<ViewGroup>(R.id.menu_layout)
        val label = AppSettings.getString("side_menu_item_leaderboard")
        (0 until menu.childCount).map { menu.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.item_text).text.toString() == label }.performClick()
        stubs.awaitMain({ home.page() is LeaderboardFragment }, 5000)

        val toolbar = home.page()!!.requireView().findViewById<Toolbar>(R.id.toolbar_main)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        stubs.awaitMain({ home.page() is LobbyFragment }, 5000)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.toolbar_main).visibility)
    }
}
