package co.evrato.fancompanion.ui.navigation

/**
 * Runnable executed if the reward call succeeds, it will stop the current animation for reward views
 * and show the reward the user just claimed
 */
internal class ClaimRewardRunnable(private val callback: ClaimRewardCallback) : Runnable {

    override fun run() {
        // Keeps the button disabled after a successful claim so the same reward can't be claimed
        // again.
        callback.clickListener.button.isEnabled = false
        val fragment = callback.clickListener.fragment
        fragment.rewardAnimationView?.stopRewardAnimation()
        fragment.animateCredits(callback.rewards.credits)
        fragment.trackingService().traclActionLobbyClaimDailyReward()
    }
}
