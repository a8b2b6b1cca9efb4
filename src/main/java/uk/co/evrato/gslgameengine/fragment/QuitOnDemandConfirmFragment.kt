/*
 * Shows a yes/no quit confirmation screen whose layout is bound to a Koin-injected view model, and
 * reports the tapped button as ClickType.QUIT_YES or QUIT_NO through onButtonClick. The host
 * should assign the callback, because until it does, taps do nothing.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.databinding.FragmentQuitOdConfirmBinding
import uk.co.evrato.gslgameengine.model.enums.ClickType
import uk.co.evrato.gslgameengine.viewmodel.QuitOnDemandConfirmViewModel

class QuitOnDemandConfirmFragment : Fragment() {

    private lateinit var binding: FragmentQuitOdConfirmBinding

    private val viewModel: QuitOnDemandConfirmViewModel by viewModel()

    /**
     * Listeners read this property when tapped, so assigning it after the view is created still
     * takes effect.
     */
    var onButtonClick: (type: ClickType) -> Unit = {}

    companion object {
        fun newInstance() = QuitOnDemandConfirmFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentQuitOdConfirmBinding.inflate(inflater, container, false).apply {
            viewModel = this@QuitOnDemandConfirmFragment.viewModel
            // Ties binding updates to the view's lifecycle, which ends before the fragment's own.
            lifecycleOwner = viewLifecycleOwner
            btnYes.setOnClickListener {
                onButtonClick.invoke(ClickType.QUIT_YES)
            }
            btnNo.setOnClickListener {
                onButtonClick.invoke(ClickType.QUIT_NO)
            }

            // Applies bindings at once so the first frame shows view model data.
            executePendingBindings()
        }

        return binding.root
    }
}
