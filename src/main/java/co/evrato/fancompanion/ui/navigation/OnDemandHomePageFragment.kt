/*
 * Shows the on-demand game home screen: it binds HomeOnDemandViewModel to the layout and launches
 * GameOnDemandActivity when play is tapped. The view model comes from the injected factory, so
 * viewModelFactory must be set before onCreateView reads it. onAttach requests the on-demand
 * component before calling super, and onDestroyView clears that component. Each time the screen
 * comes back, onResume fetches the view model again and starts its live-show subscription. When
 * the game activity finishes with result code 112, this screen backs out as well.
 */
package co.evrato.fancompanion.ui.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.databinding.FragmentOnDemandHomePageBinding
import co.evrato.fancompanion.ui.BaseFragment
import co.evrato.fancompanion.ui.game.GameOnDemandActivity
import co.evrato.fancompanion.viewmodels.HomeOnDemandViewModel
import javax.inject.Inject
import javax.inject.Named

class OnDemandHomePageFragment : BaseFragment() {

    @Inject
    @field:Named("home_demand_factory")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var questionViewModel: HomeOnDemandViewModel

    companion object {
        fun newInstance(): OnDemandHomePageFragment {
            return OnDemandHomePageFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        questionViewModel =
            ViewModelProvider(
                this, viewModelFactory
            ).get(HomeOnDemandViewModel::class.java)

        val binding: FragmentOnDemandHomePageBinding =
            FragmentOnDemandHomePageBinding.inflate(inflater, container, false)

        binding.btnExitScreen.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    activity?.onBackPressed()
                }
            }
        )

        binding.btnPlayOnDemand.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The view model records the tap before the game activity is started with
                    // request code 112.
                    questionViewModel.onBtnPlayClick()
                    startActivityForResult(Intent(activity, GameOnDemandActivity::class.java), 112)
                }
            }
        )

        binding.viewModel = questionViewModel
        // Lets LiveData used in the layout's binding expressions refresh the views while this
        // fragment is active.
        binding.lifecycleOwner = this
        trackingService().trackGameOnDemandScreen()
        // Applies pending bindings now rather than on the next frame, so the returned view already
        // shows view model data.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == 112) {
            activity?.onBackPressed()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        app().getOnDemandComponent(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        app().clearOnDemandComponent()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // ViewModelProvider returns the existing instance for the same owner and class, so this
        // keeps the view model created in onCreateView.
        questionViewModel = ViewModelProvider(this, viewModelFactory)
            .get(HomeOnDemandViewModel::class.java)
        questionViewModel.subscribeToLiveShowAvailable()
    }
}
