/*
 * Shows one timed on-demand question: a clock, a title, a counter, the seconds left and a column
 * of answer options, all driven by a view model that Koin supplies. onCreateView inflates the
 * binding and subscribes to each of the view model's observable values, each tied to the view
 * lifecycle. Those values then push updates into binding variables or straight into views. Both
 * the question's options and the answer results go through showOptions, which rebuilds the option
 * list from scratch each time.
 */
package uk.co.evrato.gslgameengine.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.FragmentQuestionOdBinding
import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand
import uk.co.evrato.gslgameengine.view.OptionOnDemandView
import uk.co.evrato.gslgameengine.viewmodel.OnDemandOptionViewModel
import uk.co.evrato.gslgameengine.viewmodel.QuestionOnDemandViewModel

class QuestionOnDemandFragment: Fragment() {
    private lateinit var viewBinding: FragmentQuestionOdBinding
    private val viewModelLazy = viewModel<QuestionOnDemandViewModel>()
    /**
     * Public so code outside the fragment can reach the same view model instance the layout uses;
     * the first read resolves it through Koin.
     */
    val questionViewModel: QuestionOnDemandViewModel get() = viewModelLazy.value

    /**
     * Rebuilds the answer column with one OptionOnDemandView per option view model, in list order.
     */
    private fun showOptions(context: Context, options: List<OnDemandOptionViewModel>) {
        with(viewBinding.answerContainer) {
            // Clearing first makes a later call, such as the one for answer results, replace the
            // old option views instead of adding to them; an empty list leaves the column empty.
            removeAllViews()
            options.forEach { optionViewModel ->
                addView(
                    OptionOnDemandView(context).apply {
                        setViewModel(optionViewModel)
                    },
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        topMargin = resources.getDimensionPixelSize(R.dimen.margin_half)
                        // Equal weights share the column's free space evenly, so four options each
                        // get a quarter of it after the top margins are taken.
                        weight = 1.toFloat()
                    }
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewBinding = FragmentQuestionOdBinding.inflate(inflater, container, false)
        // The layout reads the display mode from the view model; the clock needs it before it draws.
        viewBinding.viewModel = questionViewModel

        with(questionViewModel) {

            // Every observer here is tied to viewLifecycleOwner, so updates stop when the view is
            // destroyed, even though the fragment may live on.
            questionIndicator.observe(
                viewLifecycleOwner,
                Observer {
                    // A null value is skipped, so the clock keeps its last state rather than being
                    // reset.
                    it?.let {
                        viewBinding.progress.setClockState(it)
                    }
                }
            )

            questionTitle.observe(viewLifecycleOwner, Observer { viewBinding.questionTitle = it })

            // Unlike the other values, a null counter is not skipped; it is bound as an empty
            // string.
            counterText.observe(viewLifecycleOwner, Observer { viewBinding.counter = it ?: "" })

            remainingSeconds.observe(viewLifecycleOwner, Observer {
                it?.let {
                    viewBinding.remaining = it.toString()
                }
            })

                elapsedTimePercentage.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        viewBinding.progress.setPercent(it)
                    }
                })

                questionState.observe(viewLifecycleOwner, Observer<QuestionOnDemand.State> { })

            answersForQuestion.observe(viewLifecycleOwner, Observer {
                it?.let {
                    showOptions(viewBinding.root.context, it)
                }
            })
                // Results reuse showOptions to redraw the options and hide both countdown texts,
                // so a timer visibility update that arrives later can show them again.
                answerResults.observe(viewLifecycleOwner, Observer {
                    it?.let {
                        viewBinding.remainingTv.visibility = View.GONE
                        viewBinding.secondaryCountdownTv.visibility = View.GONE
                        showOptions(viewBinding.root.context, it)
                    }
                })
                timerVisibility.observe(viewLifecycleOwner, Observer {
                    it?.let { visible ->
                        viewBinding.remainingTv.visibility = if (visible) View.VISIBLE else View.GONE
                    }
                })
                secondaryTimerVisibility.observe(viewLifecycleOwner, Observer {
                    it?.let { visible ->
                        viewBinding.secondaryCountdownTv.visibility = if (visible) View.VISIBLE else View.GONE
                    }
                })
        }
        viewBinding.progress.setSoftwareLayer()

        // With a lifecycle owner set, the layout's own binding expressions follow the view model's
        // observable values from now on.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // Forces the pending bindings to run now, so the returned view already holds its values
        // before its first frame.
        viewBinding.executePendingBindings()

        return viewBinding.root
    }
}
