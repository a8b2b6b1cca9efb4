/*
 * Renders one answer row for the quiz: a data-bound layout is inflated into this FrameLayout, and
 * setViewModel binds an AnswerViewModel and observes its state with the hosting activity as
 * lifecycle owner. Each state change runs updateState, which picks the enabled flag, drawables and
 * text colours, sets vote-count visibility and the answer-type label, then starts a delayed
 * progress animation. Touches forward to answerQuestion only while the view is enabled. Until
 * setViewModel is called, no state arrives and touches do nothing.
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
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewAnswerMillionaireBinding
import uk.co.evrato.gslgameengine.model.enums.AnswerViewState
import uk.co.evrato.gslgameengine.model.enums.AnswerViewState.*
import uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel

class AnswerViewMillionaire(context: Context) : FrameLayout(context) {

    /**
     * The cast happens on first read, which is in init, so a context that is not an
     * AppCompatActivity throws ClassCastException when the view is constructed.
     */
    private val parentLazy = lazy { context as AppCompatActivity }
    /**
     * attachToRoot is true, so the inflated layout becomes this view's child the first time
     * binding is read.
     */
    private val bindingLazy = lazy {
        ViewAnswerMillionaireBinding.inflate(
            LayoutInflater.from(getContext()),
            this,
            true
        )
    }

    private val binding by bindingLazy
    private val parentActivity by parentLazy

    /**
     * Stays null until setViewModel, and every view-model step below is skipped while it is null.
     */
    private var viewModel: AnswerViewModel? = null

    init {
        binding.lifecycleOwner = parentActivity
    }

    /**
     * The model is stored before observing so observeViewModel can see it; executePendingBindings
     * then applies the bound values immediately rather than on the next frame.
     */
    fun setViewModel(viewModel: AnswerViewModel) {
        this.viewModel = viewModel
        binding.viewModel = this@AnswerViewMillionaire.viewModel
        observeViewModel()
        binding.executePendingBindings()
    }

    fun observeViewModel() {
        // Copied into a local so the null check smart-casts a mutable property.
        val viewModel = viewModel

        if (viewModel != null) {
            with(viewModel) {
                // Observation is tied to the activity's lifecycle, not to this view's attachment.
                state.observe(parentActivity) { state ->
                    updateState(state, viewModel)
                }
            }
        }
    }

    /**
     * Every branch must assign all five vals, so the when must cover every AnswerViewState; a new
     * enum value without a branch will not compile.
     */
    private fun updateState(state: AnswerViewState, viewModel: AnswerViewModel?) {
        val enabled: Boolean
        val context = context
        val percentDrawable: Drawable?
        val progressDrawable: Drawable?
        val letterColor: Int
        val answerColor: Int


        /* n votes*/
        binding.votesTv.visibility = when (state) {
            // Vote counts show only in the remaining states NEUTRAL, CORRECT, CORRECT_SELECTED and
            // INCORRECT.
            SELECTED, FORFUN, DISABLED_FOR_CHOSE, PLAYING, NONE -> View.INVISIBLE
            else -> View.VISIBLE
        }

        when (state) {
            NEUTRAL -> {
                enabled = true
                percentDrawable = context.getDrawable(R.drawable.btn_answer_neutral_millionaire)
                progressDrawable =
                    context.getDrawable(R.drawable.ic_button_millionaire_default)
                letterColor = context.getColor(android.R.color.white)
                answerColor =
                    context.getColor(R.color.btn_answer_letter_type_of_question_millionaire)
            }
            CORRECT, CORRECT_SELECTED -> {
                enabled = true
                percentDrawable = context.getDrawable(R.drawable.btn_answer_neutral_millionaire)
                progressDrawable =
                    context.getDrawable(R.drawable.ic_answer_button_millionaire_correct)
                letterColor = context.getColor(android.R.color.black)
                answerColor = context.getColor(android.R.color.white)
            }
            INCORRECT -> {
                enabled = true;
                percentDrawable = context.getDrawable(R.drawable.btn_answer_neutral_millionaire)
                progressDrawable =
                    context.getDrawable(R.drawable.ic_answer_button_millionaire_incorrect)
                letterColor = context.getColor(android.R.color.black)
                answerColor = context.getColor(android.R.color.white)
            }
            NONE, PLAYING -> {
                enabled = true;
                percentDrawable = null
                progressDrawable =
                    context.getDrawable(R.drawable.ic_button_millionaire_default)
                letterColor = context.getColor(android.R.color.white)
                answerColor =
                    context.getColor(R.color.btn_answer_letter_type_of_question_millionaire)
            }
            SELECTED -> {
                enabled = true
                percentDrawable = null
                progressDrawable =
                    context.getDrawable(R.drawable.ic_answer_button_millionaire_selected)
                letterColor = context.getColor(android.R.color.black)
                answerColor = context.getColor(android.R.color.white)
            }
            FORFUN -> {
                enabled = true;
                percentDrawable = null
                progressDrawable =
                    context.getDrawable(R.drawable.ic_button_millionaire_default)
                letterColor = context.getColor(android.R.color.white)
                answerColor =
                    context.getColor(R.color.btn_answer_letter_type_of_question_millionaire)
            }
            // The only state that disables the row, which also makes touches do nothing; both
            // texts share the disabled colour.
            DISABLED_FOR_CHOSE -> {
                enabled = false;
                percentDrawable = null;
                progressDrawable =
                    context.getDrawable(R.drawable.ic_button_millionaire_disabled)
                letterColor = context.getColor(R.color.btn_text_color_disabled_millionaire)
                answerColor = letterColor
            }
        }
        // dispatchTouchEvent reads this view's own flag, while the bound root is toggled so its
        // drawable state matches.
        isEnabled = enabled
        binding.rootView.isEnabled = enabled
        // States with a null percentDrawable clear the bar's progress drawable, leaving only the
        // background visible.
        binding.percentage.progressDrawable = percentDrawable
        binding.percentage.background = progressDrawable
        binding.answerTv.setTextColor(letterColor)
        binding.typeAnswerLetter.setTextColor(answerColor)

        viewModel?.let {
            // For example, a letterAnswerType named A gives the label "A: ".
            binding.typeAnswerLetter.text = it.letterAnswerType.name + ": "
        }

        // Runs on every state change, so the bar re-animates each time.
        animateProgress()

    }

    /**
     * Returning false on the down event tells the parent nothing handled it, so later events of
     * that gesture are normally not sent here. As a result, answerQuestion usually runs once per
     * touch, and children never receive touches.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (isEnabled) {
            viewModel?.answerQuestion()
        }
        return false
    }

    fun animateProgress() {

        val viewModel = viewModel
        viewModel?.let {
            // The percent is read now, not when the delayed task runs.
            val percent = it.percent

            // After 400 ms, the bar's progress animates from its current value to percent * 10
            // over 1000 ms; for example, percent 45 targets 450.
            Handler().postDelayed({
                val progressAnimator = ObjectAnimator
                    .ofInt(binding.percentage, "progress", (percent * 10))
                progressAnimator.duration = 1000
                progressAnimator.interpolator = AccelerateDecelerateInterpolator()
                progressAnimator.start()
            }, 400)

        }
    }
}
