/*
 * Checks EventsManager against the stub server's scripted show. openLikeHome opens the LViS link
 * and, on the first init only, asks the manager to set its event, then waits until liveEvent is
 * filled. Each test then moves the show on with nextShowStep and runs the main looper until a
 * listener records the callback, because the manager delivers through the activity's UI thread.
 * The tests cover the show going live, a question being published and kept in history, and the end
 * of the show clearing the event.
 */
package co.evrato.fancompanion.util

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import co.evrato.stubs.StubServerRule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import uk.co.evrato.enmasse.model.Message
import uk.co.evrato.lvis.LViSObserver
import uk.co.evrato.lvis.core.LViS
import uk.co.evrato.lvis.model.Event
import uk.co.evrato.lvis.model.elements.Trivia
import uk.co.evrato.lvis.model.elements.base.Element

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventsManagerTest {
    @get:Rule
    val stubs = StubServerRule()

    // The manager only posts to the activity's UI thread.
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).get()

    @After
    fun forgetManager() {
        // The manager is a shared instance bound to one activity; clearing it makes the next test
        // build a fresh one.
        EventsManager.instance = null
    }

    /** Opens the real-time link as HomeActivity does: on the first init the manager looks for the show. */
    private fun openLikeHome(): EventsManager {
        val manager = EventsManager.getInstance(activity)
        LViS.getInstance().open(object : LViSObserver {
            override fun onInit(reinit: Boolean) {
                // A reinit means the link came back, so only the first init asks the manager to
                // look for the show.
                if (!reinit) EventsManager.getInstance(activity).setEvent()
            }

            override fun onScheduleReinit(backoffMillis: Long) {}
            override fun onSettingsChanged() {}
            override fun onEventPublished(event: Event) {}
            override fun onMessageReceived(message: Message) {}
        })
        // Waits up to 5000 ms, idling the main looper, until the manager has found the show.
        stubs.awaitMain({ manager.liveEvent != null }, 5000)
        return manager
    }

    @Test
    fun whenTheShowStartsTheLobbyIsToldToOpenTheGame() {
        val manager = openLikeHome()
        var shown: Event? = null
        var openGame = false
        manager.setEventStateListener(object : EventsManager.EventStateListener {
            override fun onStateChanged(event: Event?, showGameScreen: Boolean) {
                shown = event
                openGame = showGameScreen
            }

            override fun onEventUpdated(event: Event?) {}
        })
        // Before any step the found show is still upcoming.
        assertEquals(Event.State.UPCOMING, manager.liveEvent.state)

        stubs.nextShowStep() // the show goes live

        // The callback arrives through a post to the UI thread, so it is only seen once the main
        // looper runs.
        stubs.awaitMain({ shown != null }, 5000)
        assertEquals("Friday Night Quiz", shown!!.name)
        assertEquals(Event.State.ACTIVE, shown!!.state)
        // A show turning active also asks the lobby to open the game screen.
        assertTrue(openGame)
    }

    @Test
    fun theGameHearsEachQuestionTheShowPublishes() {
        val manager = openLikeHome()
        val published = mutableListOf<Element>()
        manager.setGameStateListener(object : EventsManager.GameStateListener {
            override fun onElementPublished(element: Element) {
                published.add(element)
            }

            override fun onElementRevoked(element: Element) {}
            override fun onConnectionEstablished() {}
            override fun onConnectionInterrupted() {}
            override fun onEventUpdated() {}
            override fun onStateChanged(state: Event.State) {}
        })

        stubs.nextShowStep() // live
        stubs.nextShowStep() // first question

        stubs.awaitMain({ published.isNotEmpty() }, 5000)
        // The cast fails the test if the first element published is not a Trivia.
        val question = published[0] as Trivia
        assertEquals("Which planet is known as the red planet?", question.question.asJsonObject["text"].asString)
        // The history holds this one element and nothing else after the first question.
        assertEquals(listOf(question), manager.liveEvent.history)
    }

    @Test
    fun whenTheShowEndsTheLobbyHearsThereIsNoShow() {
        val manager = openLikeHome()
        var finished = false
        manager.setEventStateListener(object : EventsManager.EventStateListener {
            override fun onStateChanged(event: Event?, showGameScreen: Boolean) {
                // A null event is how the listener is told there is no show.
                if (event == null) finished = true
            }

            override fun onEventUpdated(event: Event?) {}
        })

        // nextShowStep returns false once the script has no step left, so this loop plays the
        // whole show.
        while (stubs.nextShowStep()) Unit // the whole show, to its end

        stubs.awaitMain({ finished }, 5000)
        assertEquals(null, manager.liveEvent)
        // With the show over, no game is counted as running.
        assertEquals(false, manager.gameInProgress)
    }
}
