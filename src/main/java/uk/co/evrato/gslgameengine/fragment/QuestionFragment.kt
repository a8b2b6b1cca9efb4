/*
 * Drives a question screen by binding QuestionViewModel streams to the views of
 * FragmentQuestionBinding: clock state and progress, timer visibility, audio mode, life-line
 * buttons and the list of answer views. Styling from ViewQuestionDataModel is applied once when
 * the view is created. Three answer streams (play-for-fun answers, answers for the question and
 * answer results) all pass through refreshAnswers. It clears the container and draws the answers
 * through AnswerViewsDelegate once the container has a measured size. pendingAnswersListener is
 * shared across those calls so only the newest layout wait can draw.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.FragmentQuestionBinding
import uk.co.evrato.gslgameengine.model.entity.Question
import uk.co.evrato.gslgameengine.model.enums.PlayerState
import uk.co.evrato.gslgameengine.view.AnswerViewsDelegate
import uk.co.evrato.gslgameengine.view.LifeLinesButtonsView
import uk.co.evrato.gslgameengine.view.ViewQuestionDataModel
import uk.co.evrato.gslgameengine.view.ViewsFactory
import uk.co.evrato.gslgameengine.viewmodel.AnswerViewModel
import uk.co.evrato.gslgameengine.viewmodel.LifeLineBtnMillionaireViewModel
import uk.co.evrato.gslgameengine.viewmodel.QuestionViewModel

internal class QuestionFragment : Fragment() {
    private val questionViewModel: QuestionViewModel by viewModel()
    /**
     * Resolved lazily by Koin on first use, with this fragment passed as the constructor
     * parameter.
     */
    private val answerViewsDelegate by inject<AnswerViewsDelegate>{ parametersOf(this@QuestionFragment) }
    private val viewsFactory by inject<ViewsFactory>()
    private val lifeLineBtnViewModel: LifeLineBtnMillionaireViewModel by inject{ parametersOf(this@QuestionFragment) }
    /**
     * Built at most once per view by initLifeLinesButtons and cleared in onDestroyView, so a
     * recreated view gets a fresh instance bound to its new binding.
     */
    private var lifeLinesButtonsView: LifeLinesButtonsView? = null
    /**
     * Pixel sizes read in onCreateView before any answer observer is registered; the layout
     * listener later feeds them into the spacing calculation.
     */
    private var marginSpace = 0
    private var btnHeight = 0
    /**
     * The listener most recently registered by refreshAnswers, kept so the next call can
     * unregister it; without this, an older waiting listener could also draw its stale answers
     * into the container.
     */
    private var pendingAnswersListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var binding: FragmentQuestionBinding

    /**
     * The null check keeps creation and binding to one run even though the life-lines-available
     * stream may emit true many times.
     */
    private fun initLifeLinesButtons() {
        if (lifeLinesButtonsView == null) {
            lifeLinesButtonsView = viewsFactory.createLifeLinesButtonsView(this)
            val lifeLinesButtons = binding.includeBtnLifeLineMillionaire
            with(lifeLinesButtons) {
                setViewModel(lifeLineBtnViewModel)
                lifeLinesButtonsView?.setData(
                    lifeLinesButtons,
                    lifeLineBtnViewModel
                )
            }
        }
    }

    /**
     * Each call replaces whatever is on screen, so a later emission on any answer stream wins over
     * an earlier one that is still waiting for layout.
     */
    private fun refreshAnswers(answersForQuestion: List<AnswerViewModel>) {
        val layout = binding.answerContainer
        layout.removeAllViews()
        // Drops the previous call's listener before adding a new one, so at most one listener from
        // this method is pending.
        pendingAnswersListener?.let { layout.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        // The listener is stored in pendingAnswersListener as it is added, so a later call can
        // cancel it.
        val observerActions = layout.viewTreeObserver
        // Answers are drawn only once the container has been measured
        observerActions.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // A ViewTreeObserver can stop being alive. In that case the branch below
                // unregisters through the container's current observer and calls refreshAnswers
                // again, which registers on a live one.
                if (observerActions.isAlive) {
                    // If the container still has zero width or height, the listener stays
                    // registered and waits for the next layout pass.
                    if (layout.measuredWidth > 0 && layout.measuredHeight > 0) {
                        // Unregistered before drawing, because adding answer views triggers
                        // another layout pass that would otherwise draw the list a second time.
                        observerActions.removeOnGlobalLayoutListener(this)
                        // Every answer gets the same spacing, since the inputs are the answer
                        // count and the two dimensions read in onCreateView.
                        answersForQuestion.forEach { answerViewModel ->
                            answerViewsDelegate.drawView(
                                layout,
                                answerViewModel,
                                layout.getCustomSpaceBetweenViews(
                                    answersForQuestion.size,
                                    marginSpace,
                                    btnHeight
                                )
                            )
                        }
                    }
                } else {
                    // A failed removal is only logged, so the retry below still runs.
                    try {
                        layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } catch (e: Exception) {
                        Log.e("View", "waitForViewOnLayout ${e.localizedMessage}")
                    }
                    refreshAnswers(answersForQuestion)
                }
            }
        }.also { pendingAnswersListener = it })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container. The view model is handed to the layout for
        // its data-binding expressions.
        binding = FragmentQuestionBinding.inflate(inflater, container, false).apply {
            viewModel = questionViewModel
        }

        questionViewModel.getQuestionIndicator().observe(viewLifecycleOwner, Observer { value ->
            value?.let {
                binding.progress.setClockState(it)
            }
        })
        marginSpace = resources.getDimensionPixelSize(R.dimen.space_height_between_answer_view)
        btnHeight = resources.getDimensionPixelSize(R.dimen.height_root_answer_view)

        // May be null, in which case every styling step below is skipped.
        val viewQuestionDataModel: ViewQuestionDataModel? = questionViewModel.getViewQuestionDataModel()

        val background = viewQuestionDataModel?.background

        // The value is used as a drawable resource id for the root background.
        background?.toInt()?.let { background ->
            binding.clBgQuestion.run {
                this.background = ContextCompat.getDrawable(context, background)
            }
        }

        val backgroundColor = viewQuestionDataModel?.backgroundColor

        // Used as a colour resource id. Because it runs after the drawable step, when both are set
        // the colour ends up as the background.
        backgroundColor?.toInt()?.let { background ->
            binding.clBgQuestion.setBackgroundColor(
                ContextCompat.getColor(
                    binding.clBgQuestion.context,
                    background
                )
            )
        }

        val backgroundQuestion = viewQuestionDataModel?.backgroundQuestion

        // Used as a background resource for the question text only.
        backgroundQuestion?.toInt()?.let { background ->
            binding.questionTv.setBackgroundResource(background)
        }

        val fontName = viewQuestionDataModel?.fontName

        // Passed to ResourcesCompat.getFont as a font resource id for the question text.
        fontName?.let {
            binding.questionTv.typeface = ResourcesCompat.getFont(binding.questionTv.context, it)
        }

        // True shows the buttons and binds them on first use, false removes them from layout, and
        // null is ignored.
        questionViewModel.subscribeForLifeLinesAvailable().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                if (it) {
                    binding.includeBtnLifeLineMillionaire.root.visibility = View.VISIBLE
                    initLifeLinesButtons()
                } else {
                    binding.includeBtnLifeLineMillionaire.root.visibility = View.GONE
                }
            }
        })

        questionViewModel.getElapsedTimePercentage().observe(viewLifecycleOwner, Observer {
            it?.let { value ->
                binding.progress.setPercent(value)
            }
        })

        questionViewModel.getQuestionState().observe(viewLifecycleOwner, QuestionStateObserver)

        questionViewModel.getParticipantState().observe(viewLifecycleOwner, PlayerStateObserver)

        questionViewModel.getPlayForFunAnswers().observe(viewLifecycleOwner, Observer { value ->
            value?.let {
                refreshAnswers(it)
            }
        })

        questionViewModel.getAnswersForQuestion().observe(viewLifecycleOwner, Observer {
            it?.let { answers ->
                refreshAnswers(answers)
            }
        })

        // When results arrive, both countdown texts are hidden before the answers are redrawn with
        // the result data.
        questionViewModel.getAnswerResults().observe(viewLifecycleOwner, Observer {
            it?.let { results ->
                binding.remainingTv.visibility = View.GONE
                binding.secondaryCountdownTv.visibility = View.GONE
                refreshAnswers(results)
            }
        })

        questionViewModel.getTimerVisibility().observe(viewLifecycleOwner, Observer { value ->
            value?.let {
                binding.remainingTv.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        questionViewModel.getSecondaryTimerVisibility().observe(viewLifecycleOwner, Observer { value ->
            value?.let {
                binding.secondaryCountdownTv.visibility = if (it) View.VISIBLE else View.GONE
            }
        })

        // Audio mode turns video off on the progress view, and leaving it turns video back on.
        questionViewModel.subscribeForIsEnableAudioMode().observe(viewLifecycleOwner, Observer {
            it?.let {
                if (it) {
                    binding.progress.setEnableVideo(false)
                } else {
                    binding.progress.setEnableVideo(true)
                }
            }
        })

        // The emitted pair goes to removeAnswerView without a null check.
        questionViewModel.subscribeForWrongAnswerCheckSumAvailable()
            .observe(viewLifecycleOwner, Observer {
                removeAnswerView(it)
            })

        // Setting the lifecycle owner lets LiveData used in the layout update the views.
        // executePendingBindings applies the initial values at once, before the view is returned.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forces initLifeLinesButtons to build and bind a new buttons view against the next
        // binding.
        lifeLinesButtonsView = null
    }

    object QuestionStateObserver : Observer<Question.State?> {
        override fun onChanged(state: Question.State?) {
        }
    }

    object PlayerStateObserver : Observer<PlayerState?> {
        override fun onChanged(state: PlayerState?) {
        }
    }

    /**
     * Takes the current answer container and hands the pair unchanged to the delegate, which
     * chooses the view to remove.
     */
    private fun removeAnswerView(indexHide: Pair<Int, Int>) {
        val layout = binding.answerContainer
        answerViewsDelegate.removeViewByIndex(layout, indexHide)
    }
}
