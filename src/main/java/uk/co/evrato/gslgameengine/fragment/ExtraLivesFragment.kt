/*
 * Shows the extra-life offer, bound to ExtraLivesViewModel. The "use" button's animation starts
 * 400 ms after the view is built and runs for the view model's displayDuration. Three events lead
 * to one choice through handleUseExtraLife: tapping the button opts in, while tapping the watch
 * label or the animation ending declines. onStop can also decline, and the decided flag lets only
 * the first choice count. On its own path, each deduct trigger plays a zig-zag animation on a
 * label and then hides it.
 */
package uk.co.evrato.gslgameengine.fragment

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import org.koin.android.viewmodel.ext.android.viewModel
import uk.co.evrato.gslgameengine.databinding.FragmentExtraLivesBinding
import uk.co.evrato.gslgameengine.model.enums.ClickType
import uk.co.evrato.gslgameengine.view.animation.ZigZagAnimation
import uk.co.evrato.gslgameengine.viewmodel.ExtraLivesViewModel

internal class ExtraLivesFragment : Fragment() {

    private val viewModel: ExtraLivesViewModel by viewModel()

    /**
     * The host assigns this. In this class it is only called with ClickType.WATCH, when the offer
     * is declined by the label or by the animation ending. Before it is assigned, nothing happens.
     */
    var onButtonClick: (ClickType)-> Unit = {}

    /** Set by the first choice; a later one (the cancelled animation's end, onStop) is ignored. */
    private var decided = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val binding = FragmentExtraLivesBinding.inflate(inflater, container, false)

        binding.viewModel = viewModel
        binding.extraLives = viewModel.extraLives


        // The button's animation running to its end counts as declining, the same as tapping the
        // watch label. A cancel is ignored.
        binding.buttonUseEl.setAnimationEndListener(object : AnimationEndListener {
            override fun onAnimationEnd() {
                handleUseExtraLife(binding, false)
            }

            override fun onAnimationCancelled() {
            }
        })

        binding.buttonUseEl.setOnClickListener() {
            handleUseExtraLife(binding, true)
        }

        binding.labelWatchEl.setOnClickListener() {
            handleUseExtraLife(binding, false)
        }

        // Handler() with no argument posts to the looper of the thread that runs onCreateView.
        Handler().postDelayed({
            binding.buttonUseEl.animateWithDuration(viewModel.displayDuration)
        }, 400)

        viewModel.getExtraLivesLabel().observe(viewLifecycleOwner, Observer {
            // A null label is shown as "0".
            binding.extraLives = it ?: "0"
        })

        // Each emission makes the label visible and plays a 2400 ms decelerating zig-zag. The end
        // callback sets it back to GONE, so the label is only seen while animating.
        viewModel.getDeductExtraLifeAnimationTrigger().observe(viewLifecycleOwner, Observer {
            binding.labelDeductEl.visibility = View.VISIBLE
            val animation = ZigZagAnimation().apply {
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(anim: Animation?) {
                    }

                    override fun onAnimationEnd(anim: Animation?) {
                        binding.labelDeductEl.visibility = View.GONE
                    }

                    override fun onAnimationStart(anim: Animation?) {
                    }
                })
                duration = 2400
                interpolator = DecelerateInterpolator(0.6f)
            }
            binding.labelDeductEl.startAnimation(animation)
        })

        // The lifecycle owner lets LiveData in the layout update the views. executePendingBindings
        // applies the bound values at once instead of on the next frame.
        binding.apply {
            lifecycleOwner = viewLifecycleOwner
            executePendingBindings()
        }

        return binding.root
    }

    /**
     * Stopping before a choice, while the view model allows it, counts as declining the extra
     * life. This runs before super.onStop.
     */
    override fun onStop() {
        if (!decided && viewModel.getAllowedToStop()) {
            decided = true
            viewModel.useExtraLife(false)
        }
        super.onStop()
    }

    /**
     * Opting in locks the controls so no second choice can be made. Declining tells the host WATCH
     * first. Either way the view model records the choice, and the button's animation is stopped
     * with it.
     */
    private fun handleUseExtraLife(binding: FragmentExtraLivesBinding, isOpted: Boolean) {
        if (decided) return
        decided = true
        if (!isOpted) {
            onButtonClick(ClickType.WATCH)
        } else if (isOpted) {
            binding.buttonUseEl.isEnabled = false
            binding.labelWatchEl.isClickable = false
            binding.labelWatchEl.visibility = View.INVISIBLE
        }

        viewModel.useExtraLife(isOpted)
        binding.buttonUseEl.stopAnimation(isOpted)
    }

    companion object {

        fun newInstance() = ExtraLivesFragment()
    }

    /**
     * Callback type that buttonUseEl accepts for its animation.
     */
    internal interface AnimationEndListener {

        fun onAnimationEnd()
        fun onAnimationCancelled()
    }
}
