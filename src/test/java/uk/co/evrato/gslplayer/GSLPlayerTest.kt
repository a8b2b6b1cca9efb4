package uk.co.evrato.gslplayer

import android.app.Activity
import android.os.Looper
import com.brameren.standin.PhenixStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The live player as GameFragment drives it (preparePlayer + start), against the stand-in channel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GSLPlayerTest {

    private val events = mutableListOf<String>()

    private val delegate = object : PlayerDelegate {
        override fun onPlayerSubscriptionSuccess() {
            events.add("success")
        }

        override fun onPlayerSubscriptionStreamNotPlaying() {
            events.add("not playing")
        }
    }

    @Before
    fun freshChannel() {
        PhenixStandIn.reset()
    }

    private fun newPlayer(): GSLPlayer {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        return GSLPlayer(activity, "room-1", "https://127.0.0.1/pcast", delegate)
    }

    @Test
    fun joinsTheChannelWithVideoAndReportsTheSubscription() {
        val player = newPlayer()

        player.preparePlayer()
        player.start(true)
        shadowOf(Looper.getMainLooper()).idle()

        val join = PhenixStandIn.activeJoins().single()
        assertEquals("room-1", join.roomId)
        assertEquals("https://127.0.0.1/pcast", join.backendUri)
        assertEquals(listOf("real-time"), join.capabilities)
        assertNotNull(join.videoSurface)
        assertEquals(listOf("success"), events)
    }

    @Test
    fun theAudioSwitchRejoinsAudioOnly() {
        val player = newPlayer()
        player.preparePlayer()
        player.start(true)
        shadowOf(Looper.getMainLooper()).idle()

        player.preparePlayer()
        player.start(false)
        shadowOf(Looper.getMainLooper()).idle()

        val joins = PhenixStandIn.joins()
        assertEquals(2, joins.size)
        val active = PhenixStandIn.activeJoins().single()
        assertTrue(active.audioOnly)
        assertNull(active.videoSurface)
        assertEquals(listOf("audio-only"), active.capabilities)
        assertEquals(listOf("success", "success"), events)

        player.stop()
        player.onDestroy()
        assertTrue(PhenixStandIn.activeJoins().isEmpty())
    }
}
