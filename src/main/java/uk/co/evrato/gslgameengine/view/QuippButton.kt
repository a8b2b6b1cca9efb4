/*
 * Wraps an inflated inner button in a fixed-height frame and gives it a raised look. When enabled,
 * the inner view is lifted by a resource offset, and the touch listener animates it flat while
 * pressed and back up on release. Every constructor runs configure, which reads the offset,
 * applies the enabled attribute and attaches the listener. That order means translationValue is
 * set before setEnabled uses it. Clicks, text, colour and background are forwarded to the inner
 * view.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewButtonQuippBinding

class QuippButton: FrameLayout {

    /**
     * This is lazy: the first access, inside configure, inflates the layout and attaches it to
     * this frame.
     */
    internal val binding: ViewButtonQuippBinding by lazy {
        ViewButtonQuippBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val touchListener = QuippTouchListener(this)
    private var translationValue = 0f

    var textColor: Int? = null
        set(value) {
            // A null leaves the inner view's colour unchanged, but the property still reads back
            // as null.
            value?.let { binding.btnView.setTextColor(it) }
            field = value
        }

    var customBackground: Drawable? = null
        set(value) {
            value?.let { binding.btnView.background = it }
            field = value
        }

    constructor(context: Context) : super(context) {
        configure(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        configure(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        configure(context, attrs)
    }

    fun configure(context: Context, attrs: AttributeSet?) {
        this.translationValue =
            context.resources.getDimensionPixelOffset(R.dimen.button_translation_value).toFloat()
        if (attrs != null) {
            // A missing android:enabled counts as enabled. Any other text is enabled only if it
            // equals "true", ignoring case, and an exception falls back to enabled.
            val enabled = try {
                val value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "enabled")
                value == null || value.toBoolean()
            } catch (e: Exception) {
                true
            }
            isEnabled = enabled
        } else {
            // Assigning the current value still runs the overridden setEnabled, which applies the
            // offset and clickability to the inner view.
            isEnabled = isEnabled
        }
        binding.btnView.setOnTouchListener(touchListener)
        isFocusable = true
        isFocusableInTouchMode = true
        binding.executePendingBindings()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The width keeps what the parent spec allowed, but the height is always the CTA
        // dimension.
        val height = resources.getDimensionPixelSize(R.dimen.button_cta_height)
        val width = measuredWidth
        setMeasuredDimension(width, height)
    }

    override fun setEnabled(value: Boolean) {
        // Cancelling first stops a running press animation from overwriting the offset. With a 6
        // px offset, enabling leaves translationY at -6 and disabling leaves it at 0.
        binding.btnView.animate().cancel()
        super.setEnabled(value)
        binding.btnView.translationY = if (value) -translationValue else 0f
        binding.btnView.isEnabled = value
        binding.btnView.isClickable = value
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        binding.btnView.setOnClickListener(listener)
    }

    fun setText(text: CharSequence?) {
        binding.btnView.text = text
    }

    class QuippTouchListener(val button: QuippButton): OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> button.binding.btnView.animate()
                    .translationY(0f)
                    .setDuration(100)
                    .start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> button.binding.btnView.animate()
                    .translationY(-button.translationValue)
                    .setDuration(100)
                    .start()

            }
            // Returning false lets the inner view go on to handle the event, so its click listener
            // still fires.
            return false
        }
    }
}
