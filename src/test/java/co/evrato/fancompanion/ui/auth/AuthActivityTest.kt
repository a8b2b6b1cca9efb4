/*
 * Drives the sign-up screens of AuthActivity against the stub server: phone number, SMS code, user
 * name, then the move to HomeActivity. The helper extensions build on each other. enterPhone fills
 * and submits the phone field, toCodeStep uses it and waits until the fragment in auth_root is the
 * code step, and typeCode feeds the code into code_field. Each code is read back from the stub
 * server with smsCode, so no test fixes its value.
 */
package co.evrato.fancompanion.ui.auth

import android.view.View
import android.widget.EditText
import android.widget.TextView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.CustomButtonLayout
import co.evrato.fancompanion.ui.CustomEditTextComponent
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AuthActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    private val phone = "7700900123"

    @Before
    fun settings() {
        // Every test compares error labels with AppSettings strings, so the settings must be
        // loaded before any activity starts.
        AppSettings.init(stubs.settings())
    }

    private fun start(): AuthActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    /**
     * The current step is whichever fragment sits in auth_root, and the tests wait on its type to
     * know the flow has moved on.
     */
    private fun AuthActivity.step() = supportFragmentManager.findFragmentById(R.id.auth_root)

    private fun AuthActivity.enterPhone(number: String) {
        findViewById<CustomEditTextComponent>(R.id.custom_et_phone).editText()!!.setText(number)
        findViewById<CustomButtonLayout>(R.id.confirm_btn).button.performClick()
    }

    private fun AuthActivity.toCodeStep() {
        enterPhone(phone)
        stubs.awaitMain({ step() is AuthSMSCodeFragment }, 5000)
    }

    private fun AuthActivity.typeCode(code: String) {
        val field = findViewById<EditText>(R.id.code_field)
        // Appends one character at a time, as typing would; the pasted-code test instead sets the
        // whole text in one call.
        code.forEach { field.append(it.toString()) }
    }

    @Test
    fun newUserGoesFromPhoneNumberToHomeWithTheSentCode() {
        val activity = start()
        activity.toCodeStep()
        activity.typeCode(stubs.smsCode("44", phone)!!)
        stubs.awaitMain({ activity.step() is AuthUsernameFragment }, 5000)

        activity.findViewById<CustomEditTextComponent>(R.id.custom_et_user_name).editText()!!.setText("Ann")
        activity.findViewById<CustomButtonLayout>(R.id.start_btn).button.performClick()
        stubs.awaitMain({ shadowOf(activity).peekNextStartedActivity() != null }, 5000)

        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCodePastedAtOnceFillsEveryBoxAndIsVerified() {
        val activity = start()
        activity.toCodeStep()
        activity.findViewById<EditText>(R.id.code_field).setText(stubs.smsCode("44", phone)!!)
        stubs.awaitMain({ activity.step() is AuthUsernameFragment }, 5000)
    }

    @Test
    fun wrongCodeShowsTheCodeErrorText() {
        val activity = start()
        activity.toCodeStep()
        val sent = stubs.smsCode("44", phone)!!
        // Picks a code that surely differs from the sent one: if the sent code is 1111 it types
        // 2222, otherwise 1111.
        activity.typeCode(if (sent == "1111") "2222" else "1111")
        val error = activity.findViewById<TextView>(R.id.error_label)
        stubs.awaitMain({ error.visibility == View.VISIBLE }, 5000)

        assertEquals(AppSettings.getString("text_registration_error_invalid_code"), error.text.toString())
    }

    @Test
    fun emptyOrShortPhoneNumberIsRefusedWithTheValidationText() {
        val activity = start()
        val error = activity.findViewById<TextView>(R.id.phone_error_label)
        for (number in listOf("", "12345")) {
            activity.enterPhone(number)
            // Runs whatever the click queued on the main thread before the label is read.
            ShadowLooper.idleMainLooper()
            assertEquals(View.VISIBLE, error.visibility)
            assertEquals(AppSettings.getString("text_registration_error_invalid_phone"), error.text.toString())
            // Refused numbers leave the flow on the phone step.
            assert(activity.step() is AuthPhoneNumberFragment)
        }
        // No code was recorded for the short number, so the refused entries never produced an SMS.
        assertNull(stubs.smsCode("44", "12345"))
    }
}
