/*
 * Runs on the UI thread after VirtualCurrencyCallback succeeds: shows the helper's current virtual
 * currency with the configured currency name, reloads the lobby view model, and optionally shows
 * the reward tip.
 */
package co.evrato.fancompanion.ui.navigation

import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.viewmodels.lobby.LobbyViewModel
import java.text.NumberFormat

// handler to run on UI thread in [VirtualCurrencyCallback]
internal class CurrencyUpdateRunnable(private val callback: VirtualCurrencyCallback) : Runnable {

    override fun run() {
        // NumberFormat uses the default locale, so 12500 becomes "12,500" in an English locale.
        val vcText = NumberFormat.getInstance().format(callback.fragment.lobbyHelper().getVirtualCurrency().toDouble())
        callback.fragment.vcLabel?.let {
            it.text = callback.fragment.getString(R.string.vc_w_space, vcText, AppSettings.getString("text_virtual_currency_name"))
        }

        // Comparing with false skips the reload both when the manager is destroyed and when the
        // activity or manager is null.
        if (callback.fragment.activity?.supportFragmentManager?.isDestroyed == false) {
            val lobbyViewModel = ViewModelProvider(callback.fragment,
                    callback.fragment.viewModelFactory).get(LobbyViewModel::class.java)
            lobbyViewModel.initData()
        }

        if (callback.showTip) {
            callback.fragment.showRewardTip()
        }
    }
}
