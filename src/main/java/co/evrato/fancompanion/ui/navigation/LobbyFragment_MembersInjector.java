/*
 * Fills a LobbyFragment's fourteen dependencies from matching providers. injectMembers sets the
 * seven base-fragment fields through BaseFragment_MembersInjector, then seven lobby fields via the
 * static inject methods below, which write the fragment's fields directly. Scheduler, router,
 * screen manager, view model factory and lobby state delegate are fetched eagerly. The on-demand
 * events delegate and the music player are handed over as Lazy wrappers, so they are only built
 * when the fragment first calls get. Each static method can also be called alone to set one field.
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
import co.evrato.fancompanion.util.MusicUpcomingPlayer;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.ScreenManager;
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame;
import co.evrato.fancompanion.viewmodels.lobby.LobbyStateDelegate;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Named;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LobbyFragment_MembersInjector implements MembersInjector<LobbyFragment> {
  // Providers are stored once in the constructor and read on every injectMembers call.
  private final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  private final Provider<GlobalHelper> globalHelperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LobbyHelper> lobbyHelperProvider;

  private final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  private final Provider<GATracker> gaTrackerProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  // Start of the lobby-specific providers; the seven before it serve the base fragment fields.
  private final Provider<SchedulerEventLiveGame> schedulerEventLiveGameProvider;

  private final Provider<Router> routerProvider;

  private final Provider<ScreenManager> screenManagerProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider;

  // Named mediaPlayer because it feeds the fragment's mediaPlayer field, though it yields a
  // MusicUpcomingPlayer.
  private final Provider<MusicUpcomingPlayer> mediaPlayerProvider;

  private final Provider<LobbyStateDelegate> lobbyStateDelegateProvider;

  // Parameter order matches create and the field order. Nothing is fetched from the providers
  // here.
  public LobbyFragment_MembersInjector(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider, Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SchedulerEventLiveGame> schedulerEventLiveGameProvider, Provider<Router> routerProvider,
      Provider<ScreenManager> screenManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider,
      Provider<MusicUpcomingPlayer> mediaPlayerProvider,
      Provider<LobbyStateDelegate> lobbyStateDelegateProvider) {
    this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
    this.globalHelperProvider = globalHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.lobbyHelperProvider = lobbyHelperProvider;
    this.adjustAnalyticsHelperProvider = adjustAnalyticsHelperProvider;
    this.gaTrackerProvider = gaTrackerProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.schedulerEventLiveGameProvider = schedulerEventLiveGameProvider;
    this.routerProvider = routerProvider;
    this.screenManagerProvider = screenManagerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.onDemandEventsDelegateProvider = onDemandEventsDelegateProvider;
    this.mediaPlayerProvider = mediaPlayerProvider;
    this.lobbyStateDelegateProvider = lobbyStateDelegateProvider;
  }

  // Forwards every provider unchanged to the constructor.
  public static MembersInjector<LobbyFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider, Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<SchedulerEventLiveGame> schedulerEventLiveGameProvider, Provider<Router> routerProvider,
      Provider<ScreenManager> screenManagerProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider,
      Provider<MusicUpcomingPlayer> mediaPlayerProvider,
      Provider<LobbyStateDelegate> lobbyStateDelegateProvider) {
    return new LobbyFragment_MembersInjector(displayModeProjectsDelegateProvider, globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, notificationsHelperProvider, schedulerEventLiveGameProvider, routerProvider, screenManagerProvider, viewModelFactoryProvider, onDemandEventsDelegateProvider, mediaPlayerProvider, lobbyStateDelegateProvider);
  }

  @Override
  public void injectMembers(LobbyFragment instance) {
    // Base fields are set first, through the base class's own injector methods, then the lobby
    // fields.
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // Each DoubleCheck.lazy wrapper calls its provider at most once and caches the result, so
    // these helpers are built on first use rather than here.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // Scheduler, router, screen manager and factory are fetched now, as is the lobby state
    // delegate below, so their providers must be able to supply them when the fragment is
    // injected.
    injectSchedulerEventLiveGame(instance, schedulerEventLiveGameProvider.get());
    injectRouter(instance, routerProvider.get());
    injectScreenManager(instance, screenManagerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // The events delegate and music player stay Lazy, so creating them is deferred until the
    // fragment first calls get on the field.
    injectOnDemandEventsDelegate(instance, DoubleCheck.lazy(onDemandEventsDelegateProvider));
    injectMediaPlayer(instance, DoubleCheck.lazy(mediaPlayerProvider));
    injectLobbyStateDelegate(instance, lobbyStateDelegateProvider.get());
  }

  // Direct field writes like this need the target field to be non-private and reachable from this
  // package.
  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.LobbyFragment.schedulerEventLiveGame")
  public static void injectSchedulerEventLiveGame(LobbyFragment instance,
      SchedulerEventLiveGame schedulerEventLiveGame) {
    instance.schedulerEventLiveGame = schedulerEventLiveGame;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.LobbyFragment.router")
  public static void injectRouter(LobbyFragment instance, Router router) {
    instance.router = router;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.LobbyFragment.screenManager")
  public static void injectScreenManager(LobbyFragment instance, ScreenManager screenManager) {
    instance.screenManager = screenManager;
  }

  // The Named qualifier selects the factory bound as lobby_factory, distinct from the interstitial
  // one.
  @Named("lobby_factory")
  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.LobbyFragment.viewModelFactory")
  public static void injectViewModelFactory(LobbyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.LobbyFragment.onDemandEventsDelegate")
  public static void injectOnDemandEventsDelegate(LobbyFragment instance,
      Lazy<OnDemandEventsDelegate> onDemandEventsDelegate) {
    instance.onDemandEventsDelegate = onDemandEventsDelegate;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.LobbyFragment.mediaPlayer")
  public static void injectMediaPlayer(LobbyFragment instance,
      Lazy<MusicUpcomingPlayer> mediaPlayer) {
    instance.mediaPlayer = mediaPlayer;
  }

  // Last field set; it receives the instance provided at injection time rather than a Lazy.
  @InjectedFieldSignature("co.evrato.fancompanion.ui.navigation.LobbyFragment.lobbyStateDelegate")
  public static void injectLobbyStateDelegate(LobbyFragment instance,
      LobbyStateDelegate lobbyStateDelegate) {
    instance.lobbyStateDelegate = lobbyStateDelegate;
  }
}
