/*
 * Builds the play-for-fun screen. It inflates the binding, attaches a Koin view model, and sends
 * lobby, play and watch clicks to onButtonClick as a ClickType after telling the view model
 * whether play was chosen. When the view model reports millionaire mode, the screen is restyled.
 * Ad-click strings coming from the view model open in an external viewer.
 */
package uk.co.evrato.gslgameengine.fragment

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.R
import uk.co.evrato.gslgameengine.databinding.FragmentPlayForfunBinding
import uk.co.evrato.gslgameengine.model.enums.ClickType
import uk.co.evrato.gslgameengine.viewmodel.PlayForFunViewModel

class PlayForFunFragment : Fragment() {
    /**
     * The default ignores its argument, so clicks reach no one until the host replaces it.
     */
    var onButtonClick: (ClickType) -> Unit = { i: ClickType -> }

    companion object {
        fun newInstance(): PlayForFunFragment {
            return PlayForFunFragment()
        }
    }

    /**
     * Changes nothing unless isMillionaire is true. The drawable and colour changes also need a
     * non-null context, while the visibility and sizing changes apply either way.
     */
    private fun applyMillionaireStyle(model: PlayForFunViewModel, binding: FragmentPlayForfunBinding) {
        if (model.isMillionaire) {
            binding.labelTitleFf.visibility = View.INVISIBLE
            context?.also {
                binding.imageQFf.setImageDrawable(ContextCompat.getDrawable(it, R.drawable.ic_millionaire_logo))
                binding.buttonPlayFf.customBackground = ContextCompat.getDrawable(it, R.drawable.background_blue_button)
                binding.buttonPlayFf.textColor = ContextCompat.getColor(it, android.R.color.white)
                binding.layoutForFun.background = ContextCompat.getDrawable(it, R.drawable.bg_millionaire)
            }
            binding.buttonLobby.visibility = View.GONE
            binding.labelWatchFf.visibility = View.INVISIBLE
            // The cast assumes the image sits in a ConstraintLayout. The params are assigned back
            // so the new 0.2 height fraction takes effect.
            val params = binding.imageQFf.layoutParams as ConstraintLayout.LayoutParams
            params.matchConstraintPercentHeight = 0.2f
            binding.imageQFf.layoutParams = params
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentPlayForfunBinding.inflate(layoutInflater, container, false)
        // A local delegate resolves the view model from Koin here instead of holding it as a
        // fragment property.
        val viewModel: PlayForFunViewModel by viewModel()
        binding.viewModel = viewModel

        binding.lifecycleOwner = viewLifecycleOwner
        binding.labelWatchFf.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        binding.labelDescFf.movementMethod = LinkMovementMethod.getInstance()

        binding.buttonLobby.setOnClickListener {
            onButtonClick(uk.co.evrato.gslgameengine.model.enums.ClickType.QUIT_YES)
        }

        binding.buttonPlayFf.setOnClickListener {
            // Play and watch both report ClickType.WATCH. Only the boolean passed to playForFun
            // tells them apart.
            viewModel.playForFun(true)
            onButtonClick(uk.co.evrato.gslgameengine.model.enums.ClickType.WATCH)
        }

        binding.labelWatchFf.setOnClickListener {
            viewModel.playForFun(false)
            onButtonClick(uk.co.evrato.gslgameengine.model.enums.ClickType.WATCH)
        }

        applyMillionaireStyle(viewModel, binding)

        // Each emitted string is parsed as a URI and opened with ACTION_VIEW. Nothing starts while
        // context is null.
        viewModel.onAdsClick.observe(this.getViewLifecycleOwner(), Observer{ i ->
            val uri = Uri.parse(i)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context?.startActivity(intent)
        })

        binding.executePendingBindings()
        return binding.root
    }

}
