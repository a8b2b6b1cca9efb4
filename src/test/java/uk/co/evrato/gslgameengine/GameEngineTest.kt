/*
 * Exercises the main game fragment through GameHostActivity, which builds a QUIPP engine in
 * onCreate, adds the localisation, sets the player to PLAYING and commits the fragment into a
 * FrameLayout. Tests reach the engine through host.engine and change its question, player state,
 * credits or results. After each change they idle the main looper for 100 ms so the fragment
 * updates. The host's lists record each delegate callback in order. runQuestion, tapAnswer and
 * reveal chain into the usual question cycle: show the question RUNNING, tap an answer, then mark
 * the answers and switch to RESULTS.
 */
package uk.co.evrato.gslgameengine

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.evrato.gslgameengine.model.entity.Answer
import uk.co.evrato.gslgameengine.model.entity.GameResults
import uk.co.evrato.gslgameengine.model.entity.Winner
import uk.co.evrato.gslgameengine.model.enums.GameResultType
import uk.co.evrato.gslgameengine.model.entity.Localisation
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.entity.VideoStreamParams
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.PlayerState

/** A host as GameActivity is one: it creates the engine, adds its fragment and drives it. */
class GameHostActivity : AppCompatActivity(), GameEngineDelegate {
    /**
     * Assigned in onCreate, so it is ready once Robolectric's setup() returns.
     */
    lateinit var engine: GameEngine
    /**
     * Delegate calls are appended in order; tests compare whole lists, so a repeated call shows up
     * as an extra entry.
     */
    val answered = mutableListOf<Int?>()
    val extraLifeUses = mutableListOf<Boolean>()
    val playForFun = mutableListOf<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because Android needs the theme fixed before any view is
        // inflated.
        setTheme(co.evrato.fancompanion.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // The container gets the fixed CONTAINER id so that the fragment transaction below can
        // target it.
        val container = FrameLayout(this).apply { id = CONTAINER }
        setContentView(container)
        engine = GameEngine(this, this, VideoStreamParams("", "", 1080, false, "", "", ""), DisplayModeProjects.QUIPP)
        engine.addLocalisation(localisation())
        // The player starts as PLAYING; tests later move it to EXTRA_LIVE, FORFUN_PROMPT or
        // RESULT.
        engine.participantState = PlayerState.PLAYING
        // commitNow attaches the fragment synchronously, so the engine's views exist as soon as
        // setup() finishes.
        supportFragmentManager.beginTransaction().add(CONTAINER, engine.getFragment(), "fragment_game").commitNow()
    }

    override fun onAnswerSelectedIndex(answerIndex: Int?) { answered.add(answerIndex) }
    override fun onUseExtraLife(used: Boolean) { extraLifeUses.add(used) }
    override fun onPlayForFunSelected(shouldPlayForFun: Boolean) { playForFun.add(shouldPlayForFun) }
    /**
     * The callbacks these tests don't check are no-ops.
     */
    override fun onTimerExpired() {}
    override fun restartGame() {}
    override fun onQuitGame() {}
    override fun onGameEnded() {}

