/*
 * Shows one answer option as a FrameLayout that inflates its data-binding layout and is driven by
 * an AnswerViewModel. setViewModel must run before anything else reacts: it stores the model,
 * hands it to the binding and registers observers tied to the host activity's lifecycle. Each
 * state change swaps drawables and the text colour, toggles the votes label and then animates the
 * progress bar towards the model's percent. An answerAnim event fades out the credit label, and
 * any touch is passed to the model as an answer.
 */
package uk.co.evrato.gslgameengine.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewAnswerBinding
import uk.co.evrato.gslgameengine.model.enums.AnswerViewState
import uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel

internal class AnswerView(context: Context) : FrameLayout(context) {

    private var viewModel: AnswerViewModel? = null

    /**
     * The context must be an AppCompatActivity, or this cast throws on first use, which already
     * happens in init.
     */
    private val parentActivity by lazy { context as AppCompatActivity }
    /**
     * Inflates the layout and attaches it to this view; the first access happens in init.
     */
    val binding: ViewAnswerBinding by lazy { ViewAnswerBinding.inflate(LayoutInflater.from(context), this, true) }

    init {
        binding.answerLayout.apply {
            val padding: Int = binding.root.resources.getDimension(R.dimen.margin_large).toInt()
            setPadding(padding, 0, padding, 0)
        }
        // Lets binding expressions that read LiveData refresh while the activity is alive.
        binding.setLifecycleOwner(parentActivity)
    }

    fun startProgressAnimation() {
        // Does nothing until a view model with a non-null percent is set.
        val percent = viewModel?.percent ?: return
        Handler().postDelayed({
            // Progress is set to ten times the percent, so 45 animates to 450, starting from the
            // bar's current value after a 400 ms delay.
            val animation: ObjectAnimator = ObjectAnimator.ofInt(binding.percentage, "progress", percent * 10)
            animation.duration = 1000
            animation.interpolator = AccelerateDecelerateInterpolator()
            animation.start()
        }, 400)
    }

    fun bindObservers() {
        // Every emission restyles the view and restarts the progress animation.
        viewModel?.state?.observe(parentActivity, Observer { state: AnswerViewState? ->

            binding.votesTv.visibility = when (state) {
                AnswerViewState.SELECTED -> View.INVISIBLE
                AnswerViewState.FORFUN -> View.INVISIBLE
                AnswerViewState.NONE -> View.INVISIBLE
                else -> View.VISIBLE
            }

            val drawableLayout : Drawable?
            val drawableProgress : Drawable?
            val drawableTextColor : Int
            // Each state sets either a layout background or a progress drawable and leaves the
            // other null, which clears it. A null or unlisted state throws.
            when (state) {
                AnswerViewState.NEUTRAL -> {
                    drawableLayout = null
                    drawableProgress = context.getDrawable(R.drawable.btn_answer_neutral)
                    drawableTextColor = context.getColor(android.R.color.white)
                }

                AnswerViewState.SELECTED -> {
                    drawableLayout = context.getDrawable(R.drawable.btn_answer_selected)
                    drawableProgress = null
                    drawableTextColor = context.getColor(android.R.color.black)
                }

                AnswerViewState.CORRECT_SELECTED -> {
                    drawableLayout = null
                    drawableProgress = context.getDrawable(R.drawable.btn_answer_correct_full)
                    drawableTextColor = context.getColor(android.R.color.white)
                }

                AnswerViewState.CORRECT -> {
                    drawableLayout = null
                    drawableProgress = context.getDrawable(R.drawable.btn_answer_correct)
                    drawableTextColor = context.getColor(android.R.color.white)
                }

                AnswerViewState.INCORRECT -> {
                    drawableLayout = null
                    drawableProgress =  context.getDrawable(R.drawable.btn_answer_incorrect)
                    drawableTextColor = context.getColor(android.R.color.white)
                }

                AnswerViewState.NONE -> {
                    drawableLayout = context.getDrawable(R.drawable.btn_answer_bg_gradient)
                    drawableProgress = null
                    drawableTextColor = context.getColor(android.R.color.white)
                }

                AnswerViewState.FORFUN -> {
                    drawableLayout = context.getDrawable(R.drawable.background_demo_label)
                    drawableProgress = null
                    drawableTextColor = context.getColor(android.R.color.white)
                }
                else -> throw Exception("button state not handled.")
            }

            binding.percentage.apply {
                this.progressDrawable = drawableProgress
            }
            binding.answerLayout.apply {
                this.background = drawableLayout
            }
            binding.answerTv.apply {
                this.setTextColor(drawableTextColor)
            }
            startProgressAnimation()
        })

        // Any emitted value, whatever its content, fades the credit label to transparent over 1600
        // ms after 100 ms; the animator starts without an explicit start call.
        viewModel?.answerAnim?.observe(parentActivity, Observer {
            Handler().postDelayed({
                val animation = binding.virtualCredit.animate()
                    .setInterpolator(DecelerateInterpolator(0.1f))
                    .alpha(0.0f)
                    .apply {
                        duration = 1600
                    }
            }, 100)
        })
    }

    /**
     * Each dispatched event calls answerQuestion and is never passed to child views. Returning
     * false for a down event means the parent usually sends no later events of that gesture here.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        viewModel?.answerQuestion()
        return false
    }

    /**
     * Calling this again adds another set of observers alongside the earlier ones.
     */
    fun setViewModel(model: AnswerViewModel) {
        this.viewModel = model
        binding.viewModel = viewModel
        bindObservers()
        binding.executePendingBindings()
    }
}
