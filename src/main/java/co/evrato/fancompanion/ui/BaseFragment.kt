/*
 * Serves as the common base for the app's fragments. It gets its fields injected from the
 * application's Dagger component when it attaches, and it offers accessors that resolve the lazily
 * built services and helpers on demand.
 */
package co.evrato.fancompanion.ui

import android.content.Context
import androidx.fragment.app.Fragment
import co.evrato.fancompanion.GATracker
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.model.injection.DaggerComponentFactory
import co.evrato.fancompanion.model.service.TrackingService
import co.evrato.fancompanion.util.AdjustAnalyticsHelper
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate
import co.evrato.fancompanion.util.GlobalHelper
import co.evrato.fancompanion.util.LobbyHelper
import co.evrato.fancompanion.util.NotificationsHelper
import dagger.Lazy
import javax.inject.Inject

abstract class BaseFragment : Fragment() {
    @Inject
    lateinit var globalHelper: GlobalHelper

    @Inject
    lateinit var trackingServiceGet: Lazy<TrackingService>

    /**
     * Each accessor returns the instance that its Lazy creates on the first get() and then reuses.
     */
    fun trackingService(): TrackingService {
        return trackingServiceGet.get()
    }

    @Inject
    lateinit var gATrackerGet: Lazy<GATracker>

    fun gATracker(): GATracker {
        return gATrackerGet.get()
    }

    @Inject
    lateinit var notificationsHelperGet: Lazy<NotificationsHelper>

    /**
     * This delegate is not wrapped in Lazy, so it is built during injection in onAttach.
     */
    @Inject
    lateinit var displayModeProjectsDelegate: DisplayModeProjectsDelegate

    fun notificationsHelper(): NotificationsHelper {
        return notificationsHelperGet.get()
    }

    @Inject
    lateinit var lobbyHelperGet: Lazy<LobbyHelper>

    @Inject
    lateinit var adjustAnalyticsHelperGet: Lazy<AdjustAnalyticsHelper>

    fun adjustAnalyticsHelper(): AdjustAnalyticsHelper {
        return adjustAnalyticsHelperGet.get()
    }

    fun lobbyHelper(): LobbyHelper {
        return lobbyHelperGet.get()
    }

    fun app(): DaggerComponentFactory {
        return RMApplication.get().factory()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting in onAttach means the fields are set before onCreate and onCreateView run in a
        // subclass, since those callbacks come after attachment.
        app().initAppComponent().inject(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()


    }

}
