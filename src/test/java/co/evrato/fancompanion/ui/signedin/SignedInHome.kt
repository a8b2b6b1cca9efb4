package co.evrato.fancompanion.ui.signedin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.auth.AuthHelper
import co.evrato.fancompanion.ui.navigation.LobbyFragment
import co.evrato.fancompanion.ui.navigation.ProfileFragment
import co.evrato.mercury.tools.PrefsTools
import co.evrato.stubs.StubServerRule
import co.evrato.stubs.server.Store
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * A user who signed up on an earlier run: the registration ticket, phone and name the splash
 * screen checks before it opens the home screen, and the profile on the stand-in.
 */
fun StubServerRule.registeredUser(phone: String, name: String): Store.User {
    val reg = "${url()}/registration/${projectUuid()}/"
    val body = JsonObject().apply { addProperty("country_code", "44"); addProperty("phone_number", phone) }
    post("POST", reg + "register", body)
    body.addProperty("code", smsCode("44", phone))
    val ticket = post("POST", reg + "verify", body).get("ticket")
    AuthHelper.saveRegistrationTicket(ticket.asString)
    AuthHelper.saveCountryCode("44")
    AuthHelper.savePhoneNumber(phone)
    PrefsTools.writeString("KEY_USERNAME", name)
    val id = post("POST", reg + "sign", JsonObject().apply { add("ticket", ticket) }).get("user_id").asString
    return change(server().store.user(id)) { this.name = name; this }
}

/** Another player known to the stand-in. */
fun StubServerRule.otherUser(name: String): Store.User = change(null) { server().store.newUser(name).also { it.name = name } }

/** Reads or changes the stand-in's records while its server may be using them. */
fun <U, T> StubServerRule.change(user: U, block: U.() -> T): T = synchronized(server().store) { user.block() }

/** The home screen as the splash screen opens it for a registered user, once it shows the lobby. */
fun StubServerRule.openHome(): HomeActivity {
    AppSettings.init(settings())
    val intent = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java)
    val home = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    await { home.shown() is LobbyFragment }
    return home
}

fun HomeActivity.shown() = supportFragmentManager.findFragmentById(R.id.main_container)

/** Taps the drawer's item that shows the given label. */
fun HomeActivity.tapMenuItem(label: String) {
    val menu = findViewById<ViewGroup>(R.id.menu_layout)
    (0 until menu.childCount).map { menu.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.item_text).text.toString() == label }.tap()
}

/** The account page, opened from the drawer, once it shows the user's profile. */
fun StubServerRule.openAccount(home: HomeActivity = openHome()): ProfileFragment {
    home.tapMenuItem(AppSettings.getString("side_menu_item_account"))
    await { (home.shown() as? ProfileFragment)?.userLayout?.visibility == View.VISIBLE }
    return home.shown() as ProfileFragment
}

/** A finger's tap: nothing happens on a disabled view. */
fun View.tap() {
    val t = SystemClock.uptimeMillis()
    dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
    dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    shadowOf(Looper.getMainLooper()).idle()
}

fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Whether this view starts below [bar] in the window, not under it. */
fun View.isBelow(bar: View): Boolean {
    val (at, barAt) = IntArray(2) to IntArray(2)
    getLocationInWindow(at); bar.getLocationInWindow(barAt)
    return at[1] >= barAt[1] + bar.height
}

fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

/** Opens the activity this one started last, with the intent it built. */
fun <T : Activity> Activity.opened(type: Class<T>): T {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(type.name, intent?.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Hands a finished activity's result back to the one that started it, as the system does. */
fun Activity.receiveResultOf(child: Activity) {
    assertTrue(child.isFinishing)
    shadowOf(this).receiveResult(child.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
}

/** Runs the main looper, its clock a little ahead each time, until the condition holds. */
fun await(timeoutMillis: Long = 10000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return
        assertTrue("condition not met in $timeoutMillis ms", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}
