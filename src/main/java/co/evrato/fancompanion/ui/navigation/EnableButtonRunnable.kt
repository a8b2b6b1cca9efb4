package co.evrato.fancompanion.ui.navigation

// Runnable executed in [ClaimRewardCallback] if claiming the reward fails, to re-enable click on reward button
internal class EnableButtonRunnable(private val callback: ClaimRewardCallback) : Runnable {

    override fun run() {
        callback.clickListener.button.isEnabled = true
    }
}
