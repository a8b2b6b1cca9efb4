package co.evrato.fancompanion.ui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.test.core.app.ApplicationProvider
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.auth.AuthHelper
import co.evrato.fancompanion.ui.navigation.LobbyFragment
import co.evrato.mercury.tools.PrefsTools
import co.evrato.stubs.StubServerRule
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

/** Starts the app from its launcher and follows the screens it opens, for tests that start where a user does. */
object AppLaunch {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A user who signed up earlier: known to the stand-in as "Ann", with what sign-up keeps on the device (ticket, id, signature, name). */
    fun registeredUser(stubs: StubServerRule): StubServerRule.SignedUser {
        val user = stubs.signUp("44", "7700900123", "Ann")
        val reg = stubs.url() + "/registration/" + stubs.projectUuid() + "/"
        val body = JsonObject().apply { addProperty("country_code", "44"); addProperty("phone_number", "7700900123") }
        stubs.post("POST", reg + "register", body)
        body.addProperty("code", stubs.smsCode("44", "7700900123"))
        AuthHelper.saveRegistrationTicket(stubs.post("POST", reg + "verify", body).get("ticket").asString)
        PrefsTools.writeString("KEY_USERNAME", "Ann")
        PrefsTools.writeString("KEY_USER_ID", user.userId)
        PrefsTools.writeLong("KEY_TIMESTAMP", user.timestamp)
        AuthHelper.saveSignature(user.signature)
        return user
    }

    /** Merges settings into the stand-in's, as its control endpoint does (before the app loads them). */
    fun settings(stubs: StubServerRule, json: String) {
        stubs.post("POST", stubs.url() + "/control/settings", JsonParser.parseString(json).asJsonObject)
    }

    fun online(on: Boolean) {
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (on) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state))
    }

    /** The launcher activity, started with the intent the launcher sends. */
    fun launcher(): Activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Waits for [from] to start [screen] (a class or an action), skipping earlier starts, and returns the intent it built. */
    fun started(stubs: StubServerRule, from: Activity, screen: String): Intent {
        var intent: Intent? = null
        stubs.awaitMain({
            intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == screen || it.action == screen }
            intent != null
        }, 10000)
        return intent!!
    }

    /** Waits for [from] to start [screen] (a class or an action) for a result, skipping earlier starts, and returns the intent. */
    fun startedForResult(stubs: StubServerRule, from: Activity, screen: String): Intent {
        var intent: Intent? = null
        stubs.awaitMain({
            intent = generateSequence { shadowOf(from).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == screen || it.action == screen }
            intent != null
        }, 10000)
        return intent!!
    }

    /** Waits for [from] to open [screen] and starts it with the intent the app built. */
    fun <T : Activity> next(stubs: StubServerRule, from: Activity, screen: Class<T>): T {
        return screen.cast(start(started(stubs, from, screen.name)))
    }

    /** From the launcher to the lobby on the home screen (a registered user). */
    fun home(stubs: StubServerRule): HomeActivity {
        val home = next(stubs, launcher(), HomeActivity::class.java)
        stubs.awaitMain({ home.page() is LobbyFragment }, 10000)
        return home
    }

    fun HomeActivity.page() = supportFragmentManager.findFragmentById(R.id.main_container)

    fun count(stubs: StubServerRule, line: String) = stubs.server().log().count { it.contains(line) }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
