package co.evrato.fancompanion.ui.game

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.ui.SplashActivity
import co.evrato.fancompanion.ui.signedin.change
import co.evrato.fancompanion.ui.signedin.registeredUser
import co.evrato.stubs.StubServerRule
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import uk.co.evrato.gslgameengine.R

/**
 * The live show of stubs/data/events.json played through GameActivity as the lobby opens it: a
 * signed-up user waits in the lobby, the show starts, the lobby opens the game; the user answers
 * the questions and votes in the poll; the winners show and the game ends back in the lobby. A
 * player kept in by an extra life wins too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LiveShowTest {

    @get:Rule
    val stubs = StubServerRule()

    @After
    fun engineStopped() {
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    @Test
    fun wholeShowFromTheLobbyAndBack() {
        val lobbyController = openLobby()
        val lobby = lobbyController.get()
        val (intent, game) = openGame(lobbyController)

        // q1: Mars, then the reveal's tally
        play(1)
        answer(game, "Which planet is known as the red planet?", "Mars", "q1: [1]")
        stop()
        play(3) // reveal, results, the reveal frame
        awaitMain { rows(game).map { it.text(R.id.votes_tv) } == listOf("0", "1", "0") }

        // q2: 120
        play(1)
        answer(game, "How many minutes are in two hours?", "120", "q2: [1]")
        stop()
        play(3)

        // the poll: a vote for round one, then its results
        play(1)
        awaitMain { rows(game).map { it.text(R.id.option_tv) } == listOf("Round one", "Round two") }
        rows(game)[0].findViewById<View>(R.id.option_layout).performClick()
        awaitVote("p1: [0]")
        stop()
        play(2) // results, the reveal frame
        awaitMain { rows(game).map { it.text(R.id.percent_tv) } == listOf("100%", "0%") }

        // q3, the quiz results (the winners), the end of the show
        play(1)
        answer(game, "Which is the largest ocean?", "Pacific", "q3: [2]")
        stop()
        play(4)
        awaitMain { listOf(R.id.view_winners_default, R.id.view_winners_millionaire).any { game.findViewById<View>(it)?.isShown == true } }
        play(1)
        awaitMain { game.isFinishing }
        assertEquals(12, shadowOf(game).resultCode)

        shadowOf(lobby).receiveResult(intent, 12, null)
        lobbyController.restart().start().resume()
        awaitMain { texts(lobby.window.decorView).contains("Lobby no upcoming caption") }
        // the credits of the three right answers (50 + 50 + 100), as the game service keeps them
        awaitMain { texts(lobby.window.decorView).contains("200 credits") }
    }

    @Test
    fun aPlayerKeptInByAnExtraLifeWinsThePrize() {
        val lobbyController = openLobby(lives = 1)
        val lobby = lobbyController.get()
        val (intent, game) = openGame(lobbyController)
        play(1)
        answer(game, "Which planet is known as the red planet?", "Mars", "q1: [1]")
        stop()
        play(3)

        // q2 answered wrong: after its reveal the player uses the extra life
        play(1)
        answer(game, "How many minutes are in two hours?", "100", "q2: [0]")
        stop()
        play(3)
        awaitMain { game.findViewById<View>(R.id.layout_extra_lives)?.isShown == true }
        game.findViewById<View>(R.id.button_use_el).findViewById<View>(R.id.btn_view).performClick()
        awaitMain { stubs.server().log().any { it.startsWith("life used by ") && it.endsWith("/q2") } }
        play(1) // the poll, not voted in
        stop()
        play(2)

        play(1)
        answer(game, "Which is the largest ocean?", "Pacific", "q3: [2]")
        stop()
        play(4)
        awaitMain { game.findViewById<TextView>(R.id.tv_name_winner)?.isShown == true }
        val name = game.findViewById<TextView>(R.id.tv_name_winner)
        assertEquals("Ann", name.text.toString())
        assertTrue(name.width > 0)
        assertEquals("€100.00", game.findViewById<TextView>(R.id.winnings_tv).text.toString()) // the whole prize
        play(1)
        awaitMain { game.isFinishing }

        shadowOf(lobby).receiveResult(intent, shadowOf(game).resultCode, null)
        lobbyController.restart().start().resume()
        awaitMain { texts(lobby.window.decorView).contains("100.00") } // the prize, paid into the balance
    }

    // ---- the user's steps ----

    /** A registered user (ticket and name stored as sign-up stores them) with these lives opens the app. */
    private fun openLobby(lives: Int = 0): ActivityController<HomeActivity> {
        stubs.change(stubs.registeredUser("7700900123", "Ann")) { this.lives = lives }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            context.packageManager.getLaunchIntentForPackage(context.packageName)).setup().get()
        var home: Intent? = null
        awaitMain { home = shadowOf(splash).nextStartedActivity; home != null }
        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        val lobby = Robolectric.buildActivity(HomeActivity::class.java, home).setup()
        awaitMain { texts(lobby.get().window.decorView).any { it.startsWith("The next show starts") } }
        return lobby
    }

    /** The show starts: the lobby opens the game, which covers it. */
    private fun openGame(lobbyController: ActivityController<HomeActivity>): Pair<Intent, Activity> {
        stubs.nextShowStep()
        var intent: Intent? = null
        awaitMain {
            intent = shadowOf(lobbyController.get()).nextStartedActivityForResult?.intent ?: intent
            intent?.component?.className == GameActivity::class.java.name
        }
        lobbyController.pause().stop()
        return intent!! to Robolectric.buildActivity(GameActivity::class.java, intent).setup().get()
    }

    private fun answer(game: Activity, question: String, answer: String, element: String) {
        awaitMain { texts(game.window.decorView).contains(question) && rows(game).size == 3 }
        val row = rows(game).first { it.text(R.id.answer_tv) == answer }
        val now = SystemClock.uptimeMillis()
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        awaitVote(element)
    }

    // ---- helpers ----

    private fun awaitVote(on: String) = awaitMain { stubs.server().log().any { it.startsWith("vote ") && it.endsWith(" on $on") } }

    private fun play(steps: Int) = repeat(steps) {
        stubs.nextShowStep()
        awaitMain(300) { false }
    }

    /** Stops the question or poll; the next step comes after the screen has hidden it. */
    private fun stop() {
        stubs.nextShowStep()
        awaitMain(1500) { false }
    }

    /** The rows of the answer or option container on screen (the question's or the poll's). */
    private fun rows(game: Activity): List<View> {
        fun find(v: View): ViewGroup? {
            if (v.id == R.id.answer_container && v.isShown) return v as ViewGroup
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val container = find(game.window.decorView) ?: return emptyList()
        return (0 until container.childCount).map { container.getChildAt(it) }
    }

    private fun texts(v: View): List<String> =
        if (!v.isShown) emptyList()
        else if (v is TextView) listOf(v.text.toString())
        else if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else emptyList()

    private fun View.text(id: Int): String = findViewById<TextView>(id)?.text?.toString() ?: ""

    /**
     * Runs the main looper, its clock kept in step with the wall clock, until the condition holds
     * (or, with a condition that never holds, for that long).
     */
    private fun awaitMain(timeoutMillis: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) {
                assertTrue("condition not met in $timeoutMillis ms", timeoutMillis <= 1500L)
                return
            }
            Thread.sleep(50)
        }
    }
}
