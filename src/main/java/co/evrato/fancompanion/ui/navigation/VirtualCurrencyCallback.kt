package co.evrato.fancompanion.ui.navigation

import co.evrato.fancompanion.util.Logger
import uk.co.evrato.enmasse.util.ResultCallback

/**
 * [ResultCallback] executed when we fetch the current amount of virtual currency
 * @property fragment Lobby fragment reference
 * @property showTip determines if we will show a reward tip explaining how to obtain rewards
 */
class VirtualCurrencyCallback(internal val fragment: LobbyFragment,
                              internal val showTip: Boolean) : ResultCallback {

    /**
     * Failures are only logged; the shown balance keeps its previous value and no tip appears.
     */
    override fun onFailure(message: String) {
        Logger.log(LobbyFragment.logTag, "Virtual currency callback fail")
    }

    /**
     * The response itself is unused; the runnable reads the balance from the lobby helper instead.
     */
    override fun onSuccess(response: Any) {
        if (fragment.activity != null && fragment.isAdded) {
            val activity = fragment.activity
            activity?.runOnUiThread(CurrencyUpdateRunnable(this))
        }
    }
}
