/*
 * Image view that styles itself from a BackgroundImageParameters set, looking up a background
 * color, an image and a scale type through an injected AndroidResourceManager. Each constructor
 * runs injection before returning, so resourceManager is ready when
 * setCustomBackgroundImageParameters is called.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.util.AndroidResourceManager
import javax.inject.Inject

class CustomBackgroundImageView : AppCompatImageView {

    constructor(context: Context) : super(context) {
        injectDependencies()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        injectDependencies()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        injectDependencies()
    }

    /**
     * Set only by injectDependencies; reading it before injection would throw
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var resourceManager: AndroidResourceManager

    fun injectDependencies() {
        RMApplication.get().factory().initAppComponent().injectView(this)
    }

    /**
     * Each lookup receives both halves of its Pair, and a null result skips that step, leaving the
     * view's current color, image or scale type unchanged.
     */
    fun setCustomBackgroundImageParameters(parameters: BackgroundImageParameters) {
        // Background Color
        resourceManager.getCustomColor(parameters.backgroundColor.first,
                parameters.backgroundColor.second)?.let {
            setBackgroundColor(it)
        }
        // Background Image
        resourceManager.getCustomDrawableByName(context,
                parameters.backgroundImageName.first,
                parameters.backgroundImageName.second)?.let {
            applyBackgroundDrawable(it)
        }
        // Scale Type
        resourceManager.getCustomString(parameters.scaleType.first,
                parameters.scaleType.second)?.let {
            setScaleType(stringToScaleType(it))
        }
    }
    /**
     * Maps a resource string to a scale type: "scaleToFill" gives CENTER_CROP, while "fill" and
     * any unrecognised value both give FIT_XY.
     */
    private infix fun stringToScaleType(value: String): ScaleType {
        return when (value) {
            "fill" -> ScaleType.FIT_XY
            "scaleToFill" -> ScaleType.CENTER_CROP
            "scaleToFit" -> ScaleType.CENTER_INSIDE
            else -> ScaleType.FIT_XY
        }
    }
    fun applyBackgroundDrawable(drawable: Drawable) {
        setImageDrawable(drawable)
    }
}
