/*
 * Animates a text view that shows a currency amount: it slides toward a target label while its
 * text grows, pauses, plays the same motion backwards, then fades out. animateCurrency builds the
 * forward AnimatorSet from the two translation animators made by animateProperty and a text-size
 * animator. When the forward set ends, it passes that set to AnimationDelegate to get a reversed
 * set. The forward, reverse and fade phases all use the 500 ms duration field. The caller's
 * OnAnimationEnd listener is told when the forward run starts and when the reverse run finishes.
 */
package co.evrato.fancompanion.ui.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Property
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import co.evrato.fancompanion.R

class AnimatedCurrencyView : AppCompatTextView {
    /**
     * Length in milliseconds used alike by the forward set, the reversed set and the final fade.
     */
    private val duration = 500L
    /**
     * Text size in scaled points that the growth starts from; the textSize setter called on each
     * frame reads its value as sp.
     */
    private var startTextSize: Float = 10F
    /**
     * Read once at construction as a pixel size and converted to scaled points, the unit the
     * textSize setter expects on each animation frame.
     */
    private var endTextSize: Float = context.resources.getDimensionPixelSize(R.dimen.daily_login_bonuses_text_size).toFloat() / context.resources.displayMetrics.scaledDensity

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Callbacks for the caller: animationStart runs when the forward set begins, and
     * animationEnded runs when the reversed set finishes, just before the fade starts.
     */
    interface OnAnimationEnd {
        fun animationStart()
        fun animationEnded()
    }

    /**
     * With a single target value, the ObjectAnimator takes its start value from the view's current
     * property at the moment it starts.
     */
    private fun animateProperty(property: Property<View, Float>, value: Float, duration: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(this, property, value)
        animator.duration = duration

        return animator
    }

    fun animateCurrency(vcLabelRect: Rect, centerVcLabel: Float, listener: OnAnimationEnd){

        val animatorSet = AnimatorSet()
        // Translation values are offsets from the view's laid-out position, so the rect centre and
        // the x value are applied as offsets from there.
        val translateY = animateProperty(View.TRANSLATION_Y, vcLabelRect.exactCenterY(), duration)
        val translateX = animateProperty(View.TRANSLATION_X, centerVcLabel, duration)
        val scaleUp = ValueAnimator.ofFloat(startTextSize, endTextSize)
            .apply {
                duration = this@AnimatedCurrencyView.duration
                addUpdateListener {
                    val value = (it.animatedValue as Float)
                    textSize = value
                }
            }

        animatorSet.apply {

            playTogether(translateX, translateY, scaleUp)

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                    listener.animationStart()
                }

                override fun onAnimationEnd(animator: Animator) {

                    // this@apply is the forward set, so the reversed set reruns the same child
                    // animators; the 600 ms start delay holds the enlarged text at the label
                    // before it travels back.
                    AnimationDelegate().reverseAnimatorSet(this@apply, this@AnimatedCurrencyView.duration).apply {
                        addListener(object : Animator.AnimatorListener {
                            override fun onAnimationStart(animator: Animator) {}
                            override fun onAnimationRepeat(animator: Animator) {}
                            override fun onAnimationCancel(animator: Animator) {}
                            override fun onAnimationEnd(animator: Animator) {
                                //Last alpha animation to hide text
                                listener.animationEnded()
                                // Fades to fully transparent, and the view stays at alpha 0
                                // afterwards.
                                animateProperty(View.ALPHA, 0F, this@AnimatedCurrencyView.duration)
                                    .start()
                            }
                        })
                        startDelay = 600
                        start()
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationRepeat(animator: Animator) {}
            })

            start()
        }
    }
}
