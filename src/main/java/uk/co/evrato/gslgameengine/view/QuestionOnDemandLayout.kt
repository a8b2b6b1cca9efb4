/*
 * Fills the layout with one colour and cuts a transparent circle out of it near the top, centred
 * horizontally. The init block reads the colour and sizes from resources once and sets up a
 * clearing paint. dispatchDraw then paints the background, clears the circle and draws the
 * children last.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import uk.co.evrato.gslgameengine.R

class QuestionOnDemandLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): ConstraintLayout(context, attrs, defStyle) {

    private val paint = Paint()
    private var backgroundColor = 0
    private var circleRadius: Float = 0f
    private var circleCenterY: Float = 0f

    init {
        // Software layer so the CLEAR xfermode cuts through the drawn background
        setLayerType(LAYER_TYPE_SOFTWARE, null)

        backgroundColor = ContextCompat.getColor(context, R.color.bg_trivia_quipp)
        // The radius is the progress size divided by 2.2, so an 88 px size gives a 40 px radius, a
        // little under half.
        circleRadius =
            resources.getDimensionPixelSize(R.dimen.custom_progress_size_od) / 2.2f
        // The centre sits one radius below margin_med plus margin_def, so the circle's top edge
        // lies exactly that sum of margins from the top.
        circleCenterY =
            resources.getDimensionPixelSize(R.dimen.margin_med) +
                    resources.getDimensionPixelSize(R.dimen.margin_def) +
                    circleRadius

        paint.apply {
            isAntiAlias = true
            alpha = 255
            style = Paint.Style.FILL
            // CLEAR sets the covered pixels to fully transparent, whatever the paint colour is.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
    }

    override fun dispatchDraw(canvas: Canvas) {
        canvas.drawColor(backgroundColor)
        // Punches a transparent circular hole, horizontally centred, into the background
        canvas.drawCircle(canvas.width / 2f , circleCenterY, circleRadius, paint)
        // Drawing the children after the clear keeps the hole from erasing them, so they show on
        // top of it.
        super.dispatchDraw(canvas)
    }
}
