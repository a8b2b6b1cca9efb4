/*
 * Provides a raised-style button with a fixed height and a progress view that fills over a chosen
 * time and reports when it finishes. animateWithDuration starts progressAnimation on
 * binding.percentage. The animation's end callback tells the listener set through
 * setAnimationEndListener, unless stopAnimation was last called with pause set to true. setEnabled
 * and the touch listener move btnView between minus translationValue and 0. setText writes to
 * tvButton rather than btnView.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewButtonProgressQuippBinding
import uk.co.evrato.gslgameengine.fragment.ExtraLivesFragment
import uk.co.evrato.gslgameengine.view.animation.ProgressBarAnimation

class QuippProgressButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        ViewButtonProgressQuippBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private var animationEndListener: ExtraLivesFragment.AnimationEndListener? = null

    /**
     * Built during property initialization, so reading binding here inflates the layout before the
     * init block runs. It is given 0 and percentage.max, with max read only once, at construction.
     */
    private val progressAnimation = ProgressBarAnimation(
        binding.percentage,
        0f,
        binding.percentage.max.toFloat()
    )
    /**
     * Changed only by stopAnimation; while it is true, animation ends are not passed on to
     * animationEndListener.
     */
    private var paused = false

    private var translationValue: Float = 0f
    private val touchListener: OnTouchListener = ProgressTouchListener(this)

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        progressAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
                /* no op */
            }

            override fun onAnimationEnd(animation: Animation?) {
                // Forwards only when not paused, so stopAnimation(pause = true) keeps that ending
                // from reaching the listener; if no listener was set, nothing is sent.
                if (animation != null && !paused) animationEndListener?.onAnimationEnd()
            }

            override fun onAnimationRepeat(animation: Animation?) {
                /* no op */
            }
        })

        translationValue =
            context.resources.getDimensionPixelOffset(R.dimen.button_translation_value).toFloat()

        if (attrs != null) {
            var enabled: Boolean
            try {
                val enabledNS = "http://schemas.android.com/apk/res/android"
                val enabledStr = attrs.getAttributeValue(enabledNS, "enabled")
                // A missing attribute counts as enabled; otherwise only a case-insensitive "true"
                // enables, and any other text disables the button.
                enabled = enabledStr == null || enabledStr.toBoolean()
            } catch (ex: Exception) {
                enabled = true
            }

            isEnabled = enabled
        } else {
            // Assigning the current value back still runs the overridden setEnabled, which gives
            // btnView its raised offset and matching state.
            isEnabled = isEnabled
        }

        binding.btnView.setOnTouchListener(touchListener)
        isFocusable = true
        isFocusableInTouchMode = true
        binding.executePendingBindings()
    }

    fun animateWithDuration(duration: Long) {
        // Each call replaces the duration and sets linear timing, then starts the animation on
        // percentage again.
        progressAnimation.duration = duration
        progressAnimation.interpolator = LinearInterpolator()
        binding.percentage.startAnimation(progressAnimation)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Keeps the measured width but forces the height to the button_cta_height dimension.
        setMeasuredDimension(
            measuredWidth,
            resources.getDimensionPixelSize(R.dimen.button_cta_height)
        )
    }

    internal fun setAnimationEndListener(listener: ExtraLivesFragment.AnimationEndListener) {
        this.animationEndListener = listener
    }

    override fun setEnabled(enabled: Boolean) {
        // Cancelling first stops an in-flight press animation from overwriting the offset assigned
        // below.
        binding.btnView.animate().cancel()
        super.setEnabled(enabled)
        binding.btnView.apply {
            translationY = if (enabled) -translationValue else 0f
            setEnabled(enabled)
            isClickable = enabled
        }
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        binding.btnView.setOnClickListener(onClickListener)
    }

    fun setText(text: CharSequence?) {
        binding.tvButton.text = text
    }

    fun stopAnimation(pause: Boolean = false) {
        // The flag keeps this value until the next stopAnimation call, including through later
        // animateWithDuration runs.
        this.paused = pause
        progressAnimation.cancel()
    }

    companion object {
        private class ProgressTouchListener(
            private val button: QuippProgressButton,
        ) : OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                // Pressing down lowers btnView to 0 over 100 ms; lifting or cancelling raises it
                // back to minus translationValue.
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
                // Returning false leaves the touch unconsumed so btnView still processes it and
                // can deliver clicks.
                return false
            }
        }
    }
}
