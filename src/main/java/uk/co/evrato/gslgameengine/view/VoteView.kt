/*
 * Builds one voting-option row whose look follows a VoteViewModel's state. The binding inflates
 * the row layout into this FrameLayout during construction, with the hosting activity as lifecycle
 * owner. setViewModel hands the model to the binding and starts observing its state. Each state
 * change sets the row's background, progress drawable, text colour and percentage visibility, then
 * animates the percentage bar.
 */
package uk.co.evrato.gslgameengine.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.ViewVotingOptionBinding
import uk.co.evrato.gslgameengine.model.enums.VoteViewState
import uk.co.evrato.gslgameengine.viewmodel.VoteViewModel

class VoteView(context: Context): FrameLayout(context) {

    /**
     * The view's context must be an AppCompatActivity, because this cast is the lifecycle owner
     * for both the binding and the state observer.
     */
    private val parentLazy by lazy {
        context as AppCompatActivity
    }

    /**
     * Passing this with attachToParent true adds the inflated layout as a child of this view on
     * first access, which is during init.
     */
    private val bindingLazy by lazy {
        ViewVotingOptionBinding.inflate(LayoutInflater.from(context), this, true)
    }
    internal val binding: ViewVotingOptionBinding
        get() = bindingLazy

    private var viewModel: VoteViewModel? = null

    init {
        binding.optionLayout.setPadding(binding.root.resources.getDimension(R.dimen.margin_large).toInt(),
                0,
                binding.root.resources.getDimension(R.dimen.margin_large).toInt(),0)
        // Gives the binding a lifecycle owner so LiveData expressions in the layout refresh while
        // the activity is active.
        binding.lifecycleOwner = parentLazy
    }

    /**
     * Does nothing when there is no model or its percent is null. After a 250 ms delay it animates
     * the bar from its current progress to ten times the percent over one second, so 42 animates
     * to 420.
     */
    internal fun animatePercent() {
        viewModel?.percent?.let {
            Handler().postDelayed({
                val progressAnimator = ObjectAnimator.ofInt(binding.percentage, "progress", it * 10)
                progressAnimator.duration = 1000
                progressAnimator.interpolator = AccelerateDecelerateInterpolator()
                progressAnimator.start()
            }, 250)
        }
    }

    /**
     * Each emitted state rewrites every styled property. Pending states put a drawable on the
     * layout and clear the progress drawable, and result states do the reverse. This keeps a
     * previous state's drawable from showing through.
     */
    private fun observeState() {
        viewModel?.getState()?.observe(parentLazy, Observer { state ->
            binding.percentTv.visibility = when(state) {
                VoteViewState.PENDING -> View.INVISIBLE
                VoteViewState.NONE -> View.INVISIBLE
                VoteViewState.PENDING_SELECTION -> View.INVISIBLE
                else -> View.VISIBLE
            }
            var layoutBackground: Drawable? = null
            var progressDrawable: Drawable? = null
            val textColor: Int
            when (state) {
                VoteViewState.NONE -> {
                    binding.percentage.visibility = View.GONE
                    layoutBackground = context.getDrawable(R.drawable.btn_vote_bg)
                    textColor = context.getColor(android.R.color.white)
                }
                VoteViewState.PENDING -> {
                    binding.percentage.visibility = View.GONE
                    layoutBackground = context.getDrawable(R.drawable.btn_vote_pending)
                    textColor = context.getColor(android.R.color.white)
                }
                VoteViewState.PENDING_SELECTION -> {
                    binding.percentage.visibility = View.GONE
                    layoutBackground = context.getDrawable(R.drawable.btn_vote_pending_selected)
                    textColor = context.getColor(android.R.color.black)
                }
                VoteViewState.RESULT -> {
                    binding.percentage.visibility = View.VISIBLE
                    progressDrawable = context.getDrawable(R.drawable.btn_vote_results)
                    textColor = context.getColor(android.R.color.white)
                }
                VoteViewState.RESULT_SELECTION -> {
                    binding.percentage.visibility = View.VISIBLE
                    progressDrawable = context.getDrawable(R.drawable.btn_vote_results_selected)
                    textColor = context.getColor(android.R.color.white)
                }
                else -> throw Exception("button state not handled.")
            }
            binding.percentage.progressDrawable = progressDrawable
            binding.optionLayout.background = layoutBackground
            binding.optionTv.setTextColor(textColor)
            // The animation also runs for pending states, while the bar is GONE.
            animatePercent()
        })
    }

    /**
     * Must run after construction, since observeState depends on viewModel already being set.
     */
    fun setViewModel(model: VoteViewModel) {
        viewModel = model
        binding.viewModel = viewModel
        observeState()
        // Applies the new model's bound values immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
