/*
 * Drives the account page, reached through the home screen's drawer, against the stub server with
 * the shared helpers from the signedin package. registeredUser seeds a profile, change reads or
 * edits the server's records under its lock, openAccount returns once the profile is shown, and
 * await runs the main looper until a condition holds. The first test checks what the page shows
 * and renames the user through the AuthUsernameFragment editor, both on the page and on the
 * server. The second checks that an empty name leaves the button disabled and that a taken name is
 * refused with an error, leaving the server's name unchanged.
 */
package co.evrato.fancompanion.ui.navigation

import android.view.View
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.CustomButtonLayout
import co.evrato.fancompanion.ui.CustomEditTextComponent
import co.evrato.fancompanion.ui.auth.AuthUsernameFragment
import co.evrato.fancompanion.ui.signedin.await
import co.evrato.fancompanion.ui.signedin.change
import co.evrato.fancompanion.ui.signedin.isBelow
import co.evrato.fancompanion.ui.signedin.openAccount
import co.evrato.fancompanion.ui.signedin.otherUser
import co.evrato.fancompanion.ui.signedin.registeredUser
import co.evrato.fancompanion.ui.signedin.tap
import co.evrato.fancompanion.ui.signedin.text
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account page from the home screen's drawer, and the username change it opens. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {

    @get:Rule
    val stubs = StubServerRule()

    @Test
    fun showsTheAccountAndTakesANewName() {
        val ann = stubs.registeredUser("7700900123", "Ann")
        // Sets the server's record before the page opens, so a balance of 2.5 must come back
        // formatted as "€2.50".
        stubs.change(ann) { balance = 2.5; credits = 120; lives = 2 }
        val account = stubs.openAccount()
        val page = account.requireView()
        // The profile loads after the page opens, so all three values are awaited together before
        // anything is asserted.
        await { page.text(R.id.live_count_label) == "2" && page.text(R.id.your_balance_value) == "€2.50" && page.text(R.id.username_label) == "Ann" }
        assertEquals("120 credits", page.text(R.id.vc_label))
        // The user block's top edge must be at or below the toolbar title's bottom edge in window
        // coordinates.
        assertTrue(page.findViewById<View>(R.id.user_layout).isBelow(account.requireActivity().findViewById(R.id.toolbar_title)))
        // The threshold line is the settings text with the formatted balance put into its
        // placeholder.
        assertEquals(String.format(AppSettings.getString("text_till_cashout"), "€2.50"), page.text(R.id.threshold_value))

        val editor = openEditor(account)
        editor.field().setText("Bea")
        editor.start().button.tap()
        // A successful save removes the editor from the page.
        await { !editor.isAdded }
        assertEquals("Bea", page.text(R.id.username_label))
        // Reads the name on the server under the store's lock, proving the change was sent and not
        // only shown.
        assertEquals("Bea", stubs.change(ann) { name })
    }

    @Test
    fun emptyOrTakenNameIsRefused() {
        val ann = stubs.registeredUser("7700900123", "Ann")
        stubs.otherUser("Cal")
        val editor = openEditor(stubs.openAccount())

        editor.field().setText("")
        editor.start().button.tap()
        // A tap on a disabled view does nothing, so the button must stay disabled while the field
        // is empty.
        assertFalse(editor.start().isEnabled)

        // Lower case against the existing "Cal": a name differing only in case is expected to
        // count as taken.
        editor.field().setText("cal")
        editor.start().button.tap()
        val error = editor.requireView().findViewById<View>(R.id.username_error_label)
        await { error.visibility == View.VISIBLE }
        assertEquals(AppSettings.getString("text_username_in_use_error"), editor.requireView().text(R.id.username_error_label))
        assertTrue(editor.isAdded)
        assertEquals("Ann", stubs.change(ann) { name })
        // Exactly one POST to this user's record may appear in the server log over the whole test.
        assertEquals(1, stubs.server().log().count { it.startsWith("POST /projects/${stubs.projectUuid()}/users/${ann.id} ") })
    }

    /** Taps the name on the account page; the editor opens with the current name. */
    private fun openEditor(account: ProfileFragment): AuthUsernameFragment {
        account.requireView().findViewById<View>(R.id.username_layout).tap()
        // Looked up afresh on each call because the editor is added to the child container
        // asynchronously.
        fun editor() = account.childFragmentManager.findFragmentById(R.id.child_container) as? AuthUsernameFragment
        // Waits for the view and for the field to be filled with the current name.
        await { editor()?.view != null && editor()!!.field().text.toString() == "Ann" }
        return editor()!!
    }

    private fun AuthUsernameFragment.field() = requireView().findViewById<CustomEditTextComponent>(R.id.custom_et_user_name).editText()!!
    private fun AuthUsernameFragment.start() = requireView().findViewById<CustomButtonLayout>(R.id.start_btn)
}
