/*
 * Tests the lobby that HomeActivity shows to a registered user launched from the launcher. One
 * test claims today's daily reward and checks that it cannot be claimed twice, even after the
 * lobby is opened again. The other two advance the stub server's show and check the extras of the
 * GameActivity intent that the lobby starts for result, once on time and once late.
 */
package co.evrato.fancompanion.ui.navigation

import android.content.Intent
import android.view.View
import android.widget.TextView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.AppLaunch
import co.evrato.fancompanion.ui.AppLaunch.count
import co.evrato.fancompanion.ui.CustomButtonLayout
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.ui.game.GameActivity
import co.evrato.fancompanion.ui.signedin.tap
import co.evrato.fancompanion.util.GameUtil
import co.evrato.stubs.StubServerRule
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import uk.co.evrato.gslgameengine.model.enums.PlayerState

/** The lobby, reached from the launcher by a registered user: the daily reward and joining the live show. */
@RunWith(RobolectricTestRunner::class)
class LobbyFragmentTest {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun dailyRewardIsClaimedOnce() {
        // The reward entry is keyed by today's date in yyyy/MM/dd form, so the test builds it at
        // run time.
        val today = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date())
        AppLaunch.settings(stubs, """{"daily_rewards": [{"date": "$today", "credits": 10, "tip": "Back tomorrow"}]}""")
        val user = AppLaunch.registeredUser(stubs)
        val home = AppLaunch.home(stubs)
        fun reward() = home.findViewById<View>(R.id.reward_btn).findViewById<View>(R.id.root)
        // The button is checked for a width and its label only after it becomes enabled.
        stubs.awaitMain({ reward().isEnabled }, 5000)
        assertTrue(reward().width > 0)
        assertEquals(home.getString(R.string.daily_reward), reward().findViewById<TextView>(R.id.text_view).text.toString())

        home.findViewById<View>(R.id.reward_btn).tap()
        stubs.awaitMain({ count(stubs, "daily reward $today: 10 credits") == 1 }, 5000)
        assertFalse(reward().isEnabled)
        home.findViewById<View>(R.id.reward_btn).tap() // a second tap claims nothing
        // Reading the credits back from the game service: a value of 10 after two taps shows the
        // second tap claimed nothing.
        val credits = stubs.post("GET", stubs.gameServiceUrl() + "users/" + user.userId + "/credits", null)
        assertEquals("10", credits.getAsJsonObject("data").get("value").asString)

        // The lobby opened again asks the stand-in and keeps the claimed reward off.
        val asked = count(stubs, "GET /projects/${stubs.projectUuid()}/users/${user.userId}/flags/last_claim_reward_date")
        // The first touchable view in menu_layout is clicked to open the lobby again.
        home.findViewById<View>(R.id.menu_layout).touchables.first().performClick()
        stubs.awaitMain({ count(stubs, "flags/last_claim_reward_date") > asked + 1 }, 5000)
        // The sleep and the idle let the answer to the new flag read reach the button before its
        // state is checked.
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertFalse(reward().isEnabled)
        // One PUT of the claim date, so neither the second tap nor the reopened lobby stored it
        // again.
        assertEquals(1, count(stubs, "PUT /projects/${stubs.projectUuid()}/users/${user.userId}/flags/last_claim_reward_date"))
    }

    @Test
    fun showStartOpensTheGameForThePlayer() {
        AppLaunch.registeredUser(stubs)
        val home = AppLaunch.home(stubs)
        stubs.nextShowStep() // the show starts
        val game = gameStarted(home)
        assertEquals("show-1", game.getStringExtra("event_id"))
        assertEquals(PlayerState.PLAYING, game.getSerializableExtra("player_state"))
        // The read defaults to true, so false must come from the intent itself.
        assertEquals(false, game.getBooleanExtra("is_late", true))
    }

    @Test
    fun joiningAfterTheFirstQuestionIsLateAndForFun() {
        stubs.nextShowStep() // the show starts
        stubs.nextShowStep() // its first question
        // This is set before the user opens home, so the lobby sees it from the start.
        GameUtil.saveStartedGame("show-1") // the player had opened this show's game, and left it
        AppLaunch.registeredUser(stubs)
        val home = AppLaunch.home(stubs)
        val join = home.findViewById<CustomButtonLayout>(R.id.join_btn)
        // The join button appears only after the lobby learns the show is under way.
        stubs.awaitMain({ join.isShown }, 5000)
        join.button.performClick()
        val game = gameStarted(home)
        assertEquals("show-1", game.getStringExtra("event_id"))
        assertEquals(PlayerState.FORFUN_PROMPT, game.getSerializableExtra("player_state"))
        // The read defaults to false, so true must come from the intent.
        assertEquals(true, game.getBooleanExtra("is_late", false))
    }

    /**
     * Waits for the intent that home started for result naming GameActivity.
     */
    private fun gameStarted(home: HomeActivity): Intent = AppLaunch.startedForResult(stubs, home, GameActivity::class.java.name)
}
