/*
 * Shows one answer option whose look follows OnDemandOptionViewModel. Construction inflates the
 * layout into this FrameLayout and ties the binding to the hosting activity. setViewModel then
 * binds the model and observes its state and answer-animation streams. Each state change swaps the
 * progress drawable, background and text colour, then schedules an animated fill of the percentage
 * bar. An answer-animation event fades the credit view out.
 */
package uk.co.evrato.gslgameengine.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.animation.ObjectAnimator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewOptionOnDemandBinding
import uk.co.evrato.gslgameengine.model.enums.OnDemandOptionViewState
import uk.co.evrato.gslgameengine.viewmodel.OnDemandOptionViewModel

class OptionOnDemandView(context: Context) : FrameLayout(context) {
    // Any touch answers the question; the event itself is never consumed.
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        viewModel?.answerQuestion()
        return false
    }

    /**
     * The context must be an AppCompatActivity, or the first use throws ClassCastException. That
     * activity is the lifecycle owner for the binding and for both observers.
     */
    private val parentActivity by lazy {
        context as AppCompatActivity
    }

    /**
     * The binding is lazy, but init reads it, so inflation happens during construction. Passing
     * true adds the inflated views to this layout.
     */
    private val binding: ViewOptionOnDemandBinding by lazy {
        ViewOptionOnDemandBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {

        // Sets horizontal padding only. getDimension returns pixels as a float, and toInt
        // truncates it.
        binding.answerLayout.setPadding(
                binding.root.resources.getDimension(R.dimen.margin_large).toInt(),
                0,
                binding.root.resources.getDimension(R.dimen.margin_large).toInt(),
                0
        )
        binding.setLifecycleOwner(parentActivity)
    }

    private var viewModel: OnDemandOptionViewModel? = null

    /**
     * Each call adds new observers on the model's streams, all tied to the activity's lifecycle.
     */
    fun setViewModel(model: OnDemandOptionViewModel) {
        this.viewModel = model

        binding.viewModel = model
        observeViewModel()
        binding.executePendingBindings()
    }

    private class PercentAnimator(val percent: Int, val view: OptionOnDemandView) : Runnable {
        override fun run() {
            // Animates from the bar's current progress to percent times ten over one second. For
            // example, a percent of 42 ends at progress 420.
            val anim = ObjectAnimator.ofInt(view.binding.percentage, "progress", percent * 10)
            anim.setDuration(1000)
            anim.interpolator = AccelerateDecelerateInterpolator()
            anim.start()
        }

    }

    fun animatePercent() {
        // The percent is read now, when the runnable is built, not when it runs 400 ms later on
        // the calling thread's looper.
        viewModel?.let { viewModel ->
            Handler().postDelayed(PercentAnimator(viewModel.percent, this), 400)
        }
    }

    fun observeViewModel() {
        viewModel?.let { viewModel ->

            viewModel.state?.observe(parentActivity, Observer {
                val drawable: Drawable?
                val drawableBg: Drawable?
                val textColorRes = when (it) {
                    OnDemandOptionViewState.NONE -> {
                        drawable = null
                        drawableBg = context.getDrawable(R.drawable.btn_answer_bg_gradient)
                        android.R.color.white
                    }
                    OnDemandOptionViewState.NEUTRAL -> {
                        drawable = context.getDrawable(R.drawable.btn_answer_neutral)
                        drawableBg = null
                        android.R.color.white
                    }
                    OnDemandOptionViewState.SELECTED -> {
                        drawableBg = context.getDrawable(R.drawable.btn_answer_selected)
                        drawable = null
                        android.R.color.black
                    }
                    OnDemandOptionViewState.INCORRECT -> {
                        drawable = context.getDrawable(R.drawable.btn_answer_incorrect_full)
                        drawableBg = null
                        android.R.color.white
                    }
                    OnDemandOptionViewState.CORRECT -> {
                        drawable = context.getDrawable(R.drawable.btn_answer_correct)
                        drawableBg = null
                        android.R.color.white
                    }
                    OnDemandOptionViewState.CORRECT_SELECTED -> {
                        drawable = context.getDrawable(R.drawable.btn_answer_correct_full)
                        drawableBg = null
                        android.R.color.white
                    }
                    else -> throw Exception("button state not handled.")
                }
                binding.percentage.progressDrawable = drawable
                binding.answerLayout.background = drawableBg
                binding.answerTv.setTextColor(context.getColor(textColorRes))
                // Every state change, even a repeat of the same state, restarts the percentage
                // animation.
                animatePercent()
            })
        }

        viewModel?.answerAnim?.observe(parentActivity, Observer {
            // The emitted value is ignored. About 100 ms after each event, the credit view fades
            // to fully transparent over 1.6 seconds; ViewPropertyAnimator starts on its own
            // without a start call.
            Handler().postDelayed({ binding.virtualCredit.animate().setInterpolator(DecelerateInterpolator(0.1f)).alpha(0f).setDuration(1600) }, 100L)
        })

    }

}
