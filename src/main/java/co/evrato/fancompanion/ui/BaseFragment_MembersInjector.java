/*
 * Fills the dependency fields of a BaseFragment from seven Providers kept since construction.
 * injectMembers first sets displayModeProjectsDelegate and globalHelper from immediate get()
 * calls. It then wraps the remaining five providers in Dagger Lazy holders, so the tracking,
 * lobby, analytics, GA and notifications objects are only obtained on first use. The pattern
 * matches the activity injector but covers fewer fields: there are no deep-link, web-view or
 * date-formatter helpers, and the delegate field here is named displayModeProjectsDelegate. Each
 * static method writes one field directly and can be used alone.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds only providers, so a single instance can inject any number of fragments.
 */
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public final Provider<GlobalHelper> globalHelperProvider;

  public final Provider<TrackingService> trackingServiceProvider;

  public final Provider<LobbyHelper> lobbyHelperProvider;

  public final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public final Provider<GATracker> gaTrackerProvider;

  public final Provider<NotificationsHelper> notificationsHelperProvider;

  /**
   * Each parameter is stored in its matching field. The delegate provider comes first here,
   * whereas it is last in the activity injector.
   */
  public BaseFragment_MembersInjector(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
    this.globalHelperProvider = globalHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.lobbyHelperProvider = lobbyHelperProvider;
    this.adjustAnalyticsHelperProvider = adjustAnalyticsHelperProvider;
    this.gaTrackerProvider = gaTrackerProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
  }

  /**
   * A thin factory that forwards to the constructor in the same argument order.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider) {
    return new BaseFragment_MembersInjector(displayModeProjectsDelegateProvider, globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, notificationsHelperProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // Both eager fields are resolved before any Lazy is built, so a failure in either provider
    // stops injection before the lazy fields are set.
    injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    injectGlobalHelper(instance, globalHelperProvider.get());
    // Each fragment gets fresh DoubleCheck wrappers. The first get() on one calls the provider,
    // and later calls return that cached object.
    injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
  }

  /**
   * The annotation names the exact field written, so the field in BaseFragment must keep this
   * name.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseFragment.displayModeProjectsDelegate")
  public static void injectDisplayModeProjectsDelegate(BaseFragment instance,
      DisplayModeProjectsDelegate displayModeProjectsDelegate) {
    // A direct write with no null check.
    instance.displayModeProjectsDelegate = displayModeProjectsDelegate;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseFragment.globalHelper")
  public static void injectGlobalHelper(BaseFragment instance, GlobalHelper globalHelper) {
    instance.globalHelper = globalHelper;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseFragment.trackingServiceGet")
  public static void injectTrackingServiceGet(BaseFragment instance,
      Lazy<TrackingService> trackingServiceGet) {
    // A Lazy is stored here; the TrackingService itself is obtained only on the first get().
    instance.trackingServiceGet = trackingServiceGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseFragment.lobbyHelperGet")
  public static void injectLobbyHelperGet(BaseFragment instance, Lazy<LobbyHelper> lobbyHelperGet) {
    instance.lobbyHelperGet = lobbyHelperGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseFragment.adjustAnalyticsHelperGet")
  public static void injectAdjustAnalyticsHelperGet(BaseFragment instance,
      Lazy<AdjustAnalyticsHelper> adjustAnalyticsHelperGet) {
    instance.adjustAnalyticsHelperGet = adjustAnalyticsHelperGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseFragment.gATrackerGet")
  public static void injectGATrackerGet(BaseFragment instance, Lazy<GATracker> gATrackerGet) {
    instance.gATrackerGet = gATrackerGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseFragment.notificationsHelperGet")
  public static void injectNotificationsHelperGet(BaseFragment instance,
      Lazy<NotificationsHelper> notificationsHelperGet) {
    instance.notificationsHelperGet = notificationsHelperGet;
  }
}
