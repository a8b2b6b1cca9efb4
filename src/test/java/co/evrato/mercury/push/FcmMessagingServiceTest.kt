/*
 * Pushes messages to FcmMessagingService while the home screen is open and checks what the user
 * sees. The @Before step stores a signed-up user so the splash screen goes on to the home screen.
 * openHomeFromLauncher starts the launcher activity, waits for it to start HomeActivity and builds
 * that activity from the same intent. push builds the message from a Bundle, runs
 * onMessageReceived on its own thread, waits for it, then runs the main looper so any dialog the
 * service posts is shown. A third test checks that a new token starts FcmRegistrationIntentService
 * with the SNS region from the settings.
 */
package co.evrato.mercury.push

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import co.evrato.fancompanion.R
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.ui.SplashActivity
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.mercury.tools.PrefsTools
import co.evrato.mercury.tools.SecurePrefsTools
import co.evrato.stubs.StubServerRule
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * A push message reaching the app while the home screen is open: FCM can't deliver here, so the
 * test hands the service the message as FCM does (a RemoteMessage built from the pushed extras).
 */
@RunWith(RobolectricTestRunner::class)
class FcmMessagingServiceTest {

    @get:Rule
    val stubs = StubServerRule()

    @Before
    fun signedUpUser() {
        // what a finished sign-up leaves stored
        val user = stubs.signUp("44", "7700900123", "Ann")
        // A registration ticket stored under the project's key, as sign-up leaves it.
        SecurePrefsTools.writeString(stubs.projectUuid(), "ticket")
        PrefsTools.writeString("KEY_USERNAME", "Ann")
        PrefsTools.writeString("KEY_USER_ID", user.userId)
        PrefsTools.writeLong("KEY_TIMESTAMP", user.timestamp)
        SecurePrefsTools.writeString("KEY_SIGNATURE", user.signature)
    }

    @Test
    fun messageShowsItsDialogOnTheHomeScreenUntilItsButtonIsTapped() {
        val home = openHomeFromLauncher()

        push("title" to "Tonight", "body" to "The show starts at 8", "target" to "/about")
        // The last dialog shown, which after the push is the message's own dialog.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Tonight", dialog.text(R.id.title))
        assertEquals("The show starts at 8", dialog.text(R.id.text))

        // The button is a custom layout; the click goes to its inner btn_view.
        dialog.findViewById<View>(R.id.button).findViewById<View>(R.id.btn_view).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        // Closing the dialog leaves the home screen open even though the message names a target.
        assertFalse(home.isFinishing)
    }

    @Test
    fun messageWithoutBodyShowsNothing() {
        openHomeFromLauncher()
        // Counts the dialogs shown so far, so only dialogs added by the push are compared.
        val before = ShadowDialog.getShownDialogs().size

        push("title" to "Tonight", "target" to "/about")
        assertEquals(before, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun newTokenRestartsTheRegistrationWithTheSnsSettings() {
        // The service reads the SNS settings when the token changes, so they are loaded first.
        AppSettings.init(stubs.settings())
        val app = ApplicationProvider.getApplicationContext<RMApplication>()
        Robolectric.buildService(FcmMessagingService::class.java).create().get().onNewToken("new-token")

        val started = shadowOf(app).nextStartedService
        assertEquals(FcmRegistrationIntentService::class.java.name, started.component!!.className)
        // The region comes from the server's settings passed through AppSettings.
        assertEquals("eu-west-1", started.getStringExtra(FcmRegistrationIntentService.KEY_SNS_REGION))
    }

    private fun openHomeFromLauncher(): Activity {
        val context = ApplicationProvider.getApplicationContext<RMApplication>()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        // Confirms the launcher intent opens the splash screen, so the test starts where a user
        // does.
        assertEquals(SplashActivity::class.java.name, launcher.component!!.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        // The splash screen starts the home screen only after its own checks; peeking leaves the
        // intent for the next line to take.
        stubs.awaitMain({ shadowOf(splash).peekNextStartedActivity() != null }, 10000)
        val next: Intent = shadowOf(splash).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
    }

    /** Hands the service one message on a worker thread, as FCM's executor does, then runs the main looper. */
    private fun push(vararg data: Pair<String, String>) {
        val extras = Bundle()
        extras.putString("from", "100000000000")
        // The sender and message id that a message from FCM carries next to the pushed data.
        extras.putString("google.message_id", "0:1")
        data.forEach { (k, v) -> extras.putString(k, v) }
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        val worker = Thread { service.onMessageReceived(RemoteMessage(extras)) }
        worker.start()
        // join makes sure the service has finished before the main looper runs what it posted.
        worker.join()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Dialog.text(id: Int): String = findViewById<TextView>(id).text.toString()
}
