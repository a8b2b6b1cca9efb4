/*
 * Tests buying life packs in the items shop, which opens from the account page's credits label.
 * Each test first sets the user's credits and lives on the stub server. openShop waits until the
 * account page shows those values, taps the credits label and returns the shop; row waits until a
 * pack row is bound. One test buys the 3-life pack out of 300 credits and follows the new lives
 * count back to the account page. The other checks the hint on an unaffordable pack, and a
 * purchase the server refuses after the credits drop.
 */
package co.evrato.fancompanion.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.signedin.await
import co.evrato.fancompanion.ui.signedin.change
import co.evrato.fancompanion.ui.signedin.openAccount
import co.evrato.fancompanion.ui.signedin.opened
import co.evrato.fancompanion.ui.signedin.receiveResultOf
import co.evrato.fancompanion.ui.signedin.registeredUser
import co.evrato.fancompanion.ui.signedin.tap
import co.evrato.fancompanion.ui.signedin.text
import co.evrato.stubs.StubServerRule
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The items shop, from the credits on the account page. The stand-in's packs: 1 life for 100
 * credits, 3 for 250, 5 for 400.
 */
@RunWith(RobolectricTestRunner::class)
class ItemsShopActivityTest {

    @get:Rule
    val stubs = StubServerRule()

    /**
     * Waiting for both labels makes the shop open with the credits set by change(), not an older
     * balance.
     */
    private fun openShop(account: co.evrato.fancompanion.ui.navigation.ProfileFragment): ItemsShopActivity {
        await { account.requireView().text(R.id.vc_label) == "300 credits" && account.requireView().text(R.id.live_count_label) == "1" }
        account.requireView().findViewById<View>(R.id.vc_label).tap()
        val shop = account.requireActivity().opened(ItemsShopActivity::class.java)
        assertEquals("300 credits", shop.text(R.id.vc_value))
        return shop
    }

    /**
     * RecyclerView binds rows later, so this polls until the holder at adapter position i exists.
     * The lateinit row is set inside the await predicate.
     */
    private fun ItemsShopActivity.row(i: Int): View {
        lateinit var row: View
        await { findViewById<RecyclerView>(R.id.vc_packs_list).findViewHolderForAdapterPosition(i)?.itemView?.also { row = it } != null }
        return row
    }

    @Test
    fun packBoughtAndItsLivesShownOnTheAccountPage() {
        val ann = stubs.registeredUser("7700900123", "Ann")
        stubs.change(ann) { credits = 300; lives = 1 }
        val account = stubs.openAccount()
        val shop = openShop(account)

        // Row 1 is the 3-life pack for 250. 300 − 250 leaves 50 credits and 1 + 3 gives 4 lives,
        // which the next checks expect both on screen and on the server.
        shop.row(1).findViewById<View>(R.id.vc_btn).findViewById<View>(R.id.btn_view).tap()
        // The ExtraLifeDialog fragment appearing marks the purchase as done.
        await { shop.supportFragmentManager.findFragmentByTag("ExtraLifeDialog") != null }
        assertEquals("4", shop.text(R.id.lives))
        assertEquals("50 credits", shop.text(R.id.vc_value))
        assertEquals(50 to 4, stubs.change(ann) { credits to lives })

        // Going back closes the shop, and its result is handed to the account activity here.
        shop.onBackPressed()
        account.requireActivity().receiveResultOf(shop)
        await { account.requireView().text(R.id.live_count_label) == "4" }
    }

    @Test
    fun packNotAffordableIsRefused() {
        val ann = stubs.registeredUser("7700900123", "Ann")
        stubs.change(ann) { credits = 300; lives = 1 }
        val shop = openShop(stubs.openAccount())

        // Row 2 costs 400, more than the 300 held, so its buy button is gone. vc_info2 formats the
        // shortfall: 400 − 300 = 100 credits.
        val dear = shop.row(2)
        assertEquals(View.GONE, dear.findViewById<View>(R.id.vc_btn).visibility)
        assertEquals(String.format(AppSettings.getString("text_virtual_currency_items_purchase_not_possible"), "100 credits"),
            dear.text(R.id.vc_info2))

        // Credits spent elsewhere since the shop opened: the stand-in refuses the pack.
        stubs.change(ann) { credits = 200 }
        // The shop still shows 300 credits, so the 250 pack's button works. With only 200 on the
        // server, the purchase fails and the server's message comes back as a toast.
        shop.row(1).findViewById<View>(R.id.vc_btn).findViewById<View>(R.id.btn_view).tap()
        await { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("not enough credits", ShadowToast.getTextOfLatestToast())
        // After the refusal, lives stay at 1 both on screen and on the server.
        assertEquals("1", shop.text(R.id.lives))
        assertEquals(200 to 1, stubs.change(ann) { credits to lives })
    }
}
