/*
 * Draws a rounded, optionally blurred rectangle used as a button shadow, styled from the same
 * ButtonStates that CustomMaterialButton uses. applyState resolves corner radius, blur radius,
 * opacity, height, vertical offset and color into fields, then rebuilds the paint. onLayout sizes
 * shadowRect from the measured size and the inset, and onDraw fills that rectangle. The blur
 * radius also serves as the inset, keeping the rectangle that far from the view edges.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.util.AndroidResourceManager

import javax.inject.Inject

import kotlin.math.roundToInt

class CustomShadow : View {

    private var shadowPaint: Paint = Paint()
    private val shadowRect: RectF = RectF()
    private var shadowOpacity: Float = 0.0f
    private var cornerRadius: Float = 0.0f
    private var shadowRadius: Float = 0.0f
    private var buttonHeight: Int = 0
    private var shadowColor: Int = 0

    /**
     * Starts at 1 px and is replaced by the shadow radius once applyState resolves one.
     */
    private var inset = 1f

    @Inject
    lateinit var androidResourceManager: AndroidResourceManager

    constructor(context: Context, attributeSet: AttributeSet?)
            : super(context, attributeSet) {
        injectDependencies()
    }

    constructor(context: Context)
            : super(context) {
        injectDependencies()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int)
            : super(context, attributeSet, defStyle) {
        injectDependencies()
    }

    private fun applyShadowPaint(opacity: Float,
                                 color: Int,
                                 radius: Float) {

        // The opacity is subtracted from 255 to get the alpha: an opacity of 64 gives alpha 191,
        // and 0 gives a fully opaque 255.
        val alpha = (255 - opacity.roundToInt())
        val adjustedColor = Color.argb(
            alpha, Color.red(color), Color.green(color), Color.blue(color)
        )
        shadowPaint.apply {
            isAntiAlias = true
            this.color = adjustedColor
            style = Paint.Style.FILL
        }
        // Software layer so the blur mask filter is rendered
        setLayerType(LAYER_TYPE_SOFTWARE, shadowPaint)

        // A non-positive radius clears the mask filter, so the rectangle is drawn with a hard
        // edge.
        if (radius > 0) {
            shadowPaint.maskFilter =
                BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL)
        } else {
            shadowPaint.maskFilter = null
        }
    }

    fun applyState(state: CustomMaterialButtonParameters.ButtonStates) {

        androidResourceManager.getCustomDimensPixelSize(
            state.radiusCorners.first,
            state.radiusCorners.second
        )?.let {
            cornerRadius = it.toFloat()
        }

        androidResourceManager.getCustomDimensPixelSize(
            state.shadowRadiusSize.first,
            state.shadowRadiusSize.second
        )?.let {
            shadowRadius = it.toFloat()
            inset = shadowRadius
        }

        // Unlike the other lookups, a null here resets opacity to 0 instead of keeping the old
        // value.
        androidResourceManager.getCustomFloat(
            state.shadowOpacityMetric.first,
            state.shadowOpacityMetric.second
        )?.let {
            shadowOpacity = it
        } ?: run {
            shadowOpacity = 0.0f
        }

        // The height must be resolved before the offset block, which builds new layout params from
        // buttonHeight; if no height resolves, the last value is used, which is 0 at first.
        androidResourceManager.getCustomDimensPixelSize(
            state.buttonHeight.first,
            state.buttonHeight.second
        )?.let {
            buttonHeight = it.toInt()
            layoutParams?.let { params ->
                params.height = buttonHeight
            }
        }

        androidResourceManager.getCustomDimensPixelSize(
            state.shadowYOffset.first,
            state.shadowYOffset.second
        )?.let{
            // These params replace any set above, fixing the width to MATCH_PARENT and pushing the
            // shadow down by twice the offset: an offset of 4 px gives a top margin of 8 px.
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                buttonHeight
            ).apply {
                topMargin= it * 2
            }
            setLayoutParams(layoutParams)
        }
        androidResourceManager.getCustomColor(
            state.shadowColor.first,
            state.shadowColor.second
        )?.let {
            shadowColor = it
        }

        // The paint is rebuilt only after every field is set, and the same paint is then handed to
        // the layer.
        applyShadowPaint(shadowOpacity, shadowColor, shadowRadius)
        setLayerPaint(shadowPaint)
    }

    private fun injectDependencies() {
        RMApplication.get().factory().initAppComponent().inject(this)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRoundRect(
            shadowRect,
            cornerRadius,
            cornerRadius,
            shadowPaint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The rectangle is inset by inset on the left and top and by twice that on the right and
        // bottom: a 300 by 50 view with inset 4 gives (4, 4, 292, 42).
        shadowRect.set(
            0f + inset,
            0f + inset,
            measuredWidth.toFloat() - 2 * inset,
            measuredHeight.toFloat() - 2 * inset
        )
    }
}
