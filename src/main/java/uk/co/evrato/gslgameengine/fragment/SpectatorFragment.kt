/*
 * Shows a spectator screen whose layout is bound to a Koin-injected view model, with a single
 * call-to-action that reports ClickType.WATCH through onButtonClick. The host should assign the
 * callback, because until it does, taps are ignored.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.databinding.FragmentSpectatorBinding
import uk.co.evrato.gslgameengine.model.enums.ClickType
import uk.co.evrato.gslgameengine.viewmodel.SpectatorViewModel

class SpectatorFragment : Fragment() {
    private lateinit var binding: FragmentSpectatorBinding

    private val viewModel: SpectatorViewModel by viewModel()

    /**
     * Read on each tap, so the host may replace it at any time.
     */
    var onButtonClick: (ClickType) -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSpectatorBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            this.viewModel = this@SpectatorFragment.viewModel
            cta.setOnClickListener {
                onButtonClick(ClickType.WATCH)
            }

            // Set before executePendingBindings so the first binding pass already follows the
            // view's lifecycle.
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }
        return binding.root
    }

    companion object {
        fun newInstance() = SpectatorFragment()
    }
}
