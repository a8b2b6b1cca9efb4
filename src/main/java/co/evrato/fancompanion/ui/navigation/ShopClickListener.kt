/*
 * Disables the shop component so it cannot be pressed again, then starts the items shop through
 * the hosting activity, expecting a result back.
 */
package co.evrato.fancompanion.ui.navigation

import android.content.Intent
import android.view.View
import co.evrato.fancompanion.ui.CustomTextViewComponent
import co.evrato.fancompanion.ui.ItemsShopActivity

internal class ShopClickListener(
    val component: CustomTextViewComponent,
    val fragment: LobbyFragment
) : View.OnClickListener {

    override fun onClick(view: View?) {
        component.isEnabled = false
        val intent = Intent(fragment.activity, ItemsShopActivity::class.java)
        // REQUEST_CODE_VIRTUAL_CURRENCY marks the shop result for onActivityResult.
        fragment.activity?.startActivityForResult(intent, LobbyFragment.REQUEST_CODE_VIRTUAL_CURRENCY)
    }
}
