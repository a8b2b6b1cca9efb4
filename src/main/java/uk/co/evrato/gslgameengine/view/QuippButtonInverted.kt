/*
 * Works the same way as QuippButton but inflates the inverted button layout and has no text colour
 * or background properties. The constructors call configure, which reads the lift offset and turns
 * the android:enabled attribute into a call to setEnabled. That call lifts the inner view, and the
 * touch listener lowers it while a finger is down. Clicks and text go to the inner view, not to
 * this frame.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewButtonQuippInvertedBinding

class QuippButtonInverted : FrameLayout {

    /**
     * The first access inflates the inverted layout and attaches it as this frame's child. Because
     * every constructor calls configure, that happens during construction.
     */
    internal val binding: ViewButtonQuippInvertedBinding by lazy {
        ViewButtonQuippInvertedBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val touchListener = QuippInvertedTouchListener(this)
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
        this.translationValue =
            context.resources.getDimensionPixelOffset(R.dimen.button_translation_value).toFloat()
        if (attrs != null) {
            val enabled = try {
                val value = attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "enabled")
                // An absent attribute means enabled. Text like "TRUE" gives true, any other text
                // gives false, and an exception gives true.
                value == null || value.toBoolean()
            } catch (e: Exception) {
                true
            }
            isEnabled = enabled
        } else {
            // This self-assignment re-enters the setEnabled override so the inner view gets its
            // lifted offset and click state.
            isEnabled = isEnabled
        }
        binding.btnView.setOnTouchListener(touchListener)
        isFocusable = true
        isFocusableInTouchMode = true
        binding.executePendingBindings()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only the height is forced, to the shared CTA height, and the measured width is left as
        // it is.
        val height = resources.getDimensionPixelSize(R.dimen.button_cta_height)
        val width = measuredWidth
        setMeasuredDimension(width, height)
    }

    override fun setEnabled(value: Boolean) {
        // The in-flight animation is stopped so it cannot finish later and undo the translation
        // set here.
        binding.btnView.animate().cancel()
        super.setEnabled(value)
        binding.btnView.translationY = if (value) -translationValue else 0f
        binding.btnView.isEnabled = value
        binding.btnView.isClickable = value
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // Listeners go to the inner view, so a tap on the frame outside it does not trigger them.
        binding.btnView.setOnClickListener(listener)
    }

    fun setText(text: CharSequence?) {
        binding.btnView.text = text
    }

    class QuippInvertedTouchListener(val button: QuippButtonInverted) : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            when (event?.action) {
                // Pressing slides the view down to 0 over 100 ms. Release or cancel slides it back
                // to minus the offset.
                MotionEvent.ACTION_DOWN -> button.binding.btnView.animate()
                    .translationY(0f)
                    .setDuration(100)
                    .start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> button.binding.btnView.animate()
                    .translationY(-button.translationValue)
                    .setDuration(100)
                    .start()

            }
            // False leaves the event unconsumed, so the inner view still performs its own click
            // handling.
            return false
        }
    }
}
