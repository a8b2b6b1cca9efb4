/*
 * Shows the eliminated screen bound to an EliminatedViewModel obtained through Koin. Taps on its
 * watch button are forwarded as ClickType.WATCH to whatever callback the host assigns to
 * onButtonClick.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.databinding.FragmentEliminatedBinding
import uk.co.evrato.gslgameengine.model.enums.ClickType
import uk.co.evrato.gslgameengine.viewmodel.EliminatedViewModel

class EliminatedFragment : Fragment() {

    /**
     * The default is a no-op, so a tap before the host sets a callback does nothing.
     */
    var onButtonClick: ((ClickType) -> Unit) = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val viewModel by viewModel<EliminatedViewModel>()
        val binding = FragmentEliminatedBinding.inflate(inflater, container, false).apply {
            this.viewModel = viewModel
            // Gives the binding the view's lifecycle, so its observed values stop updating once
            // this view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            // Needed so links in the description text respond to taps.
            labelDescEliminated.movementMethod = LinkMovementMethod.getInstance()
            buttonWatchEliminated.setOnClickListener {
                onButtonClick.invoke(ClickType.WATCH)
            }
            // Applies the bindings at once, so the first frame already shows the view model's
            // values.
            executePendingBindings()
        }
        return binding.root
    }

    companion object {
        fun newInstance(): EliminatedFragment = EliminatedFragment()
    }

}
