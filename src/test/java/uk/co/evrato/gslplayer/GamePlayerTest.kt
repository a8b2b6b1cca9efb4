/*
 * Checks the game screen's live player against PhenixStandIn, which records every channel join it
 * is asked for. LiveShowHostActivity builds a QUIPP engine with filled-in stream parameters and
 * reuses GameHostActivity's container id and localisation. Each test creates the activity, idles
 * the main looper in 2 s steps so that joins and retries run, then reads back the recorded joins
 * and the loading view's visibility. PhenixStandIn is reset and Koin stopped before each test, and
 * Koin is stopped again after it.
 */
package uk.co.evrato.gslplayer

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import com.brameren.standin.PhenixStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import uk.co.evrato.gslgameengine.GameEngine
import uk.co.evrato.gslgameengine.GameEngineDelegate
import uk.co.evrato.gslgameengine.GameHostActivity
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.model.entity.VideoStreamParams
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import java.time.Duration

/** A live-show host as GameActivity is one, with the stream settings the remote settings give it. */
class LiveShowHostActivity : AppCompatActivity(), GameEngineDelegate {
    lateinit var engine: GameEngine

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(co.evrato.fancompanion.R.style.AppTheme)
        super.onCreate(savedInstanceState)
        // Reuses GameHostActivity's container id so both hosts lay out the same way.
        val container = FrameLayout(this).apply { id = GameHostActivity.CONTAINER }
        setContentView(container)
        // The room id and backend address passed here are what
        // joinsTheShowsChannelAndHidesTheLoadingView expects to find in the join.
        engine = GameEngine(this, this,
            VideoStreamParams("https://127.0.0.1/pcast", "show-room", 1080, true, "Video", "Trivia audio", "Audio only"),
            DisplayModeProjects.QUIPP)
        engine.addLocalisation(GameHostActivity.localisation())
        engine.participantState = PlayerState.PLAYING
        supportFragmentManager.beginTransaction()
            .add(GameHostActivity.CONTAINER, engine.getFragment(), "fragment_game").commitNow()
    }

    /**
     * This host exists only for the player, so every callback is ignored.
     */
    override fun onAnswerSelectedIndex(answerIndex: Int?) {}
    override fun onUseExtraLife(used: Boolean) {}
    override fun onPlayForFunSelected(shouldPlayForFun: Boolean) {}
    override fun onTimerExpired() {}
    override fun restartGame() {}
    override fun onQuitGame() {}
    override fun onGameEnded() {}
}

/** The game screen's live player against the stand-in channel (stubs/shadows). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GamePlayerTest {

    @Before
    fun freshChannel() {
        // PhenixStandIn keeps its recorded joins and backendReachable at class level, so each test
        // clears them first.
        PhenixStandIn.reset()
        // the engine joins a running Koin context: start from none, whatever ran before
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    @After
    fun stop() {
        if (GlobalContext.getOrNull() != null) stopKoin()
    }

    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun loadingView(host: LiveShowHostActivity): View =
        host.window.decorView.findViewById<ViewGroup>(R.id.include_loading)

    @Test
    fun joinsTheShowsChannelAndHidesTheLoadingView() {
        val host = Robolectric.buildActivity(LiveShowHostActivity::class.java).setup().get()
        // Right after setup, before the looper has run, the loading view is showing.
        assertEquals(View.VISIBLE, loadingView(host).visibility)

        // 2 s of looper time for the join to be made and the loading view to be hidden.
        idleFor(2000)

        // single() also asserts that there is exactly one active join.
        val join = PhenixStandIn.activeJoins().single()
        assertEquals("show-room", join.roomId)
        assertEquals("https://127.0.0.1/pcast", join.backendUri)
        // A video join asks for "real-time".
        assertEquals(listOf("real-time"), join.capabilities)
        assertNotNull(join.videoSurface)
        assertEquals(View.GONE, loadingView(host).visibility)
    }

    @Test
    fun anUnreachableBackendIsAskedAgainAMomentLaterUntilItAnswers() {
        // With this false, join attempts fail.
        PhenixStandIn.backendReachable = false
        val host = Robolectric.buildActivity(LiveShowHostActivity::class.java).setup().get()
        idleFor(2000)
        // Exactly two calls in the first 2 s: the first try and one retry. The loading view stays
        // up throughout.
        assertEquals(2, PhenixStandIn.joinCalls())
        assertEquals(View.VISIBLE, loadingView(host).visibility)

        PhenixStandIn.backendReachable = true
        idleFor(2000)
        // After the backend becomes reachable, exactly one join is active, even though earlier
        // attempts failed.
        PhenixStandIn.activeJoins().single()
        assertEquals(View.GONE, loadingView(host).visibility)
    }

    @Test
    fun theAudioSwitchRejoinsAudioOnly() {
        val host = Robolectric.buildActivity(LiveShowHostActivity::class.java).setup().get()
        idleFor(2000)

        // Setting isChecked fires the switch's listener, the same as a user toggle would.
        host.window.decorView.findViewById<SwitchCompat>(R.id.switch_indicator_sound).isChecked = true
        idleFor(2000)

        val active = PhenixStandIn.activeJoins().single()
        assertTrue(active.audioOnly)
        assertNull(active.videoSurface)
        assertEquals(listOf("audio-only"), active.capabilities)
        // Two joins in total, the video one and the audio-only rejoin; single() above shows the
        // video join is no longer active.
        assertEquals(2, PhenixStandIn.joins().size)

        host.window.decorView.findViewById<SwitchCompat>(R.id.switch_indicator_sound).isChecked = false
        idleFor(2000)
        val back = PhenixStandIn.activeJoins().single()
        // Turning the switch off rejoins with "real-time" again.
        assertEquals(listOf("real-time"), back.capabilities)
    }
}
