/*
 * Fills the injectable fields of an OnDemandHomePageFragment from eight providers that are stored
 * once, through create or the constructor. The seven members the fragment shares with BaseFragment
 * are set through BaseFragment_MembersInjector's static helpers, and its own view-model factory is
 * set through the local setter. Each injectMembers call asks the providers again, so one injector
 * can serve many fragment instances. Three providers are resolved at injection time, and five are
 * wrapped as Dagger Lazy handles so their objects are built only when the fragment first asks for
 * them.
 */
package co.evrato.fancompanion.ui.navigation;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

public final class OnDemandHomePageFragment_MembersInjector implements MembersInjector<OnDemandHomePageFragment> {
  /**
   * Providers are held rather than resolved values, so nothing is built until injectMembers runs.
   */
  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public final Provider<GlobalHelper> globalHelperProvider;

  public final Provider<TrackingService> trackingServiceProvider;

  public final Provider<LobbyHelper> lobbyHelperProvider;

  public final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public final Provider<GATracker> gaTrackerProvider;

  public final Provider<NotificationsHelper> notificationsHelperProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public OnDemandHomePageFragment_MembersInjector(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
    this.globalHelperProvider = globalHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.lobbyHelperProvider = lobbyHelperProvider;
    this.adjustAnalyticsHelperProvider = adjustAnalyticsHelperProvider;
    this.gaTrackerProvider = gaTrackerProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector; all eight providers are passed by position, so
   * the argument order must match the constructor's.
   */
  public static MembersInjector<OnDemandHomePageFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new OnDemandHomePageFragment_MembersInjector(displayModeProjectsDelegateProvider, globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, notificationsHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(OnDemandHomePageFragment instance) {
    // The delegate, the global helper and the view-model factory are resolved at once with get(),
    // so any failure in building them surfaces during injection.
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // DoubleCheck.lazy wraps the provider so the service is obtained on the first Lazy.get() and
    // the same object is returned on later calls; each injection creates a fresh Lazy for its
    // fragment.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // The fragment's own field is set last, after every inherited member.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.OnDemandHomePageFragment.viewModelFactory")
  @Named("home_demand_factory")
  public static void injectViewModelFactory(OnDemandHomePageFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
