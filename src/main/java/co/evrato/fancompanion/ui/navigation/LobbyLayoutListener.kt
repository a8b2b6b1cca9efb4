/*
 * Sets the top margins of the lobby's upcoming and live sections, which depend on the measured
 * heights of the top background and logo. Those heights exist only after layout, so this runs from
 * a global layout callback.
 */
package co.evrato.fancompanion.ui.navigation

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

internal class LobbyLayoutListener(val observer: ViewTreeObserver,
                                   val fragment: LobbyFragment,
                                   val upcomingParams: ConstraintLayout.LayoutParams?,
                                   val liveParams: ConstraintLayout.LayoutParams?) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (observer.isAlive) {
            // Unregistering first makes this run once instead of on every later layout pass.
            observer.removeOnGlobalLayoutListener(this)

            val bgHeight = fragment.topBgImage?.measuredHeight ?: 0
            // logo height plus spacing, or nothing when there is no logo
            val logoOffset = fragment.logoImage?.measuredHeight?.plus(8) ?: 0
            // Example: background 300 and logo 40 give logoOffset 48 and an upcoming top margin of
            // 348.
            val margin = bgHeight + logoOffset
            upcomingParams?.topMargin = margin
            fragment.upcomingLayoutView?.layoutParams = upcomingParams

            if (fragment.displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
                // The live section uses the background height minus logoOffset instead, 252 in the
                // same example.
                liveParams?.topMargin = bgHeight - logoOffset
                fragment.liveLayoutView?.layoutParams = liveParams
            }
        }
    }

}
