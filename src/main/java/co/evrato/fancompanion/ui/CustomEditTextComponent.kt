/*
 * Wraps an inflated edit-text layout (text field, underline view, hint label and icon) in a
 * ConstraintLayout and restyles it from a ComponentEditTextParameters object. Every constructor
 * injects AndroidResourceManager and then inflates the layout, so both the manager and the child
 * views exist before any styling call. setEditTextComponentParameters resolves each parameter
 * through the manager and applies only those that come back non-null, leaving the rest as the
 * layout defined them.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import co.evrato.fancompanion.R
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.util.AndroidResourceManager

import javax.inject.Inject

class CustomEditTextComponent : ConstraintLayout {

    @Inject
    lateinit var androidResourceManager: AndroidResourceManager

    constructor(context: Context)
            : super(context) {

        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet)
            : super(context, attrs) {

        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {

        initView(context)
    }

    private fun initView(context: Context) {
        // Injection runs before inflation so androidResourceManager is set for any later call; it
        // is lateinit, so reading it before this line would throw.
        RMApplication.get().factory().initAppComponent().inject(this)
        inflate(context, R.layout.custom_edit_text_component, this)
    }

    /**
     * Each accessor looks the child up by id on every call and returns null if the inflated layout
     * has no view with that id.
     */
    fun editText(): AppCompatEditText? = findViewById(R.id.custom_edit_text_text)
    fun fieldUnderline(): View? = findViewById(R.id.custom_edut_text_underline)

    fun hintLabel(): AppCompatTextView? = findViewById(R.id.custom_edit_text_hint_label)

    fun icon(): AppCompatImageView? = findViewById(R.id.custom_edit_text_icon)

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Each block below stands alone: a null from the resource manager skips just that property, so
     * a partly filled parameters object restyles only what it names.
     */
    fun setEditTextComponentParameters(params: ComponentEditTextParameters) {

        androidResourceManager.getColor(params.backgroundColor)?.let {
            setBackgroundColor(it)
        }

        androidResourceManager.getColor(params.borderColor)?.let {
            findViewById<View>(R.id.custom_edut_text_underline).setBackgroundColor(it)
        }

        // The underline's existing layout params get the resolved dimension as their height.
        androidResourceManager.getResourceDimens(params.bottomBorderWidth)?.let {
            (findViewById<View>(R.id.custom_edut_text_underline).layoutParams)?.height = it
        }

        // The font name is first mapped to a style name, and that name picks the typeface; the
        // hint label below uses the same two-step lookup.
        androidResourceManager.getCustomFontTypeface(
            context, androidResourceManager.getFontStyleName(params.fontName)
        )?.let { font ->
            findViewById<AppCompatEditText>(R.id.custom_edit_text_text)?.let {
                it.typeface = font
            }
        }
        // COMPLEX_UNIT_PX makes the resolved value a raw pixel size with no sp scaling, so a value
        // of 42f gives 42 px text.
        androidResourceManager.getCustomDimension(params.textSize)?.let {
            findViewById<AppCompatEditText>(R.id.custom_edit_text_text).run {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        }

        androidResourceManager.getTextString(params.alignmentText)?.let {
            // The alignment text is turned into a gravity value, which is applied to the text
            // field only.
            val gravity = androidResourceManager.getCustomGravityFromString(it)
            findViewById<AppCompatEditText>(R.id.custom_edit_text_text).run {
                setGravity(gravity)
            }
        }
        androidResourceManager.getColor(params.fontColor)?.let {
            findViewById<AppCompatEditText>(R.id.custom_edit_text_text).run {
                setTextColor(it)
            }
        }
        androidResourceManager.getCustomDimension(params.placeHolderTextSize)?.let {
            findViewById<AppCompatTextView>(R.id.custom_edit_text_hint_label).run {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        }
        androidResourceManager.getCustomFontTypeface(
            context, androidResourceManager.getFontStyleName(params.placeHolderFontName)
        )?.let { font ->
            findViewById<AppCompatTextView>(R.id.custom_edit_text_hint_label)?.let {
                it.typeface = font
            }
        }
        androidResourceManager.getColor(params.placeHolderFontColor)?.let {
            findViewById<AppCompatTextView>(R.id.custom_edit_text_hint_label).run {
                setTextColor(it)
            }
        }
    }
}
