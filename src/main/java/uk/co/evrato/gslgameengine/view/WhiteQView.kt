package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

class WhiteQView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : QuippProgressView(context, attrs, defStyle) {

    init {
        // The poll's clock is always the Q shape; no binding gives it a display mode.
        setDisplayMode(DisplayModeProjects.QUIPP)
        pInner.apply {
            style = Paint.Style.FILL
            // Clearing the transfer mode makes the fill paint plainly over existing pixels.
            xfermode = null
            color = context.getColor(R.color.background_gradient_top)
        }
    }
}
