/*
 * Darkens the surrounding layout with a shadow colour while a currency animation plays, then
 * clears it to transparent and refreshes the fragment's virtual currency.
 */
package co.evrato.fancompanion.ui.navigation

import android.graphics.Rect
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import co.evrato.fancompanion.R
import co.evrato.fancompanion.ui.animation.AnimatedCurrencyView
import kotlin.jvm.internal.Ref

internal class CreditsAnimationListener(
    val view: AnimatedCurrencyView,
    val layout: FrameLayout,
    val fragment: LobbyFragment,
    originalPosition: Int,
    finalRect: Rect,
    scale: Ref.DoubleRef,
    initialRect: Rect
) : AnimatedCurrencyView.OnAnimationEnd {

    override fun animationEnded() {
        layout.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
        // The currency refresh runs only after the animation has finished, not when it starts.
        fragment.refreshVirtualCurrency(true)
    }

    override fun animationStart() {
        layout.setBackgroundColor(ContextCompat.getColor(view.context, R.color.bg_shadow_daily_login_bonuses))
    }
}
