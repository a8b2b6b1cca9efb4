/*
 * Binds LobbyExpandedUserInfoAdapter into a RecyclerView built by hand, with no activity, and
 * checks the two rows it draws for a rank model and an extra-lives model. The list is measured and
 * laid out at 480×800 pixels, so both rows exist as children in data order. Which views each row
 * shows depends on its LobbyType. Tapping the clickable overlay passes the row's model to the
 * adapter's click callback.
 */
package co.evrato.fancompanion.ui.apadters

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.lobby.LobbyDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The lobby's account summary rows (item_lobby_info_user through its checked-in binding): the lives
 * row shows the lives count in its own group, the rank row its icon, and a tap reports the row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LobbyAccountSummaryRowsTest {

    @Test
    fun livesAndRankRowsShowTheirValuesAndATapReportsTheRow() {
        // Wraps the plain Application set by @Config in AppTheme, so the row layouts inflate with
        // the app's theme.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val adapter = LobbyExpandedUserInfoAdapter()
        adapter.setData(listOf(
                LobbyDataModel("Rank", "Leaderboard", "7", type = LobbyType.LOBBY_RANK),
                LobbyDataModel("Extra lives", "Get more", "3", type = LobbyType.LOBBY_EXTRA_LIVES)))
        var tapped: LobbyType? = null
        // The callback gets the tapped row's model; only its type is kept.
        adapter.click = { tapped = it.type }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The exact 480×800 measure and layout make the RecyclerView create its child rows here,
        // so getChildAt can return them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        val rank = list.getChildAt(0)
        assertEquals("Rank", rank.findViewById<TextView>(R.id.tv_user_balance_title).text.toString())
        assertEquals("7", rank.findViewById<TextView>(R.id.tv_user_balance).text.toString())
        assertEquals(View.VISIBLE, rank.findViewById<View>(R.id.iv_rank_user).visibility)
        // The rank row leaves the extra-lives group INVISIBLE, keeping its space, while the lives
        // row removes the rank icon with GONE.
        assertEquals(View.INVISIBLE, rank.findViewById<View>(R.id.gr_extra_live).visibility)

        val lives = list.getChildAt(1)
        // The lives count goes to tv_extra_lives, and tv_user_balance is hidden in this row.
        assertEquals("3", lives.findViewById<TextView>(R.id.tv_extra_lives).text.toString())
        assertEquals(View.VISIBLE, lives.findViewById<View>(R.id.gr_extra_live).visibility)
        assertEquals(View.INVISIBLE, lives.findViewById<View>(R.id.tv_user_balance).visibility)
        assertEquals(View.GONE, lives.findViewById<View>(R.id.iv_rank_user).visibility)
        assertEquals("Get more", lives.findViewById<TextView>(R.id.tv_show_info_about).text.toString())

        lives.findViewById<View>(R.id.v_clickable).performClick()
        assertEquals(LobbyType.LOBBY_EXTRA_LIVES, tapped)
    }
}
