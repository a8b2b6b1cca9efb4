/*
 * Builds LeaderboardFragment's injector from eight dependency providers and fills a fragment's
 * injected members when injectMembers is called. The shared base-fragment members are set first
 * through BaseFragment_MembersInjector, then the fragment's own view-model factory. Two helpers
 * and the factory are fetched right away, while the other five dependencies are handed over as
 * lazy wrappers. Those wrappers resolve their provider only when first read.
 */
package co.evrato.fancompanion.ui.leaderboard;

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

/**
 * Holds its providers for its whole life and holds no other state, so one injector can fill any
 * number of fragment instances; each call asks the providers again.
 */
public final class LeaderboardFragment_MembersInjector implements MembersInjector<LeaderboardFragment> {
  /**
   * Each provider field matches one constructor argument of the same name; none is checked for
   * null here, so a missing provider only fails when injectMembers calls it.
   */
  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public final Provider<GlobalHelper> globalHelperProvider;

  public final Provider<TrackingService> trackingServiceProvider;

  public final Provider<LobbyHelper> lobbyHelperProvider;

  public final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public final Provider<GATracker> gaTrackerProvider;

  public final Provider<NotificationsHelper> notificationsHelperProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LeaderboardFragment_MembersInjector(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider, Provider<TrackingService> trackingServiceProvider,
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
   * Static entry point that builds an injector from the same eight providers in the same order as
   * the constructor.
   */
  public static MembersInjector<LeaderboardFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LeaderboardFragment_MembersInjector(displayModeProjectsDelegateProvider,
        globalHelperProvider, trackingServiceProvider, lobbyHelperProvider,
        adjustAnalyticsHelperProvider, gaTrackerProvider, notificationsHelperProvider,
        viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LeaderboardFragment instance) {
    // Base-class members go in before the fragment's own field. The display-mode delegate and
    // global helper are taken from their providers at once.
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // DoubleCheck.lazy wraps the provider so the service is created on the first get() of the
    // wrapper and cached after that. A new wrapper is built on every injectMembers call, so the
    // cache lasts only for that one fragment instance.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // Fetched eagerly, so the factory is ready before the fragment builds its view model.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.leaderboard.LeaderboardFragment.viewModelFactory")
  @Named("leaderboard_factory")
  public static void injectViewModelFactory(LeaderboardFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write; whatever factory is passed, including null, replaces the previous value.
    instance.viewModelFactory = viewModelFactory;
  }
}
