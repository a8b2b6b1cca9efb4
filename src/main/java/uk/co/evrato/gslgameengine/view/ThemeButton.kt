/*
 * Wraps an inflated themed button in a frame that fixes its height and gives it a raised look.
 * When enabled, the inner button sits lifted by a resource offset, and a touch listener animates
 * it down on press and back up on release. Enabling, clicks and text are forwarded to the inner
 * button. Every constructor runs init, which reads the XML enabled flag.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewButtonThemedBinding

class ThemeButton : FrameLayout {

    /**
     * Inflated into this frame on first access, which init triggers during construction.
     */
    internal val binding: ViewButtonThemedBinding by lazy {
        ViewButtonThemedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var translationValue: Float = 0f
    private val touchListener = PressAnimationListener()

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * Only an android:enabled value that is present in the XML and does not read as true disables
     * the button; a missing or unreadable value leaves it enabled.
     */
    fun init(context: Context, attrs: AttributeSet?) {
        this.translationValue =
            context.resources.getDimensionPixelOffset(R.dimen.button_translation_value).toFloat()
        if (attrs != null) {
            var enabled = true
            try {
                val enabledValue = attrs.getAttributeValue(
                    "http://schemas.android.com/apk/res/android",
                    "enabled"
                )
                if (enabledValue != null && !enabledValue.toBoolean()) {
                    enabled = false
                }
            } catch (ignored: Exception) {
                // unreadable attribute: stay enabled
            }
            isEnabled = enabled
        } else {
            // Reassigning the value runs the overridden setEnabled, so the inner button gets the
            // lifted offset and matching flags.
            isEnabled = isEnabled
        }

        binding.btnView.setOnTouchListener(touchListener)
        isFocusable = true
        isFocusableInTouchMode = true
        binding.executePendingBindings()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width follows the normal measure, but the height is always the button_cta_height
        // dimension, whatever the parent allows.
        setMeasuredDimension(measuredWidth, resources.getDimensionPixelSize(R.dimen.button_cta_height))
    }

    override fun setEnabled(enabled: Boolean) {
        // Cancelling first stops a running press animation from overwriting the translation set
        // below.
        binding.btnView.animate().cancel()
        super.setEnabled(enabled)
        // An enabled button rests lifted by translationValue; a disabled one sits flat.
        binding.btnView.translationY = if (enabled) -translationValue else 0f
        binding.btnView.isEnabled = enabled
        binding.btnView.isClickable = enabled
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.btnView.setOnClickListener(listener)
    }

    fun setText(text: CharSequence?) {
        binding.btnView.text = text
    }

    private inner class PressAnimationListener : View.OnTouchListener {

        /**
         * Both animations take 100 ms. The platform calls this listener only while the inner
         * button is enabled, so a disabled button never animates.
         */
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    binding.btnView.animate()
                        .translationY(0f)
                        .setDuration(100)
                        .start()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    binding.btnView.animate()
                        .translationY(-translationValue)
                        .setDuration(100)
                        .start()
                }
            }
            // Returning false lets the inner button handle the touch itself, so its click listener
            // still fires.
            return false
        }

    }

    companion object
}
