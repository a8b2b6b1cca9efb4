package co.evrato.fancompanion.ui.navigation

import android.view.View
import co.evrato.fancompanion.ui.RewardButton

/**
 * Call for daily reward claim, it receives button clicks from [RewardButton] views
 * @property button reference of the view we clicked
 * @property fragment fragment reference that created the listener
 */
class RewardClickListener(internal val button: RewardButton, internal val fragment: LobbyFragment)
    : View.OnClickListener {

    override fun onClick(view: View?) {
        // Disabled before the request so double taps send one claim; ClaimRewardCallback
        // re-enables it only on failure.
        button.isEnabled = false
        val rewards = button.activeReward
        fragment.lobbyHelper().putRewardDate(rewards.date, ClaimRewardCallback(this, rewards))
    }
}
