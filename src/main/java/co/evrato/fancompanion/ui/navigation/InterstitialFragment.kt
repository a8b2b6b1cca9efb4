/*
 * Fragment for a full-screen interstitial backed by an InterstitialViewModel. It gets the view
 * model's factory from a dependency component that is set up in onAttach and cleared in
 * onDestroyView. While its view exists, it hides the home activity's toolbar and navigation and
 * releases the drawer lock, then restores them when the view is destroyed. The view model supplies
 * the back button's styling and text and the background image. The notification prompt opens the
 * notification settings and is hidden for the MILLIONAIRE project.
 */
package co.evrato.fancompanion.ui.navigation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.databinding.FragmentInterstitialBinding
import co.evrato.fancompanion.ui.BaseFragment
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.viewmodels.interstitial.InterstitialViewModel
import javax.inject.Inject
import javax.inject.Named
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

class InterstitialFragment : BaseFragment() {

    @Inject
    @Named("interstitial_factory")
    lateinit var viewModelFactory: ViewModelProvider.Factory

    companion object {
        fun newInstance() = InterstitialFragment()
    }

    override fun onAttach(context: Context) {
        // The component has to exist before onCreateView reads viewModelFactory. Setting it up
        // here, ahead of super.onAttach, makes it ready in time.
        app().initInterstitialComponent(this)
        super.onAttach(context)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        (activity as? HomeActivity)?.let { activity ->
            activity.hideToolbar()
            activity.hideNavigationMenu(true)
            activity.disableDrawerLockMode()
        }
        // Scoped to this fragment, so the same view model survives view recreation until the
        // fragment itself is destroyed.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(InterstitialViewModel::class.java)
        val binding = FragmentInterstitialBinding.inflate(inflater, container, false).apply {
            this.viewModel = viewModel
            // Data-bound LiveData then stops updating once the view is destroyed, even though the
            // fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            interstitialNotification.setOnClickListener {
                // The context is checked because the fragment may already be detached when the
                // click arrives.
                context?.let { notificationsHelper().openNotificationsSettings(it) }
            }
            btBack.setCustomMaterialButtonParameters(viewModel.interstitialButtonParams)
            btBack.text = viewModel.textBtnBack()
            ivMainBgImage.setCustomBackgroundImageParameters(viewModel.getCustomBackgroundImageParameters())
            hideMillionaireNotifications(viewModel, this)
        }
        // Applies the bound values at once, so the returned view is already filled.
        binding.executePendingBindings()
        return binding.root
    }

    override fun onDestroyView() {
        (activity as? HomeActivity)?.let { activity ->
            activity.showToolbar()
            activity.enableDrawerLockMode()
            activity.showNavigationMenu()
        }
        // Dropping the component here means the next onAttach builds a fresh one.
        app().clearInterstitialComponent()
        super.onDestroyView()
    }

    fun hideMillionaireNotifications(model: InterstitialViewModel, binding: FragmentInterstitialBinding) {
        if (displayModeProjectsDelegate.getCurrentProject() == DisplayModeProjects.MILLIONAIRE) {
            binding.apply {
                // INVISIBLE rather than GONE keeps the space these views take, so the rest of the
                // layout does not shift.
                interstitialNotification.visibility = View.INVISIBLE
                notificationText.visibility = View.INVISIBLE

            }
        }
    }

}
