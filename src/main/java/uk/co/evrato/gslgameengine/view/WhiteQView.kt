package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import uk.co.evrato.gslgameengine.R

class WhiteQView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : QuippProgressView(context, attrs, defStyle) {

    init {
        pInner.apply {
            style = Paint.Style.FILL
            // Clearing the transfer mode makes the fill paint plainly over existing pixels.
            xfermode = null
            color = context.getColor(R.color.background_gradient_top)
        }
    }
}
