/*
 * Shows the extra-life popup and, once the fragment resumes, animates its OK button over the view
 * model's display duration. When that animation ends, the view model is told the user chose the
 * call to action. The binding is stored in onCreateView and wired up in onViewCreated, so the
 * delayed task posted in onResume relies on both having run first.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.databinding.FragmentExtraLifePopupBinding
import uk.co.evrato.gslgameengine.viewmodel.ExtraLifePopupViewModel

class ExtraLifePopupFragment : Fragment() {

    private lateinit var binding: FragmentExtraLifePopupBinding


    private val viewModel by viewModel<ExtraLifePopupViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentExtraLifePopupBinding.inflate(inflater, container, false).apply {
        this@ExtraLifePopupFragment.binding = this
    }.root

    override fun onResume() {
        super.onResume()
        // The Handler uses the calling thread's looper, so the button animation starts on that
        // thread 400 ms after each resume.
        Handler().postDelayed(
            {
                binding.btnPopupOk.animateWithDuration(viewModel.displayDuration)
            }, 400
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            viewModel = this@ExtraLifePopupFragment.viewModel

            btnPopupOk.setAnimationEndListener(object : ExtraLivesFragment.AnimationEndListener {
                override fun onAnimationEnd() {
                    this@ExtraLifePopupFragment.viewModel.userSelectedCta()
                }

                // A cancelled animation does not notify the view model.
                override fun onAnimationCancelled() {

                }

            })

            lifecycleOwner = this@ExtraLifePopupFragment
            executePendingBindings()
        }
    }

    companion object {
        fun newInstance(): ExtraLifePopupFragment {
            return ExtraLifePopupFragment()
        }
    }
}
