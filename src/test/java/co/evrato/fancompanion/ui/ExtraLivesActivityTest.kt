/*
 * Checks redeeming a referral code for extra lives, driving the account page through Robolectric
 * against the stub server rule. openCodeInput taps the account page's extra lives row and then the
 * redeem button, and returns both screens it opened. submit types a code and taps the check
 * button. One test redeems another user's code, hands the input's result back to the lives screen,
 * and reads both users' lives from the server. The other tries an unknown code and the user's own
 * code, and expects an error each time, with no finish and no life.
 */
package co.evrato.fancompanion.ui

import android.app.Activity
import android.view.View
import android.widget.EditText
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.signedin.await
import co.evrato.fancompanion.ui.signedin.change
import co.evrato.fancompanion.ui.signedin.openAccount
import co.evrato.fancompanion.ui.signedin.opened
import co.evrato.fancompanion.ui.signedin.otherUser
import co.evrato.fancompanion.ui.signedin.receiveResultOf
import co.evrato.fancompanion.ui.signedin.registeredUser
import co.evrato.fancompanion.ui.signedin.tap
import co.evrato.fancompanion.ui.signedin.text
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Extra lives for a friend's referral code, from the account page's lives. */
@RunWith(RobolectricTestRunner::class)
class ExtraLivesActivityTest {

    /**
     * JUnit gives each test a fresh rule, which supplies the users and answers the server calls
     * the screens make.
     */
    @get:Rule
    val stubs = StubServerRule()

    /**
     * Returns the lives screen together with the code input, so a test can pass the input's result
     * back to the screen that started it.
     */
    private fun openCodeInput(): Pair<ExtraLivesActivity, CodeInputActivity> {
        val account = stubs.openAccount()
        account.requireView().findViewById<View>(R.id.extra_lives_layout).tap()
        val lives = account.requireActivity().opened(ExtraLivesActivity::class.java)
        // button_redeem and check_code are compound layouts whose clickable view is the inner
        // btn_view, so the tap goes to that child.
        lives.findViewById<View>(R.id.button_redeem).findViewById<View>(R.id.btn_view).tap()
        return lives to lives.opened(CodeInputActivity::class.java)
    }

    private fun CodeInputActivity.submit(code: String) {
        findViewById<EditText>(R.id.code).setText(code)
        findViewById<View>(R.id.check_code).findViewById<View>(R.id.btn_view).tap()
    }

    @Test
    fun friendsCodeGivesBothALife() {
        val ann = stubs.registeredUser("7700900123", "Ann")
        val bea = stubs.otherUser("Bea")
        val (lives, input) = openCodeInput()
        // Waiting for the count to load as 0 means the later "1" can only come from the redeemed
        // code.
        await { lives.text(R.id.extra_lives) == "0" }

        input.submit(bea.referralCode)
        await { input.isFinishing }
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(input).resultCode)
        // Robolectric does not pass results between activities by itself, so the finished input's
        // result is handed to the lives screen here.
        lives.receiveResultOf(input)
        await { lives.text(R.id.extra_lives) == "1" }
        // The redeemer and the code's owner must each end with exactly one life.
        assertEquals(1 to 1, stubs.change(ann) { this.lives to bea.lives })
    }

    @Test
    fun wrongOrOwnCodeIsRefused() {
        val ann = stubs.registeredUser("7700900123", "Ann")
        val (_, input) = openCodeInput()
        val error = input.findViewById<View>(R.id.error_label)

        // Each pair is a code and the settings key of the error text expected for it.
        for ((code, text) in listOf("NOSUCH" to "text_extra_lives_error_code_does_not_exists",
                ann.referralCode to "text_extra_lives_error_cannot_use_own_code")) {
            input.submit(code)
            await { input.text(R.id.error_label).isNotEmpty() }
            assertEquals(AppSettings.getString(text), input.text(R.id.error_label))
            assertEquals(View.VISIBLE, error.visibility)
        }
        // Neither refusal may close the input screen.
        assertFalse(input.isFinishing)
        assertEquals(0, stubs.change(ann) { lives })
    }
}
