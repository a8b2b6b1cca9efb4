/*
 * Wraps an inflated inner button in a frame with a fixed height and moves that button up and down
 * to make it look raised or pressed. The constructor inflates the binding, reads the raise
 * distance and the initial enabled state, and then attaches a touch listener. Both setEnabled and
 * the touch listener set btnView.translationY. setEnabled first cancels any running animation and
 * then sets the offset directly. Clicks and text are passed on to btnView.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewButtonQuippOdTransparentBinding

class QuippButtonOnDemandTransparent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated into this frame on first access, which happens inside init while the view is being
     * constructed.
     */
    private val binding by lazy {
        ViewButtonQuippOdTransparentBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Raise distance in pixels: btnView sits at minus this value when up, and at 0 when pressed or
     * disabled.
     */
    private var translationValue: Float = 0f
    private val touchListener: OnTouchListener = OnDemandTouchListener(this)

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        translationValue =
            context.resources.getDimensionPixelOffset(R.dimen.button_translation_value).toFloat()

        if (attrs != null) {
            var enabled: Boolean
            try {
                val enabledNS = "http://schemas.android.com/apk/res/android"
                val enabledStr = attrs.getAttributeValue(enabledNS, "enabled")
                // A missing attribute counts as enabled; otherwise only a case-insensitive "true"
                // enables, so "false" or any other text disables the button.
                enabled = enabledStr == null || enabledStr.toBoolean()
            } catch (ex: Exception) {
                enabled = true
            }

            isEnabled = enabled
        } else {
            // Assigning the current value back still runs the overridden setEnabled, so btnView
            // gets its raised offset and a matching enabled and clickable state.
            isEnabled = isEnabled
        }

        binding.btnView.setOnTouchListener(touchListener)
        isFocusable = true
        isFocusableInTouchMode = true
        binding.executePendingBindings()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the width the frame measured but forces the height to the button_cta_height
        // dimension, whatever the layout asked for.
        setMeasuredDimension(
            measuredWidth,
            resources.getDimensionPixelSize(R.dimen.button_cta_height)
        )
    }

    override fun setEnabled(enabled: Boolean) {
        // Cancelling first stops a running press animation from later overwriting the offset set
        // below.
        binding.btnView.animate().cancel()
        super.setEnabled(enabled)
        binding.btnView.apply {
            translationY = if (enabled) -translationValue else 0f
            setEnabled(enabled)
            isClickable = enabled
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        binding.btnView.setOnClickListener(l)
    }

    fun setText(text: CharSequence?) {
        binding.btnView.text = text
    }

    companion object {
        private class OnDemandTouchListener(
            private val button: QuippButtonOnDemandTransparent,
        ) : OnTouchListener {
            /**
             * Pressing down lowers btnView to 0 over 100 ms; lifting or cancelling raises it back
             * to minus translationValue.
             */
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        button.binding.btnView.animate()
                            .translationY(-button.translationValue)
                            .setDuration(100)
                            .start()
                    }
                    MotionEvent.ACTION_DOWN -> {
                        button.binding.btnView.animate()
                            .translationY(0f)
                            .setDuration(100)
                            .start()
                    }
                    else -> Unit
                }
                // Returning false leaves the event unconsumed, so btnView still handles the touch
                // itself and can fire its click listener.
                return false
            }
        }
    }
}
