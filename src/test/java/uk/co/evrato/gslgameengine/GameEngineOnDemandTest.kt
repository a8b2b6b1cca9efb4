/*
 * Drives the game engine's on-demand fragment inside a bare Robolectric activity and checks what
 * it shows and reports back. Each test builds an engine through startEngine, which registers the
 * on-demand texts and commits the fragment. It then hands the engine a question and moves that
 * question's state, while awaitMain runs the main looper until the screen catches up. The delegate
 * object turns every callback into one string in heard, in arrival order, so assertions can check
 * both the content and the sequence. Any Koin context left running is stopped after each test.
 */
package uk.co.evrato.gslgameengine

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.evrato.gslgameengine.model.entity.GameOnDemandResults
import uk.co.evrato.gslgameengine.model.entity.LocalisationOnDemand
import uk.co.evrato.gslgameengine.model.entity.OnDemandOption
import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand
import uk.co.evrato.gslgameengine.model.entity.VideoStreamParams
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.view.OptionOnDemandView

/**
 * The engine's on-demand screens as GameOnDemandActivity drives them: it adds the on-demand
 * fragment, posts a question as RUNNING, hears the taps and the timer through its delegate, and
 * finally posts the results.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameEngineOnDemandTest {

    /**
     * JUnit makes a new test object for each test, so this list starts empty every time.
     */
    private val heard = mutableListOf<String>()

    /**
     * Each delegate call becomes one readable entry, and the answer index is written as given, so
     * a null index would read "answer null".
     */
    private val host = object : GameEngineDelegate {
        override fun onAnswerSelectedIndex(answerIndex: Int?) { heard.add("answer $answerIndex") }
        override fun onTimerExpired() { heard.add("time up") }
        override fun restartGame() { heard.add("restart") }
        override fun onQuitGame() { heard.add("quit") }
        override fun onGameEnded() { heard.add("ended") }
    }

    @After
    fun engineStopped() {
        // A global Koin context may still be running once the engine has been used; it is stopped
        // only when present, so the next test starts without one.
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    /**
     * Adds the on-demand texts, then commits the fragment with commitNow so its views exist under
     * android.R.id.content before the caller sets a question.
     */
    private fun startEngine(activity: AppCompatActivity, mode: DisplayModeProjects): GameEngine {
        // The stream parameters are left empty and zero; nothing in these tests checks playback.
        val engine = GameEngine(activity, host, VideoStreamParams("", "", 0, false, "", "", ""), mode)
        engine.addOnDemandLocalisation(
            LocalisationOnDemand("You got %s right", "Well played", "Play again", "Close", "Quit?", "Yes", "No")
        )
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, engine.getFragmentOnDemand()).commitNow()
        return engine
    }

    @Test
    fun tappedAnswerAndTimeUpReachTheHostThenResultsShowTheScore() {
        // setup() takes the activity through create, start and resume, so the fragment is
        // committed into a live window.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val engine = startEngine(activity, DisplayModeProjects.QUIPP)

        // Two options, with the second one flagged true; the tap below picks index 1, which is
        // that option.
        val question = QuestionOnDemand(
            101, "What colour is the sky on a clear day?", 1, 20.0, 50.0,
            listOf(OnDemandOption(10, "Green", 1, 0, false), OnDemandOption(11, "Blue", 2, 0, true)),
            1000
        )
        // Same order as GameOnDemandActivity: the question is attached to the engine, and only
        // then marked RUNNING.
        engine.activeQuestionOnDemand = question
        question.state = QuestionOnDemand.State.RUNNING
        // Waits for the text and both option rows; options() counts only OptionOnDemandView
        // children, so other views in the container don't satisfy this.
        awaitMain { activity.text(R.id.question_tv) == "What colour is the sky on a clear day?" && options(activity).size == 2 }

        tap(options(activity)[1])
        // The countdown runs out on its own. The exact list then shows the tap was reported once,
        // before the timeout, with nothing in between.
        awaitMain { heard.contains("time up") }
        assertEquals(listOf("answer 1", "time up"), heard)

        // The question is disabled before the results are posted; the results view appears
        // asynchronously, hence the wait on a non-empty title.
        question.state = QuestionOnDemand.State.DISABLED
        engine.gameOnDemandResults = GameOnDemandResults("20 credits", 1, 1, false)
        awaitMain { activity.text(R.id.label_od_title).isNotEmpty() }
        // The first localised text is a format: with 1 right out of 1, %s is expected to become
        // "1/1".
        assertEquals("You got 1/1 right", activity.text(R.id.label_od_title))
        assertEquals("20 credits", activity.text(R.id.label_od_vc_winnings))
        // The results screen leaves button_start enabled.
        assertTrue(activity.findViewById<View>(R.id.button_start).isEnabled)
    }

    @Test
    fun inTheMillionaireLookTheNextQuestionsClockSweepsWhiteOverItsGreyBackground() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val engine = startEngine(activity, DisplayModeProjects.MILLIONAIRE)
        // Two questions in turn: 101 is moved to RESULTS, 102 stays RUNNING, so the clock drawn at
        // the end belongs to question 102.
        for (id in 101..102) {
            val question = QuestionOnDemand(id, "Question $id", 1, 20.0, 50.0,
                listOf(OnDemandOption(10, "Green", 1, 0, false), OnDemandOption(11, "Blue", 2, 0, true)), 1000)
            engine.activeQuestionOnDemand = question
            question.state = QuestionOnDemand.State.RUNNING
            awaitMain { activity.text(R.id.question_tv) == "Question $id" }
            if (id == 101) question.state = QuestionOnDemand.State.RESULTS
            // A condition of true still idles the looper once for 50 ms, which lets the RESULTS
            // state run before the next question replaces it.
            awaitMain { true }
        }

        // Robolectric's shadow canvas records the drawing calls, so the test reads colours back
        // from the calls instead of from pixels.
        val canvas = Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888))
        activity.findViewById<View>(R.id.progress).draw(canvas)
        // The first drawn path is expected to be the grey background, and the first arc the white
        // sweep drawn over it.
        assertEquals(ContextCompat.getColor(activity, R.color.progress_clock_background), shadowOf(canvas).getDrawnPathPaint(0).color)
        assertEquals(Color.WHITE, shadowOf(canvas).getDrawnArc(0).paint.color)
    }

    private fun options(activity: AppCompatActivity): List<View> {
        // Returns empty while the container is absent, so wait conditions can be checked before
        // the question screen exists.
        val container = activity.findViewById<ViewGroup>(R.id.answer_container) ?: return emptyList()
        return (0 until container.childCount).map { container.getChildAt(it) }.filterIsInstance<OptionOnDemandView>()
    }

    private fun tap(view: View) {
        val now = SystemClock.uptimeMillis()
        // Sends a single ACTION_DOWN at (1,1) with no matching ACTION_UP, so the option has to act
        // on touch-down for the tap to count.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    }

    /**
     * A missing view reads as an empty string, so polling doesn't fail before inflation.
     */
    private fun AppCompatActivity.text(id: Int): String = findViewById<TextView>(id)?.text?.toString() ?: ""

    /** Runs the main looper in step with the wall clock (the countdown has its own thread). */
    private fun awaitMain(timeoutMillis: Long = 10000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            // Each round advances the looper's clock by 50 ms and then sleeps 50 ms of real time,
            // keeping the two clocks roughly together; the 10 s default allows about 200 rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            // The condition is checked after each idle and before the deadline test, so one last
            // check still happens just after time runs out.
            assertTrue("condition not met in $timeoutMillis ms", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }
}
