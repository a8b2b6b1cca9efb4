/*
 * Tests the cash-out page opened from the account page's balance. openCashout sets Ann's balance
 * and stored e-mail, opens the account page, taps the balance, and waits until the child fragment
 * shows that balance with a euro sign and two decimals. One test pays a balance of exactly 5.0 and
 * checks the logged request. The other uses 4.99 and checks that nothing is sent.
 */
package co.evrato.fancompanion.ui.navigation

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import co.evrato.fancompanion.R
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.signedin.await
import co.evrato.fancompanion.ui.signedin.change
import co.evrato.fancompanion.ui.signedin.openAccount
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
import org.robolectric.shadows.ShadowDialog

/** Cash-out from the account page's balance; the stand-in's minimum is €5.00. */
@RunWith(RobolectricTestRunner::class)
class CashoutFragmentTest {

    @get:Rule
    val stubs = StubServerRule()

    private fun openCashout(balance: Double, email: String): View {
        val ann = stubs.registeredUser("7700900123", "Ann")
        stubs.change(ann) { this.balance = balance }
        // The e-mail is saved through the app's lobby helper, and both the disclaimer and the
        // logged cash-out must carry it.
        RMApplication.get().factory().provideCoreComponent().lobbyHelper.saveUserEmail(email)
        val account = stubs.openAccount()
        account.requireView().findViewById<View>(R.id.balance_inner_layout).tap()
        await { account.childFragmentManager.findFragmentById(R.id.child_container)?.view != null }
        val page = account.childFragmentManager.findFragmentById(R.id.child_container)!!.requireView()
        // Formats to two places: 5.0 gives €5.00 and 4.99 gives €4.99.
        await { page.text(R.id.balance_value) == "€%.2f".format(balance) }
        return page
    }

    @Test
    fun balanceAtTheMinimumIsPaidAndReloaded() {
        val page = openCashout(5.0, "ann@example.com")
        assertEquals(String.format(AppSettings.getString("text_cash_out_disclaimer"), "ann@example.com"), page.text(R.id.desc_label))

        page.findViewById<View>(R.id.pay_btn_layout).tap()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A zero balance shows the page reloaded the balance after the payment.
        await { page.text(R.id.balance_value) == "€0.00" }

        // Exactly one cash-out entry, with the amount written as a Double.
        assertEquals(listOf("cash-out 5.0 to ann@example.com"), stubs.server().log().filter { it.startsWith("cash-out") })
        // With nothing left to pay, the pay button stays disabled.
        assertFalse(page.findViewById<View>(R.id.pay_btn_layout).isEnabled)
    }

    @Test
    fun belowTheMinimumNothingIsSent() {
        val page = openCashout(4.99, "ann@example.com")
        page.findViewById<View>(R.id.pay_btn_layout).tap()
        // The refusal text carries the minimum, €5.00.
        assertEquals(String.format(AppSettings.getString("text_cash_out_insufficient_balance"), "€5.00"), page.text(R.id.desc_label))
        assertEquals(null, ShadowDialog.getLatestDialog())
        // Not a single /transact request reaches the stub server.
        assertEquals(0, stubs.server().log().count { it.contains("/transact") })
    }
}
