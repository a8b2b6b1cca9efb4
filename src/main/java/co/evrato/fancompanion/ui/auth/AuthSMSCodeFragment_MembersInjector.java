/*
 * Sets the injectable fields of an AuthSMSCodeFragment from one Provider per dependency. The
 * providers are stored at construction, and injectMembers passes each one into the fragment.
 * Fields declared by BaseFragment are set through BaseFragment_MembersInjector, with five of them
 * given as lazy wrappers. The fragment's own viewModelFactory is assigned last.
 */
package co.evrato.fancompanion.ui.auth;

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

import javax.inject.Provider;

public final class AuthSMSCodeFragment_MembersInjector implements MembersInjector<AuthSMSCodeFragment> {
  private final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  private final Provider<GlobalHelper> globalHelperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LobbyHelper> lobbyHelperProvider;

  private final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  private final Provider<GATracker> gaTrackerProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Parameter order is the same as in create and matches the order the providers are used in
   * injectMembers.
   */
  public AuthSMSCodeFragment_MembersInjector(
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
   * Static factory that takes the same providers in the same order and returns a new injector.
   */
  public static MembersInjector<AuthSMSCodeFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider, Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthSMSCodeFragment_MembersInjector(displayModeProjectsDelegateProvider, globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, notificationsHelperProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AuthSMSCodeFragment instance) {
    // Display mode delegate and global helper are fetched from their providers right away, once
    // per injection.
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // DoubleCheck.lazy wraps the provider, so the tracking service is fetched only on first use
    // and then reused through that Lazy.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // Runs after the base fields, writing straight into the fragment's public viewModelFactory
    // field, which onViewCreated needs.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Names the fragment field this method writes, and the write works only because that field is
   * public.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.auth.AuthSMSCodeFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthSMSCodeFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
