/*
 * A text view that gets its resource manager injected at construction and then restyles itself
 * from a CustomTexViewParameters bundle. Each resource ID is resolved through the manager or the
 * view's resources. Every value that resolves is stored in a custom field and applied to the view.
 * Lookups that return null leave the earlier values in place. The bold setter switches between the
 * current typeface and the stored custom font.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.util.AndroidResourceManager
import javax.inject.Inject

class CustomTextViewComponent : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        injectDependencies()
    }

    @Inject
    lateinit var androidResourceManager: AndroidResourceManager

    var customColor: Int = 0
        set(value) {
            field = value
            setTextColor(value)
        }
    var customFontName: Typeface? = null
    var customFontSize: Float = 0f
    var customGravity = Gravity.CENTER

    var customMaxLines: Int? = 1
    var customVisibility: Boolean = true

    /**
     * Turning bold on restyles the current typeface. Turning it off restores customFontName, which
     * is null before parameters are applied and again after detaching.
     */
    var bold: Boolean = false
        set(value) {
            field = value
            if (value) {
                setTypeface(this.typeface, Typeface.BOLD)
            } else {
                setTypeface(this.customFontName, Typeface.NORMAL)
            }
        }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        injectDependencies()
    }

    constructor(context: Context) : super(context) {
        injectDependencies()
    }

    fun injectDependencies() {
        RMApplication.get()
            .factory()
            .initAppComponent()
            .inject(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        customFontName = null
    }

    fun setCustomTexViewParameters(viewParameters: CustomTexViewParameters) {
        androidResourceManager.getCustomFontTypeface(
            context,
            androidResourceManager.getFontStyleName(viewParameters.fontName)
        ).let {
            if (it != null) {
                customFontName = it
                typeface = it
            }
        }

        androidResourceManager.getColor(viewParameters.color)?.let {
            customColor = it
            setTextColor(it)
        }

        androidResourceManager.getTextString(viewParameters.alignmentText)?.let {
            customGravity = androidResourceManager.getCustomGravityFromString(it)
            gravity = customGravity
        }

        // The lines resource is a string parsed as an integer. A value such as "2" sets maxLines
        // to 2, and a non-numeric value leaves it unchanged.
        viewParameters.numberOfLines?.let { resources.getString(it).toIntOrNull() }?.let {
            customMaxLines = it
            this.maxLines = customMaxLines!!
        }

        // The size is applied in raw pixels, with no scaled-density conversion here.
        androidResourceManager.getFontResource(viewParameters.fontSize)?.let {
            customFontSize = it
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, customFontSize)
        }

        // A false boolean makes the view INVISIBLE rather than GONE, so it still takes layout
        // space.
        viewParameters.viewVisibility?.let {
            customVisibility = resources.getBoolean(it)
            this.visibility = if (!customVisibility) View.INVISIBLE else View.VISIBLE
        }
    }
}
