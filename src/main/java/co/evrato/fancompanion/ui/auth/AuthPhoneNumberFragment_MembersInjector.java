/*
 * Fills the injectable fields of AuthPhoneNumberFragment from eight Dagger providers. create
 * stores the providers, and injectMembers later resolves them in a fixed order. The first seven
 * fields belong to the base fragment and are set through BaseFragment_MembersInjector. The last
 * one, the view-model factory, is declared on the fragment itself and set through
 * injectViewModelFactory. DisplayModeProjectsDelegate, GlobalHelper and the factory are fetched at
 * once, and the other five are wrapped with DoubleCheck.lazy so they are built only on first use.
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

public final class AuthPhoneNumberFragment_MembersInjector implements MembersInjector<AuthPhoneNumberFragment> {
  /**
   * Each provider is only stored; none is called until injectMembers runs.
   */
  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public final Provider<GlobalHelper> globalHelperProvider;

  public final Provider<TrackingService> trackingServiceProvider;

  public final Provider<LobbyHelper> lobbyHelperProvider;

  public final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public final Provider<GATracker> gaTrackerProvider;

  public final Provider<NotificationsHelper> notificationsHelperProvider;

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The parameter order matches what create passes in. Each parameter has a distinct type, so a
   * swap would not compile.
   */
  public AuthPhoneNumberFragment_MembersInjector(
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
   * create is a static factory that returns a new injector on every call.
   */
  public static MembersInjector<AuthPhoneNumberFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AuthPhoneNumberFragment_MembersInjector(displayModeProjectsDelegateProvider, globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, notificationsHelperProvider, viewModelFactoryProvider);
  }

  /**
   * This setter is static so the factory field can be set alone. The annotation names the exact
   * field it writes.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.auth.AuthPhoneNumberFragment.viewModelFactory")
  public static void injectViewModelFactory(AuthPhoneNumberFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(AuthPhoneNumberFragment instance) {
    // DisplayModeProjectsDelegate is set first and fetched eagerly, ahead of GlobalHelper.
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // Each DoubleCheck.lazy wrapper calls its provider at most once and returns the cached
    // instance afterwards.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // The fragment's own field is written after all base-fragment fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
