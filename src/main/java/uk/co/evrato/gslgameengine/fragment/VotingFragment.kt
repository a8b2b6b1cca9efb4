/*
 * Inflates a data-bound vote screen backed by VotingViewModel and rebuilds its answer views
 * whenever the view model publishes voting options or results. Observers registered on the view
 * lifecycle pass each non-null list to refreshVotingOptions. That method clears the container and
 * waits for a global-layout pass, so the delegate can space the answers from measured sizes.
 * Results also hide the remaining-time text, which timerVisibility otherwise shows or hides.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.FragmentVoteBinding
import uk.co.evrato.gslgameengine.model.entity.Voting
import uk.co.evrato.gslgameengine.view.VoteViewsDelegate
import uk.co.evrato.gslgameengine.viewmodel.VoteViewModel
import uk.co.evrato.gslgameengine.viewmodel.VotingViewModel

class VotingFragment : Fragment() {

    /**
     * These are pixel sizes read from dimension resources in onCreateView and passed to
     * getCustomSpaceBetweenViews; they stay 0 until then.
     */
    private var marginSpace = 0
    private var btnHeight = 0
    /**
     * Holds the listener most recently registered by refreshVotingOptions, so the next call can
     * unregister it before adding its own and an older list is not drawn later into the same
     * container.
     */
    private var pendingOptionsListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private lateinit var binding: FragmentVoteBinding
    val viewModel by viewModel<VotingViewModel>()
    /**
     * Koin resolves the delegate lazily on first use, passing this fragment as its parameter.
     */
    val voteViewsDelegate by inject<VoteViewsDelegate> {
        parametersOf(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentVoteBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        marginSpace = resources.getDimensionPixelSize(R.dimen.space_height_between_answer_view)
        btnHeight = resources.getDimensionPixelSize(R.dimen.height_root_answer_view)

        viewModel.votingState.observe(viewLifecycleOwner, VotingStateObserver.instance)

        val voteDataModel = viewModel.voteDataModel

        // The background is only replaced when the view model already holds a vote data model;
        // otherwise the layout's own background stays.
        if (voteDataModel != null) binding.clBgQuestion.background =
            ContextCompat.getDrawable(
                binding.clBgQuestion.context,
                voteDataModel.background
            )

        viewModel.optionsForVoting.observe(viewLifecycleOwner, Observer {
            if (it != null) refreshVotingOptions(it)
        })

        // Results go through the same drawing path as options, replacing whatever answers were
        // shown.
        viewModel.votingResults.observe(viewLifecycleOwner, Observer {

            if (it != null) {
                binding.remainingTv.visibility = View.GONE
                refreshVotingOptions(it)
            }
        })

        viewModel.timerVisibility.observe(viewLifecycleOwner, Observer { show ->
            if (show != null) binding.remainingTv.visibility =
                (if (show) View.VISIBLE else View.GONE)
        })

        // Applies pending binding values now, so the returned root already reflects the view
        // model.
        binding.executePendingBindings()
        return binding.root
    }

    fun refreshVotingOptions(answerList: List<VoteViewModel>) {

        val container = binding.answerContainer

        // Old answers disappear at once, so the container stays empty until the listener below
        // draws the new list.
        container.removeAllViews()
        pendingOptionsListener?.let { container.viewTreeObserver.removeOnGlobalLayoutListener(it) }

        // Answers are drawn once the container has been measured, so spacing can be computed
        val vto = container.viewTreeObserver
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The observer captured above can die once the view tree changes, and a dead one
                // throws IllegalStateException on use, so the else branch unregisters through the
                // container's current observer instead and registers the refresh there again.
                if (vto.isAlive) {
                    // A layout pass where the container has no width or height keeps the listener
                    // registered, so drawing waits for a later pass.
                    if (container.measuredWidth > 0 && container.measuredHeight > 0) {
                        vto.removeOnGlobalLayoutListener(this)

                        answerList.forEach {
                            voteViewsDelegate.drawView(
                                container,
                                it,
                                container.getCustomSpaceBetweenViews(
                                    answerList.size,
                                    marginSpace,
                                    btnHeight
                                )
                            )
                        }
                    }
                } else {
                    try {
                        container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    } catch (e: Exception) {
                        Log.e("View", "waitForViewOnLayout ${e.localizedMessage}")
                    }
                    // Calling again registers a new listener on the container's current observer
                    // and records it in pendingOptionsListener.
                    refreshVotingOptions(answerList)
                }

            }
        }.also { pendingOptionsListener = it })
    }

    private class VotingStateObserver<T> : Observer<Voting.State> {
        companion object {
            /**
             * One observer instance is shared by every fragment that observes votingState.
             */
            val instance = VotingStateObserver<Voting.State>()
        }

        // State changes need no handling here
        override fun onChanged(state: Voting.State?) {
        }
    }
}
