/*
 * Runs the review prompt through whole games. The @Before step turns rating on with probability
 * 100, signs in, opens home, moves the show on so the lobby starts GameActivity, and records the
 * game as started. promptAfterGame returns that game's end to the home screen and builds the
 * ReviewActivity it launched, or gives null; gameEnds also calls get(). The tests check the choice
 * stored under rating_choice and whether a later game still prompts.
 */
package co.evrato.fancompanion.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.game.GameActivity
import co.evrato.fancompanion.ui.navigation.LobbyFragment
import co.evrato.fancompanion.util.GameUtil
import co.evrato.mercury.tools.PrefsTools
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** The review prompt the lobby shows when a live show's game ends (rating on, shown every time here). */
@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    private lateinit var home: HomeActivity
    private lateinit var game: Intent

    @Before
    fun inTheShow() {
        AppLaunch.settings(stubs, """{"rate_display_enabled": "true", "rate_display_probability": "100"}""")
        AppLaunch.registeredUser(stubs)
        home = AppLaunch.home(stubs)
        stubs.nextShowStep() // the show starts and the lobby opens its game
        game = AppLaunch.startedForResult(stubs, home, GameActivity::class.java.name)
        GameUtil.saveStartedGame("show-1") // as the game does when it opens
    }

    /** The game ends and hands its result back to the home screen; returns the review prompt the lobby opens, if any. */
    private fun gameEnds(): ReviewActivity? = promptAfterGame()?.get()

    private fun promptAfterGame(): ActivityController<ReviewActivity>? {
        // The game-end result code is what leads the lobby to weigh showing the prompt.
        shadowOf(home).receiveResult(game, LobbyFragment.RESULT_CODE_GAME_END, null)
        ShadowLooper.idleMainLooper()
        // Drains the started activities and keeps the first ReviewActivity; firstOrNull gives null
        // when none was started.
        val next = generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.className == ReviewActivity::class.java.name }
        return next?.let { Robolectric.buildActivity(ReviewActivity::class.java, it).setup() }
    }

    @Test
    fun afterAGameTheReviewPromptOpensTheStore() {
        val review = gameEnds()!!
        assertEquals("Rate popup title", review.findViewById<TextView>(R.id.title).text.toString())
        assertEquals("Rate popup caption", review.findViewById<TextView>(R.id.desc).text.toString())
        review.findViewById<View>(R.id.rate_button).findViewById<View>(R.id.btn_view).performClick()
        // Rate opens the store's details page for this package.
        assertEquals("market://details?id=" + review.packageName, shadowOf(review).nextStartedActivity.dataString)
        assertEquals("YES", PrefsTools.readString("rating_choice"))
        // Once YES is stored, the next game's end opens no prompt.
        assertNull(gameEnds())
    }

    @Test
    fun closedOnceItAsksAfterTheNextGameThenNever() {
        // The first close stores LATER and the second NO; after NO no prompt appears.
        gameEnds()!!.findViewById<View>(R.id.close_button).performClick()
        assertEquals("LATER", PrefsTools.readString("rating_choice"))
        gameEnds()!!.findViewById<View>(R.id.close_button).performClick()
        assertEquals("NO", PrefsTools.readString("rating_choice"))
        assertNull(gameEnds())
    }

    @Test
    fun turningTheShowingPromptRecordsNoChoice() {
        // recreate() rebuilds the prompt as a configuration change would, and that destroy must
        // store no choice.
        val prompt = promptAfterGame()!!.recreate()
        assertEquals("", PrefsTools.readString("rating_choice"))
        prompt.get().findViewById<View>(R.id.close_button).performClick()
        assertEquals("LATER", PrefsTools.readString("rating_choice"))
    }
}
