/*
 * Extends MaterialButton so that one ButtonStates bundle can restyle it in a single call:
 * background tint, stroke color and width, corner radius, typeface and text size. Each constructor
 * injects AndroidResourceManager, which applyState needs. Every lookup receives both halves of a
 * custom/default pair, and a null result leaves that attribute as it was.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.util.AndroidResourceManager

import com.google.android.material.button.MaterialButton

import javax.inject.Inject

class CustomMaterialButton: MaterialButton {

    @Inject
    lateinit var androidResourceManager: AndroidResourceManager

    constructor(context: Context)
            : super(context) {
        injectDependencies()
    }

    constructor(context: Context, attributeSet: AttributeSet?)
            : super(context, attributeSet) {
        injectDependencies()
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int)
            : super(context, attributeSet, defStyle) {
        injectDependencies()
    }

    fun applyState(state: CustomMaterialButtonParameters.ButtonStates) {

        // runCatching swallows any exception from the lookups, so a failing step silently skips
        // all later steps while the earlier ones stay applied.
        runCatching {
            // Color lookups yield ColorStateLists, so the tint and stroke can differ per view
            // state.
            androidResourceManager.getCustomColorStateList(
                context, state.buttonBackgroundColor.first,
                state.buttonBackgroundColor.second
            )?.let {
                backgroundTintList = it
            }

            androidResourceManager.getCustomColorStateList(
                context, state.borderColor.first,
                state.borderColor.second
            )?.let {
                strokeColor = it
            }

            androidResourceManager.getCustomDimensPixelSize(
                state.radiusCorners.first,
                state.radiusCorners.second
            )?.let {
                cornerRadius = it
            }

            androidResourceManager.getCustomDimensPixelSize(
                state.borderWidth.first,
                state.borderWidth.second
            )?.let {
                strokeWidth = it
            }

            androidResourceManager.getCustomFontTypeface(
                context,
                androidResourceManager.getCustomFontTextStyle(
                    state.fontsStyle.first, state.fontsStyle.second
                )
            )?.let {
                typeface = it
            }

            androidResourceManager.getDimension(
                state.fontTextSize.first, state.fontTextSize.second
            )?.let {
                // The size is passed as pixels, so the resolved dimension is used without sp
                // scaling.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, it)
            }
        }
    }

    /**
     * Every constructor calls this; applyState relies on the injected manager.
     */
    private fun injectDependencies() {
        RMApplication.get().factory().initAppComponent().inject(this)
    }
}
