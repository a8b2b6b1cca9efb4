/*
 * Reads colors, dimensions, drawables, fonts, floats and strings from Android Resources and turns
 * lookup failures into null, or -1 for font styles, instead of exceptions. Most getCustom methods
 * try the first resource id and fall back to the second id only when the first yields nothing.
 * Callers can therefore pass an optional override together with a default. Only getString and
 * getBoolean let resource exceptions reach the caller. getResourceValue reuses the single
 * TypedValue passed in on every call.
 */
package co.evrato.fancompanion.util

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class AndroidResourceManager(private val resources: Resources, private val typedValue: TypedValue) {

    fun getColor(resource: Int): Int? {
        return try {
            ResourcesCompat.getColor(resources, resource, null)
        } catch (e: Exception) {
            null
        }
    }

    fun getColorStateList(context: Context, resource: Int): ColorStateList? {
        return try {
            ContextCompat.getColorStateList(context, resource)
        } catch (e: Exception) {
            null
        }
    }

    fun getCustomColor(resource: Int, resourceDefault: Int): Int? {
        return getColor(resource) ?: getColor(resourceDefault)
    }

    fun getCustomColorStateList(context: Context, resource: Int, resourceDefault: Int): ColorStateList? {
        return getColorStateList(context, resource) ?: getColorStateList(context, resourceDefault)
    }

    fun getCustomDimensPixelSize(resource: Int, resourceDefault: Int): Int? {
        return getResourceDimens(resource) ?: getResourceDimens(resourceDefault)
    }

    fun getCustomDimension(key: Int): Float? {
        return try {
            resources.getDimension(key)
        } catch (e: Exception) {
            null
        }
    }

    fun getCustomDrawable(context: Context, resource: Int, resourceDefault: Int): Drawable? {
        val customResource = getDrawable(context, resource)

        return customResource ?: getDrawable(context, resourceDefault)
    }

    /**
     * Both ids name string resources that hold drawable names, and each name is resolved with
     * getIdentifier in the app's package. getIdentifier gives 0 for an unknown name, so customPath
     * becomes 0. getDrawable(0) then fails and returns null, and the default name is tried next.
     * The default drawable is returned without a further check, so the result can still be null.
     */
    fun getCustomDrawableByName(context: Context, resource: Int, resourceDefault: Int): Drawable? {
        val customResourceName = getTextString(resource)
        val defaultResourceName = getTextString(resourceDefault)

        val customPath = getImageFromDrawableByName(customResourceName, context.packageName)
        val defaultPath = getImageFromDrawableByName(defaultResourceName, context.packageName)

        customPath?.let {
            val customResource = getDrawable(context, it)
            if (customResource != null) return customResource
        }

        defaultPath?.let {
            return getDrawable(context, it)
        }

        return null
    }

    fun getCustomFloat(resource: Int, resourceDefault: Int): Float? {
        return getFloat(resource) ?: getFloat(resourceDefault)
    }

    /**
     * Reads both ids as dimensions, so the result is a size in pixels, not a typeface.
     */
    fun getCustomFont(resource: Int, resourceDefault: Int): Float? {
        return getFontResource(resource) ?: getFontResource(resourceDefault)
    }

    /**
     * -1 is the not-found marker from getFontStyleName, so the result is -1 when both ids fail.
     */
    fun getCustomFontTextStyle(resource: Int, resourceDefault: Int): Int {
        val font = getFontStyleName(resource)
        return if (font != -1) font else getFontStyleName(resourceDefault)
    }

    fun getCustomFontTypeface(context: Context, font: Int): Typeface? {
        return try {
            ResourcesCompat.getFont(context, font)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Matching ignores case, so "RIGHT" gives END. Any unlisted string, including an empty one,
     * gives CENTER.
     */
    fun getCustomGravityFromString(key: String): Int {
        return when {
            key.equals("left", ignoreCase = true) -> Gravity.START
            key.equals("right", ignoreCase = true) -> Gravity.END
            key.equals("center_vertical|end", ignoreCase = true) -> Gravity.END or Gravity.CENTER_VERTICAL
            key.equals("center_vertical", ignoreCase = true) -> Gravity.CENTER_VERTICAL
            key.equals("clip_vertical|start", ignoreCase = true) -> Gravity.START or Gravity.CLIP_VERTICAL
            else -> Gravity.CENTER
        }
    }

    fun getCustomResourceValue(resource: Int, resourceDefault: Int): Float? {
        return getResourceValue(resource) ?: getResourceValue(resourceDefault)
    }

    fun getCustomString(key: Int, defaultValue: Int): String? {
        return getTextString(key) ?: getTextString(defaultValue)
    }

    fun getDimension(resource: Int, resourceDefault: Int): Float? {
        return getCustomDimension(resource) ?: getCustomDimension(resourceDefault)
    }

    fun getDrawable(context: Context, resource: Int): Drawable? {
        return try {
            ContextCompat.getDrawable(context, resource)
        } catch (e: Exception) {
            null
        }
    }

    fun getFloat(resource: Int): Float? {
        return try {
            ResourcesCompat.getFloat(resources, resource)
        } catch (e: Exception) {
            null
        }
    }

    fun getFontResource(resource: Int): Float? {
        return try {
            resources.getDimension(resource)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Treats the resource as an array and returns the resource id in its first slot. An empty slot
     * or a failed lookup gives -1. On success the array is recycled before the id is returned.
     */
    fun getFontStyleName(resource: Int): Int {
        return try {
            val typedArray = resources.obtainTypedArray(resource)
            val id = typedArray.getResourceId(0 , -1)
            typedArray.recycle()
            id
        } catch (e: Exception) {
            -1
        }
    }

    fun getImageFromDrawableByName(name: String?, packageName: String): Int? {
        return try {
            resources.getIdentifier(name, "drawable", packageName)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * getDimensionPixelSize rounds to whole pixels and keeps any non-zero size at one pixel or
     * more.
     */
    fun getResourceDimens(resource: Int): Int? {
        return try {
            resources.getDimensionPixelSize(resource)
        } catch (e: Exception) {
            null
        }
    }

    fun getResourceValue(resource: Int): Float? {
        return try {
            // Fills the shared typedValue and follows references to the final value. The float is
            // read at once because the next call overwrites the same object.
            resources.getValue(resource, typedValue, true)
            typedValue.float
        } catch (e: Exception) {
            null
        }
    }

    fun getString(key: Int): String {
        return resources.getString(key)
    }

    fun getTextString(key: Int): String? {
        return try {
            getString(key)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Unlike the nullable getters, this throws if the id is missing.
     */
    fun getBoolean(key: Int): Boolean {
        return resources.getBoolean(key)
    }

    fun getString(key: Int, vararg args: Any): String {
        return resources.getString(key, *args)
    }
}
