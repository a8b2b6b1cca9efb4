/*
 * Builds the on-demand start button: a frame holding an inflated inner button that stands raised
 * while enabled and sinks while touched. configure runs from every constructor and reads the
 * offset before it sets the enabled state. This matters because setEnabled uses that offset to
 * place the inner view and to decide whether it can be clicked. Measuring fixes the height, and
 * click listeners and text pass straight to the inner view.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewButtonQuippOdStartBinding

class QuippButtonOnDemandStart : FrameLayout {

    /**
     * The binding inflates on first use and adds the start-button layout to this frame. configure
     * is that first use.
     */
    internal val binding: ViewButtonQuippOdStartBinding by lazy {
        ViewButtonQuippOdStartBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val touchListener = QuippOnDemandStartTouchListener(this)
    private var translationValue = 0f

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
        translationValue =
            context.resources.getDimensionPixelOffset(R.dimen.button_translation_value).toFloat()
        if (attrs != null) {
            val enabled = try {
                val value =
                    attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "enabled")
                // No attribute means enabled. Otherwise only "true", in any case, enables, and a
                // failure while reading also enables.
                value == null || value.toBoolean()
            } catch (e: Exception) {
                true
            }
            isEnabled = enabled
        } else {
            // Setting the property to itself still calls the setEnabled override, which lifts the
            // inner view and sets its clickability.
            isEnabled = isEnabled
        }
        binding.btnView.setOnTouchListener(touchListener)
        isFocusable = true
        isFocusableInTouchMode = true
        binding.executePendingBindings()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The height is the fixed CTA dimension no matter what the height spec asked for.
        val height = resources.getDimensionPixelSize(R.dimen.button_cta_height)
        val width = measuredWidth
        setMeasuredDimension(width, height)
    }

    override fun setEnabled(value: Boolean) {
        // Stopping the animation first keeps a pending press or release from overriding the
        // position chosen below.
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

    class QuippOnDemandStartTouchListener(val button: QuippButtonOnDemandStart) :
        View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                // Touch down flattens the view to 0, and up or cancel lifts it back, each in 100
                // ms.
                MotionEvent.ACTION_DOWN -> button.binding.btnView.animate()
                    .translationY(0f)
                    .setDuration(100)
                    .start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> button.binding.btnView.animate()
                    .translationY(-button.translationValue)
                    .setDuration(100)
                    .start()

            }
            // The listener never consumes the event, so the inner view's normal click handling
            // still runs.
            return false
        }
    }
}
