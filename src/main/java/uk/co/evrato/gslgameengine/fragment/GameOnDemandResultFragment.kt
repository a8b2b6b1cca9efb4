/*
 * Shows the game-on-demand result screen by inflating its data-bound layout, attaching a
 * Koin-injected view model, and turning that view model's close and restart triggers into calls to
 * onCloseGame and onStartNewGame. Both callbacks default to empty lambdas, so the host must assign
 * them before a trigger fires or the event does nothing.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.databinding.FragmentGameOdResultBinding
import uk.co.evrato.gslgameengine.viewmodel.GameOnDemandResultViewModel

class GameOnDemandResultFragment : Fragment() {
    private val viewModel: GameOnDemandResultViewModel by viewModel()
    lateinit var binding: FragmentGameOdResultBinding


    var onStartNewGame = {}
    var onCloseGame = {}
    companion object {
        fun newInstance() = GameOnDemandResultFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGameOdResultBinding.inflate(inflater, container, false)
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@GameOnDemandResultFragment.viewModel
        }
        // These observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed and registered again on each onCreateView.
        viewModel.getCloseTrigger().observe(viewLifecycleOwner, Observer {
            onCloseGame()
        })

        viewModel.getRestartTrigger().observe(viewLifecycleOwner, Observer {
            onStartNewGame()
        })

        binding.executePendingBindings()
        return binding.root
    }


}
