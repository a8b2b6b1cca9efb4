/*
 * Checks the leaderboard screen, reached from the home screen's drawer or from the friends page.
 * Each test sets users, their earnings and friendships in the stub server's store through change,
 * opens HomeActivity, and reads the names in leaderboard_list from top to bottom. The filter
 * buttons open an AlertDialog whose items pick clicks, and received searches the stub server's
 * request log for the query strings the screen sent. The back tests check which fragment
 * HomeActivity shows after the toolbar's navigation button is clicked, and how the toolbar looks
 * then.
 */
package co.evrato.fancompanion.ui.leaderboard

import android.graphics.Color
import android.view.View
import android.widget.TextView
import android.widget.ImageButton
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.ui.friends.FriendsFragment
import co.evrato.fancompanion.ui.navigation.LobbyFragment
import co.evrato.fancompanion.ui.signedin.await
import co.evrato.fancompanion.ui.signedin.change
import co.evrato.fancompanion.ui.signedin.isBelow
import co.evrato.fancompanion.ui.signedin.openHome
import co.evrato.fancompanion.ui.signedin.otherUser
import co.evrato.fancompanion.ui.signedin.registeredUser
import co.evrato.fancompanion.ui.signedin.shown
import co.evrato.fancompanion.ui.signedin.tap
import co.evrato.fancompanion.ui.signedin.tapMenuItem
import co.evrato.fancompanion.ui.signedin.text
import co.evrato.stubs.StubServerRule
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The leaderboards from the home screen's drawer. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardFragmentTest {

    @get:Rule
    val stubs = StubServerRule()

    /**
     * Reads only the rows the RecyclerView has as children, in screen order, so a row scrolled out
     * of the list would not appear.
     */
    private fun HomeActivity.names(): List<String> {
        val list = findViewById<RecyclerView>(R.id.leaderboard_list)
        return (0 until list.childCount).map { list.getChildAt(it).text(R.id.name_label) }
    }

    private fun HomeActivity.awaitNames(vararg names: String) {
        // Waits until the whole list matches, order included, so a missing, extra or misplaced row
        // keeps it waiting.
        await { names.toList() == names() }
    }

    /** Taps the filter button and picks the dialog's item. */
    private fun HomeActivity.pick(button: Int, item: Int) {
        findViewById<View>(button).tap()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Clicks the item by its position in the dialog's list view, with no item view and the
        // position as its id.
        dialog.listView.performItemClick(null, item, item.toLong())
    }

    /**
     * True when any logged GET under /projects/ contains the query; the order of the requests is
     * not checked.
     */
    private fun received(query: String) = stubs.server().log().any { it.startsWith("GET /projects/") && it.contains(query) }

    @Test
    fun ordersByScoreOrCreditsAmongAllOrFriends() {
        // Only the three users made here remain, so the expected orders hold.
        stubs.change(stubs.server().store) { users.clear() } // no players of earlier shows
        val ann = stubs.registeredUser("7700900123", "Ann")
        val bea = stubs.otherUser("Bea")
        val cal = stubs.otherUser("Cal")
        stubs.change(stubs.server().store) {
            // The first numbers order Ann, Cal, Bea (300, 200, 100) and the second ones order Bea,
            // Cal, Ann (9.0, 5.0, 2.0), so the first view follows the second number and the switch
            // follows the first.
            ann.earn(300, 2.0); bea.earn(100, 9.0); cal.earn(200, 5.0)
            invite(ann.id, bea.id).state = "friend"
        }
        val home = stubs.openHome()
        home.tapMenuItem(AppSettings.getString("side_menu_item_leaderboard"))
        await { home.shown() is LeaderboardFragment }

        home.awaitNames("Bea", "Cal", "Ann")
        // Ann is last of three in the first view, so her own rank label reads 3.
        await { (home.shown() as LeaderboardFragment).requireView().text(R.id.rank_label) == "3" }
        home.findViewById<View>(R.id.leaderboard_switch).performClick()
        home.awaitNames("Ann", "Cal", "Bea")
        // Item 0 of the users dialog narrows the list to Ann and Bea, whose invite was set to
        // friend.
        home.pick(R.id.users_button, 0)
        home.awaitNames("Ann", "Bea")
        home.findViewById<View>(R.id.leaderboard_switch).performClick()
        home.awaitNames("Bea", "Ann")

        home.pick(R.id.time_button, 1)
        // After item 1 of the time dialog, the friends list is asked for with type=total; the
        // weekly requests checked below only need to have been logged at some point.
        await { received("friendship?limit=100&type=total&currency=currency_eur&category=score") }
        home.awaitNames("Bea", "Ann")
        assert(received("leaderboard?limit=100&type=weekly&currency=currency_eur&category=score"))
        assert(received("leaderboard?limit=100&type=weekly&currency=currency_eur&category=credit"))
        assert(received("friendship?limit=100&type=weekly&currency=currency_eur&category=credit"))
    }

    @Test
    fun backOnTheLeaderboardReturnsToTheLobby() {
        stubs.registeredUser("7700900123", "Ann")
        val home = stubs.openHome()
        home.tapMenuItem(AppSettings.getString("side_menu_item_leaderboard"))
        await { home.shown() is LeaderboardFragment }

        val toolbar = home.shown()!!.requireView().findViewById<Toolbar>(R.id.toolbar_main)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        await { home.shown() is LobbyFragment }
        // Back in the lobby, the home screen's own toolbar is visible again.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.toolbar_main).visibility)
    }

    @Test
    fun backOnTheFriendsLeaderboardReturnsToTheFriendsPage() {
        stubs.registeredUser("7700900123", "Ann")
        val home = stubs.openHome()
        home.findViewById<View>(R.id.lobby_friends).tap()
        // isBelow compares positions, so the description must be laid out before the check.
        await { home.shown() is FriendsFragment && home.findViewById<View>(R.id.friends_description).isLaidOut }
        assertTrue(home.findViewById<View>(R.id.friends_description).isBelow(home.findViewById(R.id.toolbar_title)))
        home.findViewById<View>(R.id.friends_leaderboard).tap()
        await { home.shown() is LeaderboardFragment }
        // Counting touchable views whose parent is a Toolbar would catch a drawer toggle placed
        // over the back arrow; exactly one is allowed.
        assertEquals(1, home.window.decorView.touchables.count { it.parent is Toolbar }) // its back arrow, no drawer icon over it

        val toolbar = home.shown()!!.requireView().findViewById<Toolbar>(R.id.toolbar_main)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        await { home.shown() is FriendsFragment }
        assertEquals(View.GONE, home.findViewById<View>(R.id.toolbar_main).visibility) // the friends page as the lobby opened it
        // The title must be white again after the return.
        assertEquals(Color.WHITE, home.findViewById<TextView>(R.id.toolbar_title).currentTextColor)
    }

    /** Ann's credits are from before this week, Bea's from this week's quiz. */
    @Test
    fun weeklyRanksThisWeeksCreditsAndTotalAllOfThem() {
        stubs.change(stubs.server().store) { users.clear() } // no players of earlier shows
        val ann = stubs.registeredUser("7700900123", "Ann")
        val bea = stubs.otherUser("Bea")
        // Ann's 1000 credits are written straight into the store, while Bea's come only from the
        // quiz posted below.
        stubs.change(ann) { credits = 1000 }
        // Whole seconds; the same value is signed and sent, so the signature and the timestamp
        // agree.
        val timestamp = System.currentTimeMillis() / 1000
        stubs.post("POST", stubs.gameServiceUrl() + "users/${bea.id}/on-demand-quiz", JsonObject().apply {
            addProperty("signature", stubs.server().store.sign(bea.id, timestamp))
            addProperty("timestamp", timestamp)
            add("answers", JsonArray().apply { add(JsonObject().apply { addProperty("question_id", 101); addProperty("option_id", 11) }) })
        })
        val home = stubs.openHome()
        home.tapMenuItem(AppSettings.getString("side_menu_item_leaderboard"))
        // Two rows means both users are listed before the switch changes the view.
        await { home.shown() is LeaderboardFragment && home.findViewById<RecyclerView>(R.id.leaderboard_list).childCount == 2 }
        home.findViewById<View>(R.id.leaderboard_switch).performClick()
        // Bea leads here despite Ann's 1000 credits.
        home.awaitNames("Bea", "Ann")

        home.findViewById<View>(R.id.time_button).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        // After item 1 of the time dialog, Ann's 1000 credits put her first.
        home.awaitNames("Ann", "Bea")
    }
}
