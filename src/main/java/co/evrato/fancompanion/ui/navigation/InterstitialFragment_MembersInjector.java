/*
 * Fills an InterstitialFragment's dependencies from eight providers. injectMembers first sets the
 * seven fields declared on the base fragment through BaseFragment_MembersInjector, then the view
 * model factory tagged interstitial_factory. The display-mode delegate, global helper and factory
 * are fetched at injection time. The other five are wrapped with DoubleCheck.lazy, so each is
 * created only on first use.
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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InterstitialFragment_MembersInjector implements MembersInjector<InterstitialFragment> {
  // One provider per injected dependency; each is set once in the constructor and read in
  // injectMembers.
  private final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  private final Provider<GlobalHelper> globalHelperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LobbyHelper> lobbyHelperProvider;

  private final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  private final Provider<GATracker> gaTrackerProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Stores the providers in the order injectMembers consumes them. No provider is called here, so
  // nothing is built until injection.
  public InterstitialFragment_MembersInjector(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider, Provider<GATracker> gaTrackerProvider,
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

  // Static factory that forwards the providers unchanged to the constructor.
  public static MembersInjector<InterstitialFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider, Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InterstitialFragment_MembersInjector(displayModeProjectsDelegateProvider, globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, notificationsHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InterstitialFragment instance) {
    // Base-class fields are set first, then the fragment's own factory.
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // DoubleCheck.lazy yields a Lazy that calls the provider once on its first get and returns
    // that same instance afterwards. As a result, the tracking service is not built if the
    // fragment never asks for it.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // A fresh get on each injection, so each fragment receives whatever instance the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Assigns the field directly, so viewModelFactory must be reachable from this package. The Named
  // qualifier picks the factory bound under interstitial_factory.
  @Named("interstitial_factory")
  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.InterstitialFragment.viewModelFactory")
  public static void injectViewModelFactory(InterstitialFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
