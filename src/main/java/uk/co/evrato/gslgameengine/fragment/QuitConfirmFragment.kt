/*
 * A quit confirmation screen with yes and no buttons that reports the user's choice to its host
 * through a callback. onCreateView inflates the binding, links the view model, wires both buttons
 * and, only when the view model's display mode is MILLIONAIRE, swaps in the blue button and
 * background drawables.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.FragmentQuitConfirmBinding
import uk.co.evrato.gslgameengine.model.enums.ClickType
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects
import uk.co.evrato.gslgameengine.viewmodel.QuitConfirmViewModel

class QuitConfirmFragment : Fragment() {

    private val viewModelLazy = viewModel<QuitConfirmViewModel>()
    private val viewModel: QuitConfirmViewModel get() = viewModelLazy.value

    /**
     * Defaults to a no-op, so clicks do nothing until the host assigns it; the listeners read this
     * property at click time, so assigning it after the view exists still works.
     */
    var onButtonClick: (ClickType) -> Unit = {}

    private lateinit var binding: FragmentQuitConfirmBinding

    /**
     * Restyling needs an attached context; when context is null the default look from the layout
     * stays.
     */
    private fun applyMillionaireTheme(model: QuitConfirmViewModel, binding: FragmentQuitConfirmBinding) {
        if (model.displayModeProjects == DisplayModeProjects.MILLIONAIRE) {
            context?.let { context ->
                binding.btnYes.background =
                    ContextCompat.getDrawable(context, R.drawable.background_blue_button)
                binding.btnYes.setTextColor(
                    ContextCompat.getColor(context, android.R.color.white)
                )

                binding.btnNo.background =
                    ContextCompat.getDrawable(context, R.drawable.btn_quit_no_blue)
                binding.btnNo.setTextColor(
                    ContextCompat.getColor(context, android.R.color.white)
                )

                binding.layoutQuit.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_millionaire)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuitConfirmBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.btnYes.setOnClickListener {
            onButtonClick(ClickType.QUIT_YES)
        }
        binding.btnNo.setOnClickListener {
            onButtonClick(ClickType.QUIT_NO)
        }
        // Runs after the binding is linked to the view model and before the pending bindings are
        // executed.
        applyMillionaireTheme(viewModel, binding)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.executePendingBindings()
        return binding.root
    }

    companion object {
        /**
         * Takes no arguments, so all state comes from the injected view model and the host-set
         * callback.
         */
        fun newInstance() = QuitConfirmFragment()
    }
}
