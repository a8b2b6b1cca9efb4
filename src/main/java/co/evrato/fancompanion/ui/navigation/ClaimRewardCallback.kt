package co.evrato.fancompanion.ui.navigation

import co.evrato.fancompanion.lvis.AppSettings
import uk.co.evrato.enmasse.util.ResultCallback

/**
 * [ResultCallback] executed from [LobbyHelper.putRewardDate] method
 * @property clickListener reference of the handler associated to the [RewardButton] that was pressed
 * @property rewards daily reward info model
 */
internal class ClaimRewardCallback(val clickListener: RewardClickListener,
                                   val rewards: AppSettings.DailyRewards) : ResultCallback {

    /**
     * On failure only the reward button is re-enabled, allowing another claim attempt.
     */
    override fun onFailure(message: String) {
        val fragment: LobbyFragment = clickListener.fragment
        if (fragment.activity != null && fragment.isAdded) {
            val activity = fragment.activity
            activity?.runOnUiThread(EnableButtonRunnable(this))
        }
    }

    /**
     * Both outcomes are posted to the UI thread and dropped once the fragment is no longer added.
     */
    override fun onSuccess(response: Any) {
        val fragment: LobbyFragment = clickListener.fragment
        if (fragment.activity != null && fragment.isAdded) {
            val activity = fragment.activity
            activity?.runOnUiThread(ClaimRewardRunnable(this))
        }
    }
}
