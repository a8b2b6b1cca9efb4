/*
 * Tests the prompt the home screen opens while notifications are disabled. prompt() turns
 * notifications off through the shadow NotificationManager, signs a user in, and follows the
 * launcher to HomeActivity and then to PushPromptActivity in REQUEST mode. It then waits for the
 * server to set the user's reenable_push_notifications flag and taps the call to action. Each test
 * takes the notification settings screen the prompt started and returns it cancelled. A reward
 * screen follows only when notifications were turned on in between.
 */
package co.evrato.fancompanion.ui

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import android.view.View
import android.widget.TextView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.model.PushViewMode
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push prompt the home screen opens when notifications are off, and the extra life for turning them on. */
@RunWith(RobolectricTestRunner::class)
class PushPromptActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    /**
     * The shadow sets whether the app sees notifications as enabled.
     */
    private fun notifications(on: Boolean) {
        val manager = androidx.test.core.app.ApplicationProvider.getApplicationContext<Context>()
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        shadowOf(manager).setNotificationsEnabled(on)
    }

    /**
     * Set by prompt(); the tests use its userId to query the game service.
     */
    private lateinit var user: StubServerRule.SignedUser

    private fun prompt(): PushPromptActivity {
        notifications(false)
        user = AppLaunch.registeredUser(stubs)
        val home = AppLaunch.next(stubs, AppLaunch.launcher(), HomeActivity::class.java)
        val prompt = AppLaunch.next(stubs, home, PushPromptActivity::class.java)
        assertEquals(PushViewMode.REQUEST, prompt.intent.getSerializableExtra("view_mode"))
        assertEquals("Push reactivation header", prompt.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals("Push reactivation caption", prompt.findViewById<TextView>(R.id.label).text.toString())
        val flag = stubs.gameServiceUrl() + "users/" + user.userId + "/flags/reenable_push_notifications"
        // Polls the flag endpoint until its value is true, with 5000 as the limit.
        stubs.awaitMain({ stubs.post("GET", flag, null).getAsJsonObject("data").get("value").asBoolean }, 5000)
        prompt.findViewById<View>(R.id.button_cta).findViewById<View>(R.id.btn_view).performClick()
        return prompt
    }

    @Test
    fun notificationsTurnedOnFromThePromptShowItsReward() {
        val prompt = prompt()
        val settings = AppLaunch.startedForResult(stubs, prompt, Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        notifications(true)
        // The settings screen returns RESULT_CANCELED in both tests, so the two outcomes differ
        // only by the notification state.
        shadowOf(prompt).receiveResult(settings, Activity.RESULT_CANCELED, null)

        val reward = AppLaunch.next(stubs, prompt, PushPromptActivity::class.java)
        assertTrue(prompt.isFinishing)
        assertEquals("Push reactivation reward header", reward.findViewById<TextView>(R.id.toolbar_title).text.toString())
        val lives = stubs.post("GET", stubs.gameServiceUrl() + "users/" + user.userId + "/extra-lives", null)
        // The count shown must match the server's extra-lives amount for the user.
        assertEquals(lives.getAsJsonObject("data").get("amount").asString, reward.findViewById<TextView>(R.id.heart_tv).text.toString())
        assertEquals("1", reward.findViewById<TextView>(R.id.heart_tv).text.toString()) // the reward life
    }

    @Test
    fun notificationsLeftOffCloseThePromptWithoutReward() {
        val prompt = prompt()
        val settings = AppLaunch.startedForResult(stubs, prompt, Settings.ACTION_APP_NOTIFICATION_SETTINGS)
        shadowOf(prompt).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertTrue(prompt.isFinishing)
        // Drains every started activity; none may be another PushPromptActivity, so no reward
        // screen follows.
        assertTrue(generateSequence { shadowOf(prompt).nextStartedActivity }.none { it.component?.className == PushPromptActivity::class.java.name })
    }
}
