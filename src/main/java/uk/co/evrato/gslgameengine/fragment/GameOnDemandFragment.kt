/*
 * Hosts an on-demand game made of child fragments. A question fragment sits in
 * question_od_container, and the view model's visibility flag shows or hides it. Result and
 * quit-confirm screens are added over top_container, each on the child back stack under a fixed
 * tag, so a later pop can remove it by name. A results emission clears the stack and shows the
 * result screen, which either starts a new game or sets the activity result and quits. Because
 * onDestroy also calls quitGame, it can run after an earlier quit from a screen.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.FragmentGameOdBinding
import uk.co.evrato.gslgameengine.model.entity.GameOnDemandResults
import uk.co.evrato.gslgameengine.model.enums.ClickType
import uk.co.evrato.gslgameengine.viewmodel.GameOnDemandViewModel

internal class GameOnDemandFragment : Fragment() {

    private lateinit var binding: FragmentGameOdBinding
    private val viewModel: GameOnDemandViewModel by viewModel()

    /**
     * popBackStack() is queued, not run at once. The count is read once, so this queues one pop
     * for each entry present at the call.
     */
    fun clearChildBackStack() {
        childFragmentManager.apply {
            repeat(backStackEntryCount) { popBackStack() }
        }
    }

    /**
     * add, not replace, stacks the screen over whatever is in top_container. The tag becomes the
     * back-stack entry's name, which the inclusive pops below look up.
     */
    fun showChildFragment(fragment: Fragment, tag: String) {
        childFragmentManager.beginTransaction()
            .add(R.id.top_container, fragment)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Created once per fragment instance, or taken from question_od_container when already there.
     * A new one is added to question_od_container and hidden straight away in a separate
     * transaction. From then on, only the view model's visibility flag shows or hides it.
     */
    private var questionFragment = QuestionOnDemandFragment()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentGameOdBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@GameOnDemandFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // When the child manager already holds a question fragment, for example after the view is
        // recreated, it is reused, so the container never gets a second one.
        val existing = childFragmentManager.findFragmentById(R.id.question_od_container) as? QuestionOnDemandFragment
        if (existing != null) {
            questionFragment = existing
        } else {
            childFragmentManager.beginTransaction()
                .add(R.id.question_od_container, questionFragment)
                .commit()

            childFragmentManager.run { beginTransaction().hide(questionFragment).commit() }
        }

        // Null is ignored. Every true or false emission commits a show or hide, even if the
        // fragment is already in that state.
        viewModel.getQuestionVisibility().observe(viewLifecycleOwner, Observer {
            it?.apply {
                if (it) {
                    childFragmentManager.run {
                        beginTransaction()
                            .show(questionFragment)
                            .commit()
                    }
                } else {
                    childFragmentManager.run {
                        beginTransaction()
                            .hide(questionFragment)
                            .commit()
                    }
                }
            }
        })

        // The results value itself is not read; only the emission matters. Any open quit or result
        // screen is popped before the new result screen is added.
        viewModel.getGameOnDemandResults().observe(viewLifecycleOwner, Observer<GameOnDemandResults> {
            clearChildBackStack()

            showChildFragment(
                GameOnDemandResultFragment.newInstance().apply {
                    // Pops the result entry and anything above it, then asks the view model for a
                    // new game.
                    onStartNewGame = {
                        this@GameOnDemandFragment.childFragmentManager.popBackStack(
                            TAG_FRAGMENT_RESULT,
                            FragmentManager.POP_BACK_STACK_INCLUSIVE
                        )
                        this@GameOnDemandFragment.viewModel.startNewGame()
                    }
                    // REQUEST_CODE_FOR_RESULT is passed as the result code. With no activity,
                    // setting the result is skipped but quitGame still runs.
                    onCloseGame = {
                        this@GameOnDemandFragment.activity?.setResult(REQUEST_CODE_FOR_RESULT)
                        this@GameOnDemandFragment.viewModel.quitGame()
                    }
                },
                TAG_FRAGMENT_RESULT
            )
        })

        viewModel.getQuitTrigger().observe(viewLifecycleOwner, Observer {
            it?.apply {
                showChildFragment(
                    QuitOnDemandConfirmFragment.newInstance().apply {
                        // Any ClickType other than QUIT_YES or QUIT_NO throws. QUIT_NO removes the
                        // confirm screen by its tag, and everything above it.
                        onButtonClick = {
                            when (it) {
                                ClickType.QUIT_YES -> {
                                    this@GameOnDemandFragment.viewModel.quitGame()
                                }
                                ClickType.QUIT_NO -> {
                                    this@GameOnDemandFragment.childFragmentManager.popBackStack(
                                        TAG_FRAGMENT_QUIT,
                                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                                    )
                                }
                                else -> throw IllegalStateException("enum type not supported")
                            }
                        }
                    },
                    TAG_FRAGMENT_QUIT
                )
            }
        })

        binding.executePendingBindings()

        return binding.root
    }

    /**
     * Runs quitGame whenever the fragment is destroyed, including after the game has already been
     * quit.
     */
    override fun onDestroy() {
        viewModel.quitGame()
        super.onDestroy()
    }

    companion object {
        /**
         * These also serve as back-stack entry names, which the inclusive pops look up.
         */
        private const val TAG_FRAGMENT_RESULT = "frag_result"
        private const val TAG_FRAGMENT_QUIT = "frag_quit"


        fun newInstance() = GameOnDemandFragment()
    }
}

/**
 * Passed as the activity's result code when the result screen's close action runs, with the value
 * 112.
 */
const val REQUEST_CODE_FOR_RESULT = 112