    companion object {
        /**
         * The view id of the container, kept in the companion so LiveShowHostActivity can reuse
         * it.
         */
        const val CONTAINER = 0x7f7f0001
        /**
         * Positional texts. The seventh, "Guest", is what aLateJoinerIsOfferedPlayForFun expects
         * as the play-for-fun prompt's title.
         */
        fun localisation() = Localisation(
            "Quit?", "Yes", "No", "Eliminated", "Better luck next time", "Watch", "Guest", "Just watching", "OK",
            "You won!", "You lost", "No winners", "Legal", "Back to lobby", "%s winners", "Winners", "credits",
            "Loading", "Extra life?", "Use one of your lives", "Use a life", "No thanks",
            "Play for fun", "You missed a question", "Play", "Lobby", "Watch",
            "Extra life!", "You earned a life", "Life", "OK", "FOR FUN", "Poll",
            "false", "", "", "")
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GameEngineTest {

    @After
    fun stop() {
        // Stops any Koin context the engine left running, so the next test starts without one.
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    @Test
    fun showsTheQuestionAndSendsTheTappedAnswer() {
        val host = Robolectric.buildActivity(GameHostActivity::class.java).setup().get()
        val question = Question("Which planet is known as the red planet?",
            listOf(Answer("Venus"), Answer("Mars"), Answer("Jupiter")), 10000)
        host.engine.activeQuestion = question
        question.state = Question.State.RUNNING
        // 100 ms of looper time lets the engine's posted UI work run, so the question and its
        // answers are on screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        val root = host.window.decorView
        val title = root.findViewById<android.widget.TextView>(R.id.question_tv)
        assertEquals("Which planet is known as the red planet?", title.text.toString())
        val answers = root.findViewById<android.view.ViewGroup>(R.id.answer_container)
        // One child row per answer.
        assertEquals(3, answers.childCount)
        // A lone ACTION_DOWN at (1,1), with zero event times and no ACTION_UP.
        answers.getChildAt(1).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        // Index 1 is the second answer, reported exactly once.
        assertEquals(listOf<Int?>(1), host.answered)
    }

    private fun start(): GameHostActivity = Robolectric.buildActivity(GameHostActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

    /**
     * Shared setup for the answer tests: a three-answer question, set RUNNING and rendered. It is
     * returned so that reveal can mark it later.
     */
    private fun runQuestion(host: GameHostActivity): Question {
        val question = Question("How many minutes are in two hours?",
            listOf(Answer("100"), Answer("120"), Answer("140")), 10000)
        host.engine.activeQuestion = question
        question.state = Question.State.RUNNING
        idle()
        return question
    }

    private fun tapAnswer(host: GameHostActivity, index: Int) {
        // Looks up the container again on each call, so it always finds the rows currently shown.
        val answers = host.window.decorView.findViewById<android.view.ViewGroup>(R.id.answer_container)
        answers.getChildAt(index).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle()
    }

    /** What GameActivity does when the results are revealed: marks the answers and shows RESULTS. */
    private fun reveal(question: Question, correct: Int, selected: Int) {
        // Marks each answer in place and then reassigns the list. For example, correct = 1 and
        // selected = 0 give answer 0 (selected, wrong, 20), answer 1 (correct, 60) and answer 2
        // (20).
        question.answers = question.answers.mapIndexed { i, answer ->
            answer.apply {
                isCorrect = i == correct
                selectedByUser = i == selected
                percentage = if (i == correct) 60 else 20
            }
        }
        // RESULTS is set last, once every answer carries its flags.
        question.state = Question.State.RESULTS
        idle()
    }

    @Test
    fun aRightAnswerIsMarkedCorrectAndTheCreditsAreAdded() {
        val host = start()
        // The starting total; it is changed to 1,050 below before the animation runs.
        host.engine.vcTotal = "1,000 credits"
        val question = runQuestion(host)
        tapAnswer(host, 1)

        reveal(question, correct = 1, selected = 1)
        host.engine.vcTotal = "1,050 credits"
        // Targets answer 1's row; the test then expects "+50 credits" in that row and the new
        // total in vc_label.
        host.engine.animateVcForAnswer(1, "+50 credits")
        idle()

        val root = host.window.decorView
        val answer = root.findViewById<android.view.ViewGroup>(R.id.answer_container).getChildAt(1)
        val progress = answer.findViewById<android.widget.ProgressBar>(R.id.percentage)
        // createdFromResId shows which drawable resource the bar was built from: the full correct
        // style for an answer that is both right and selected.
        assertEquals(R.drawable.btn_answer_correct_full, shadowOf(progress.progressDrawable).createdFromResId)
        assertEquals("+50 credits", answer.findViewById<android.widget.TextView>(R.id.virtual_credit).text.toString())
        assertEquals("1,050 credits", root.findViewById<android.widget.TextView>(R.id.vc_label).text.toString())
    }

    @Test
    fun aWrongAnswerOffersAnExtraLifeThatThePlayerUses() {
        val host = start()
        // Lives are passed as text; with 2 left, the extra-life offer follows.
        host.engine.numberOfLives = "2"
        val question = runQuestion(host)
        tapAnswer(host, 0)
        reveal(question, correct = 1, selected = 0)
        val wrong = host.window.decorView.findViewById<android.view.ViewGroup>(R.id.answer_container).getChildAt(0)
        // The selected wrong answer is expected to use the incorrect style.
        assertEquals(R.drawable.btn_answer_incorrect,
            shadowOf(wrong.findViewById<android.widget.ProgressBar>(R.id.percentage).progressDrawable).createdFromResId)

        // GameActivity.handleWrongAnswer with lives left
        host.engine.participantState = PlayerState.EXTRA_LIVE
        // Idling after the state change lets the engine show layout_extra_lives.
        idle()
        val offer = host.window.decorView.findViewById<View>(R.id.layout_extra_lives)
        assertEquals(View.VISIBLE, offer.visibility)
        // The click is made on the inner btn_view inside button_use_el.
        offer.findViewById<View>(R.id.button_use_el).findViewById<View>(R.id.btn_view).performClick()
        idle()
        // A single true: the use is reported once.
        assertEquals(listOf(true), host.extraLifeUses)
    }

    @Test
    fun refusingTheExtraLifeIsReportedOnce() {
        val host = start()
        host.engine.numberOfLives = "2"
        // Goes straight to EXTRA_LIVE, with no question shown before it.
        host.engine.participantState = PlayerState.EXTRA_LIVE
        idle()
        // label_watch_el refuses the offer.
        host.window.decorView.findViewById<View>(R.id.label_watch_el).performClick()
        idle() // the offer is popped (its onStop) while the state is still EXTRA_LIVE
        // A single false, even though both the click and the offer's removal run.
        assertEquals(listOf(false), host.extraLifeUses)
    }

    @Test
    fun aLateJoinerIsOfferedPlayForFun() {
        val host = start()
        // Marked as late before the state moves to FORFUN_PROMPT.
        host.engine.userLate = true
        host.engine.participantState = PlayerState.FORFUN_PROMPT
        idle()

        val prompt = host.window.decorView.findViewById<View>(R.id.layout_for_fun)
        // Expected to show the localisation's seventh text.
        assertEquals("Guest", prompt.findViewById<android.widget.TextView>(R.id.label_title_ff).text.toString())
        prompt.findViewById<View>(R.id.button_play_ff).findViewById<View>(R.id.btn_view).performClick()
        idle()
        assertEquals(listOf(true), host.playForFun)
    }

    @Test
    fun theWinnersScreenListsTheWinners() {
        val host = start()
        // Two winners, in order; they are only shown once the state becomes RESULT.
        host.engine.gameResults = GameResults(listOf(Winner("Ann", ""), Winner("Bob", "")), 2, "€50", "€100", 10000,
            GameResultType.WINNER, "50 credits")
        host.engine.participantState = PlayerState.RESULT
        idle()

        val list = host.window.decorView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // A RecyclerView's children are only its laid-out rows; with two winners, both rows are
        // expected to be there.
        val names = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<android.widget.TextView>(R.id.tv_name_winner).text.toString()
        }
        assertEquals(listOf("Ann", "Bob"), names)
    }
}
