/*
 * Draws a circular progress ring: a filled disc in the background colour, a thick arc sweeping
 * clockwise from the top in proportion to the percent, and a centre circle whose blend mode
 * erases, darkens or covers the middle. The display mode picks between a plain disc with a narrow
 * ring and a disc with a rectangular tab and a smaller centre hole. setDisplayMode must run before
 * the first layout, because onLayout and onDraw read it. setPercent, setClockState and the fill
 * methods then change the shared paints and request a redraw, while onLayout resets the background
 * colour and the centre blend mode on every pass.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.model.enums.ClockState
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

open class QuippProgressView : View {

    private val backgroundPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Paints the centre circle; its xfermode decides whether that circle erases, darkens or covers
     * what is beneath it.
     */
    var pInner = Paint(Paint.ANTI_ALIAS_FLAG)
    private var path = Path()
    private val arcBounds: RectF = RectF()
    /**
     * Arc start in the rotated canvas frame; with the 45 degree rotation in onDraw, -135 plus 45
     * gives -90, which is the top of the view.
     */
    private val startAngle: Float = -135f
    /**
     * Share of a full turn on a 0 to 100 scale; 25 gives a 90 degree sweep.
     */
    private var percent: Double = 0.0
    /**
     * Size recorded in onSizeChanged, -1 until the first size change; only the rotation pivot
     * reads these two fields.
     */
    private var width: Int = -1
    private var height: Int = -1

    /**
     * Must be set through setDisplayMode before layout or drawing, because reading an unset
     * lateinit property throws.
     */
    private lateinit var displayMode: DisplayModeProjects

    /**
     * Blend modes used by setEnableVideo and onLayout, each created on first use and then reused.
     */
    private val xfrModeDark by lazy {
        PorterDuffXfermode(PorterDuff.Mode.DARKEN)
    }

    private val xfrModeClear by lazy {
        PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    /**
     * Colours are resolved from resources through the view's context the first time they are read,
     * and are then kept.
     */
    private val colorCorrect by lazy {
        ContextCompat.getColor(context, R.color.progress_correct)
    }

    private val colorIncorrect by lazy {
        ContextCompat.getColor(context, R.color.progress_incorrect)
    }

    private val colorClockBackground by lazy {
        ContextCompat.getColor(context, R.color.progress_clock_background)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * The arc and the background share the new colour, so with isClearCircle false only the centre
     * cut-out separates them; true keeps the colour for the arc but draws it on a white disc.
     */
    fun changeFillColor(newColor: Int, isClearCircle: Boolean = false) {
        arcPaint.color = newColor
        backgroundPaint.color = newColor
        if (isClearCircle)
            backgroundPaint.color = Color.WHITE
        invalidate()
    }

    /**
     * SRC_OVER draws the centre circle normally over the ring, while CLEAR erases those pixels
     * instead.
     */
    fun fillCenter(fill: Boolean) {
        val result = if (fill) {
            PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        } else {
            PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }

        pInner.xfermode = result
        invalidate()
    }

    @Synchronized
    override fun onDraw(canvas: Canvas) {
        // The path is reused across frames, so it is reset before the shapes are added again.
        path.reset()
        // The arc bounds span the whole view, and the stroke is centred on that edge, so half of
        // it falls outside and the clip below keeps only the inner half.
        arcBounds.set(0f, 0f, getWidth().toFloat(), getHeight().toFloat())
        canvas.save()
        // rotation pivot uses the size recorded in onSizeChanged
        canvas.rotate(45f, (width / 2).toFloat(), (height / 2).toFloat())

        when (displayMode) {
            DisplayModeProjects.MILLIONAIRE -> {
                path.addCircle(
                    (getWidth() / 2).toFloat(), (getHeight() / 2).toFloat(),
                    (getWidth() / 2).toFloat(), Path.Direction.CW
                )
                canvas.drawPath(path, backgroundPaint)
                canvas.clipPath(path)
                // Example: percent 50 gives 360 * 50 / 100 = 180 degrees, which is half the ring;
                // at 100 or above the arc covers the whole circle.
                val sweepAngle: Float = (360 * percent / 100).toFloat()
                canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint)

                // A radius of 0.48 of the width against the outer 0.5 leaves a ring 2% of the
                // width wide, for example 4 pixels on a 200 pixel view.
                canvas.drawCircle(getWidth().toFloat() / 2, getHeight().toFloat() / 2, (getWidth() * .48).toFloat(), pInner)
            }
            else -> {
                // The rectangle spans x from 0.825 to 1.075 of the width and y from 0.375 to 0.625
                // of the height, for example 165 to 215 on a 200 pixel wide view, so it sticks out
                // past the right edge and joins the circle in one path.
                path.addRect(
                    (getWidth() - getWidth() * 0.175).toFloat(),
                    (getHeight() * 0.5 - getHeight() * 0.125).toFloat(),
                    ((getWidth() - getWidth() * 0.175).toFloat() + getWidth() * 0.25).toFloat(),
                    (getHeight() * 0.5 + getHeight() * 0.125).toFloat(),
                    Path.Direction.CW
                )
                path.addCircle(
                    (getWidth() / 2).toFloat(), (getHeight() / 2).toFloat(),
                    (getWidth() / 2).toFloat(), Path.Direction.CW
                )
                canvas.drawPath(path, backgroundPaint)
                canvas.clipPath(path)
                val sweepAngle: Float = (360 * percent / 100).toFloat()
                canvas.drawArc(arcBounds, startAngle, sweepAngle, false, arcPaint)

                // The hole here is 0.30 of the width, so the tinted ring is wider than in the
                // other mode.
                canvas.drawCircle(getWidth().toFloat() / 2, getHeight().toFloat() / 2, (getWidth() * .30).toFloat(), pInner)
            }
        }
        canvas.restore()

    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Each layout resets the background to the mode's default colour, replacing any colour set
        // by changeFillColor or setClockState.
        backgroundPaint.color = when(displayMode) {
            DisplayModeProjects.MILLIONAIRE-> colorClockBackground
            else -> Color.WHITE
        }
        arcPaint.style = Paint.Style.STROKE
        // The stroke is 180 pixels whatever the view size, centred on the disc's edge.
        arcPaint.strokeWidth = 180f

        pInner.style = Paint.Style.FILL
        // Every layout pass sets the centre back to clearing, so fillCenter and setEnableVideo
        // choices made before it are replaced.
        pInner.xfermode = xfrModeClear
    }

    @Synchronized
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        width = w
        height = h
    }

    /**
     * CORRECT and INCORRECT tint the arc and the background alike, while PROGRESS draws a
     * contrasting arc on the mode's background.
     */
    fun setClockState(state: ClockState) {
        when (displayMode) {
            DisplayModeProjects.MILLIONAIRE -> {
                when (state) {
                    ClockState.CORRECT -> changeFillColor(
                        colorCorrect, false
                    )
                    ClockState.INCORRECT -> changeFillColor(
                        colorIncorrect, false
                    )
                    ClockState.PROGRESS -> {
                        changeFillColor(ContextCompat.getColor(context, android.R.color.white), false)
                        // the white sweep runs over the clock's own background, as onLayout sets it
                        backgroundPaint.color = colorClockBackground
                    }
                }
            }
            else -> {
                when (state) {
                    ClockState.CORRECT -> changeFillColor(
                        colorCorrect, false
                    )
                    ClockState.INCORRECT -> changeFillColor(
                        colorIncorrect, false
                    )
                    ClockState.PROGRESS -> changeFillColor(
                        ContextCompat.getColor(context, R.color.progress_active), true
                    )
                }
            }
        }
    }

    fun setDisplayMode(mode: DisplayModeProjects) {
        displayMode = mode
        invalidate()
    }

    /**
     * True clears the centre pixels; false blends the centre circle with DARKEN, which keeps the
     * darker of it and what lies beneath.
     */
    fun setEnableVideo(isNeedShowVideo: Boolean) {
        if (isNeedShowVideo)
            pInner.xfermode = xfrModeClear
        else
            pInner.xfermode = xfrModeDark
    }

    fun setPercent(percent: Double) {
        this.percent = percent
        invalidate()
    }

    /**
     * Gives the view its own software-drawn layer, so the clear and darken blend modes act on that
     * layer's pixels.
     */
    fun setSoftwareLayer() {
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
