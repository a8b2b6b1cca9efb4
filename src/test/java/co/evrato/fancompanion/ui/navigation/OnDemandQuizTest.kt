package co.evrato.fancompanion.ui.navigation

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.evrato.fancompanion.R
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.game.GameOnDemandActivity
import co.evrato.mercury.tools.PrefsTools
import co.evrato.mercury.tools.SecurePrefsTools
import co.evrato.stubs.StubServerRule
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import uk.co.evrato.gslgameengine.view.OptionOnDemandView

/**
 * The on-demand quiz from its home page against the stand-in server: the stand-in deals three
 * questions (sky: Blue, spider: Eight, prime: Two; 20 credits each) and scores the answers.
 */
@RunWith(RobolectricTestRunner::class)
class OnDemandQuizTest {

    @get:Rule
    val stubs = StubServerRule()

    private lateinit var user: StubServerRule.SignedUser

    @Before
    fun signedInUser() {
        // Short on-demand timings, the same in every test (the screens read them once).
        stubs.settings().getAsJsonObject("all").apply {
            addProperty("odq_delay_first_question", "0")
            addProperty("odq_delay_question", "2")
            addProperty("odq_delay_question_answer", "0")
            addProperty("odq_delay_answer", "1")
            addProperty("odq_delay_answer_question", "0")
        }
        AppSettings.init(stubs.settings())
        user = stubs.signUp("44", "7700900123", "Ann")
        PrefsTools.writeString("KEY_USER_ID", user.userId)
        PrefsTools.writeLong("KEY_TIMESTAMP", user.timestamp)
        SecurePrefsTools.writeString("KEY_SIGNATURE", user.signature)
        SecurePrefsTools.writeString("base_url_game_service", stubs.url())
        SecurePrefsTools.writeString("lvis_projectUuid", stubs.projectUuid())
    }

    /** The game engine keeps its Koin context until a quiz is quit; each test starts a new one. */
    @After
    fun engineStopped() {
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    @Test
    fun fullQuizEndsOnTheStandInScore() {
        val home = openOnDemandHome()
        assertEquals("You have 3 quizzes left today", home.text(R.id.tv_description_on_demand))

        val quiz = play(home)
        answer(quiz, "What colour is the sky on a clear day?", "Blue")
        answer(quiz, "How many legs does a spider have?", "Six")
        answer(quiz, "Which is the smallest prime number?", "Two")

        awaitResults(quiz)
        assertEquals("You got 2/3 right", quiz.text(R.id.label_od_title))
        assertEquals("40 credits", quiz.text(R.id.label_od_vc_winnings))
        assertEquals("40", credits())
        // the retry label stays on one line, ellipsized
        assertEquals(1, quiz.findViewById<View>(R.id.button_start).findViewById<TextView>(R.id.btn_view).maxLines)
    }

    @Test
    fun questionLeftToRunOutCountsAsUnanswered() {
        val quiz = play(openOnDemandHome())
        answer(quiz, "What colour is the sky on a clear day?", "Blue")
        // The spider and prime questions are shown and left alone until their time is up.
        awaitQuestion(quiz, "How many legs does a spider have?")
        awaitQuestion(quiz, "Which is the smallest prime number?")

        awaitResults(quiz)
        assertEquals("You got 1/3 right", quiz.text(R.id.label_od_title))
        assertEquals("20 credits", quiz.text(R.id.label_od_vc_winnings))
    }

    @Test
    fun dailyLimitStopsPlayOnceReached() {
        playedToday(2)
        val home = openOnDemandHome()
        assertEquals("You have 1 quizzes left today", home.text(R.id.tv_description_on_demand))

        // The last quiz of the day: its results offer no other one.
        val quiz = play(home)
        answer(quiz, "What colour is the sky on a clear day?", "Green")
        answer(quiz, "How many legs does a spider have?", "Eight")
        answer(quiz, "Which is the smallest prime number?", "One")
        awaitResults(quiz)
        assertFalse(quiz.findViewById<View>(R.id.button_start).isEnabled)

        // Back on the on-demand home, play is locked for the day.
        val homeAgain = openOnDemandHome()
        assertEquals("3/3", homeAgain.text(R.id.tv_counter_game))
        assertFalse(homeAgain.findViewById<View>(R.id.btn_play_on_demand).isEnabled)
    }

    // ---- the user's steps ----

    /** The on-demand home page as the lobby's menu shows it, with no live show near. */
    private fun openOnDemandHome(): Activity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, OnDemandHomePageFragment.newInstance())
            .commitNow()
        RMApplication.get().factory().provideCoreComponent().schedulerEventLiveGame.processEventData(null)
        awaitMain { host.findViewById<View>(R.id.pb_loading).visibility != View.VISIBLE }
        return host
    }

    /** Taps play on the home page and opens the quiz it starts. */
    private fun play(home: Activity): Activity {
        awaitMain { home.findViewById<View>(R.id.btn_play_on_demand).isEnabled }
        home.findViewById<View>(R.id.btn_play_on_demand).findViewById<View>(R.id.btn_view).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(GameOnDemandActivity::class.java.name, started.intent.component!!.className)
        return Robolectric.buildActivity(GameOnDemandActivity::class.java, started.intent).setup().get()
    }

    /** Waits for the question and taps the option with the given text. */
    private fun answer(quiz: Activity, question: String, option: String) {
        awaitQuestion(quiz, question)
        val view = options(quiz).first { it.findViewById<TextView>(R.id.answer_tv).text.toString() == option }
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    private fun awaitQuestion(quiz: Activity, question: String) {
        awaitMain {
            quiz.text(R.id.question_tv) == question && options(quiz).size == 3 &&
                quiz.findViewById<View>(R.id.remaining_tv).visibility == View.VISIBLE
        }
    }

    private fun awaitResults(quiz: Activity) {
        awaitMain(20000) { quiz.findViewById<View>(R.id.label_od_title) != null }
        awaitMain { quiz.text(R.id.label_od_title).isNotEmpty() }
    }

    private fun options(quiz: Activity): List<View> {
        val container = quiz.findViewById<ViewGroup>(R.id.answer_container) ?: return emptyList()
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<OptionOnDemandView>()
    }

    // ---- the stand-in ----

    private fun playedToday(count: Int) {
        val base = stubs.gameServiceUrl() + "users/" + user.userId + "/flags/"
        put(base + "already_played_games_by_last_day_date", SimpleDateFormat("yyyy/MM/dd").format(Date()))
        put(base + "already_played_games_by_last_day", count)
    }

    private fun put(url: String, value: Any) {
        val body = JsonObject()
        body.addProperty("signature", user.signature)
        body.addProperty("timestamp", user.timestamp)
        if (value is Number) body.addProperty("value", value) else body.addProperty("value", value.toString())
        stubs.post("PUT", url, body)
    }

    private fun credits(): String =
        stubs.post("GET", stubs.gameServiceUrl() + "users/" + user.userId + "/credits", null)
            .getAsJsonObject("data").get("value").asString

    // ---- helpers ----

    private fun Activity.text(id: Int): String = findViewById<TextView>(id)?.text?.toString() ?: ""

    /**
     * Runs the main looper, its clock kept in step with the wall clock (the quiz's countdowns run
     * on their own thread), until the condition holds.
     */
    private fun awaitMain(timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            assertTrue("condition not met in $timeoutMillis ms", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }
}
