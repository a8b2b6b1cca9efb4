/*
 * Sets the injectable fields of an AuthUsernameFragment, as the code-screen injector does, plus an
 * AndroidResourceManager. Each dependency comes from a Provider stored at construction. In
 * injectMembers the base-class fields are set first through BaseFragment_MembersInjector. Then
 * come the fragment's own viewModelFactory and androidResourceManager, each fetched directly from
 * its provider.
 */
package co.evrato.fancompanion.ui.auth;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AuthUsernameFragment_MembersInjector implements MembersInjector<AuthUsernameFragment> {
  private final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  private final Provider<GlobalHelper> globalHelperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LobbyHelper> lobbyHelperProvider;

  private final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  private final Provider<GATracker> gaTrackerProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Provider for the one dependency this fragment has beyond the code screen's set.
   */
  private final Provider<AndroidResourceManager> androidResourceManagerProvider;

  /**
   * Takes nine providers in a fixed order that create and injectMembers both follow, with the
   * resource manager last.
   */
  public AuthUsernameFragment_MembersInjector(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
    this.globalHelperProvider = globalHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.lobbyHelperProvider = lobbyHelperProvider;
    this.adjustAnalyticsHelperProvider = adjustAnalyticsHelperProvider;
    this.gaTrackerProvider = gaTrackerProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.androidResourceManagerProvider = androidResourceManagerProvider;
  }

  /**
   * Static factory that passes its nine providers unchanged to the constructor.
   */
  public static MembersInjector<AuthUsernameFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<AndroidResourceManager> androidResourceManagerProvider) {
    return new AuthUsernameFragment_MembersInjector(displayModeProjectsDelegateProvider, globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, notificationsHelperProvider, viewModelFactoryProvider, androidResourceManagerProvider);
  }

  @Override
  public void injectMembers(AuthUsernameFragment instance) {
    // Display mode delegate and global helper are fetched immediately, so each injection gets
    // whatever their providers return at that moment.
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // These five are wrapped with DoubleCheck.lazy, so each service is fetched on its first use
    // and reused afterwards by that wrapper.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // The fragment's own fields are set after all base-class fields, with the view model factory
    // first.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    // Fetched eagerly, unlike the lazy base-class services, so the field is set as soon as
    // injection ends.
    injectAndroidResourceManager(instance, androidResourceManagerProvider.get());
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.auth.AuthUsernameFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthUsernameFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Marks which fragment field the following method fills.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.auth.AuthUsernameFragment.androidResourceManager")
  public static void injectAndroidResourceManager(AuthUsernameFragment instance,
      AndroidResourceManager androidResourceManager) {
    // Writes the field directly, replacing any earlier value.
    instance.androidResourceManager = androidResourceManager;
  }
}
