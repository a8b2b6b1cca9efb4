package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The vertical container of the answer (and poll option) rows. It spreads the rows over its own
 * height: see getCustomSpaceBetweenViews.
 */
class CustomLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    /**
     * The top margin of each of count rows of height btnHeight, so that they share the measured
     * height: the free height split evenly, at most marginSpace and never below zero. For example
     * 4 rows of 150 px in 700 px with marginSpace 24 get 24 each; in 620 px they get 5.
     */
    fun getCustomSpaceBetweenViews(count: Int, marginSpace: Int, btnHeight: Int): Int {
        if (count <= 0) return marginSpace
        val free = measuredHeight - paddingTop - paddingBottom - count * btnHeight
        return (free / count).coerceIn(0, marginSpace)
    }
}
