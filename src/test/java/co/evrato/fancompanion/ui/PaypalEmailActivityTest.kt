/*
 * Tests the PayPal e-mail screen, opened from the account page's PayPal row. enter() types an
 * address and taps the start button's inner view. A valid address comes back to the account page
 * as a result and must appear as its PayPal value. Each malformed address must leave the button
 * disabled, the screen open and the account page's value empty.
 */
package co.evrato.fancompanion.ui

import android.view.View
import android.widget.EditText
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.signedin.await
import co.evrato.fancompanion.ui.signedin.openAccount
import co.evrato.fancompanion.ui.signedin.opened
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

/** The PayPal e-mail, entered from the account page and shown back on it. */
@RunWith(RobolectricTestRunner::class)
class PaypalEmailActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    private fun PaypalEmailActivity.enter(email: String) {
        findViewById<EditText>(R.id.email_text).setText(email)
        findViewById<View>(R.id.start_btn).findViewById<View>(R.id.btn_view).tap()
    }

    @Test
    fun emailEnteredIsShownOnTheAccountPage() {
        stubs.registeredUser("7700900123", "Ann")
        val account = stubs.openAccount()
        account.requireView().findViewById<View>(R.id.paypal_clickable_layout).tap()
        val screen = account.requireActivity().opened(PaypalEmailActivity::class.java)

        screen.enter("ann@example.com")
        // The result is passed to the account activity here, as Robolectric does not deliver it.
        account.requireActivity().receiveResultOf(screen)
        await { account.requireView().text(R.id.paypal_value) == "ann@example.com" }
    }

    @Test
    fun invalidEmailIsRefused() {
        stubs.registeredUser("7700900123", "Ann")
        val account = stubs.openAccount()
        account.requireView().findViewById<View>(R.id.paypal_clickable_layout).tap()
        val screen = account.requireActivity().opened(PaypalEmailActivity::class.java)

        // The cases are an empty field, a missing domain, a missing @, and a space inside.
        for (email in listOf("", "ann@", "ann.example.com", "ann @example.com")) {
            screen.enter(email)
            assertFalse(email, screen.findViewById<View>(R.id.start_btn).isEnabled)
            assertFalse(email, screen.isFinishing)
            val hint = screen.findViewById<View>(R.id.email_hint_label).visibility
            // The hint stays invisible for an empty field and shows for any invalid text that is
            // not empty. The address serves as the assertion message.
            assertEquals(email, if (email.isEmpty()) View.INVISIBLE else View.VISIBLE, hint)
        }
        // No refused address may reach the account page.
        assertEquals("", account.requireView().text(R.id.paypal_value))
    }
}
