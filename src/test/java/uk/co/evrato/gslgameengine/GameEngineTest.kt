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
import uk.co.evrato.gslgameengine.model.entity.Localisation
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.entity.VideoStreamParams
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.PlayerState

/** A host as GameActivity is one: it creates the engine, adds its fragment and drives it. */
class GameHostActivity : AppCompatActivity(), GameEngineDelegate {
    lateinit var engine: GameEngine
    val answered = mutableListOf<Int?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(co.evrato.fancompanion.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER }
        setContentView(container)
        engine = GameEngine(this, this, VideoStreamParams("", "", 1080, false, "", "", ""), DisplayModeProjects.QUIPP)
        engine.addLocalisation(localisation())
        engine.participantState = PlayerState.PLAYING
        supportFragmentManager.beginTransaction().add(CONTAINER, engine.getFragment(), "fragment_game").commitNow()
    }

    override fun onAnswerSelectedIndex(answerIndex: Int?) { answered.add(answerIndex) }
    override fun onTimerExpired() {}
    override fun restartGame() {}
    override fun onQuitGame() {}
    override fun onGameEnded() {}

    companion object {
        const val CONTAINER = 0x7f7f0001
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
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    @Test
    fun showsTheQuestionAndSendsTheTappedAnswer() {
        val host = Robolectric.buildActivity(GameHostActivity::class.java).setup().get()
        val question = Question("Which planet is known as the red planet?",
            listOf(Answer("Venus"), Answer("Mars"), Answer("Jupiter")), 10000)
        host.engine.activeQuestion = question
        question.state = Question.State.RUNNING
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))

        val root = host.window.decorView
        val title = root.findViewById<android.widget.TextView>(R.id.question_tv)
        assertEquals("Which planet is known as the red planet?", title.text.toString())
        val answers = root.findViewById<android.view.ViewGroup>(R.id.answer_container)
        assertEquals(3, answers.childCount)
        answers.getChildAt(1).dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf<Int?>(1), host.answered)
    }
}
