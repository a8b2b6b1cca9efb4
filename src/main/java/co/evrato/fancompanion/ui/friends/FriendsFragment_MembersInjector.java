/*
 * Fills the injectable fields of a FriendsFragment from eight Dagger providers. The providers are
 * stored when the injector is built and read only when injectMembers runs. injectMembers sets the
 * seven fields declared for the base fragment through BaseFragment_MembersInjector, then sets the
 * fragment's own view-model factory. The display-mode delegate, the global helper and the factory
 * are resolved at once; the other five reach the fragment as Lazy holders that build their value
 * on first use.
 */
package co.evrato.fancompanion.ui.friends;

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

public final class FriendsFragment_MembersInjector implements MembersInjector<FriendsFragment> {
  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegate;

  public final Provider<GlobalHelper> globalHelper;

  public final Provider<TrackingService> trackingService;

  public final Provider<LobbyHelper> lobbyHelper;

  public final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelper;

  public final Provider<GATracker> gaTracker;

  public final Provider<NotificationsHelper> notificationsHelper;

  public final Provider<ViewModelProvider.Factory> viewModelFactory;

  /**
   * Only stores the providers. No dependency is built here, so a binding that fails to build shows
   * up during injectMembers, not at construction.
   */
  public FriendsFragment_MembersInjector(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegate,
      Provider<GlobalHelper> globalHelper,
      Provider<TrackingService> trackingService,
      Provider<LobbyHelper> lobbyHelper,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelper,
      Provider<GATracker> gaTracker,
      Provider<NotificationsHelper> notificationsHelper,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    this.displayModeProjectsDelegate = displayModeProjectsDelegate;
    this.globalHelper = globalHelper;
    this.trackingService = trackingService;
    this.lobbyHelper = lobbyHelper;
    this.adjustAnalyticsHelper = adjustAnalyticsHelper;
    this.gaTracker = gaTracker;
    this.notificationsHelper = notificationsHelper;
    this.viewModelFactory = viewModelFactory;
  }

  /**
   * Static entry point with the same eight providers in the same order as the constructor; it adds
   * no checks of its own.
   */
  public static MembersInjector<FriendsFragment> create(
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegate,
      Provider<GlobalHelper> globalHelper,
      Provider<TrackingService> trackingService,
      Provider<LobbyHelper> lobbyHelper,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelper,
      Provider<GATracker> gaTracker,
      Provider<NotificationsHelper> notificationsHelper,
      Provider<ViewModelProvider.Factory> viewModelFactory) {
    return new FriendsFragment_MembersInjector(displayModeProjectsDelegate, globalHelper, trackingService, lobbyHelper, adjustAnalyticsHelper, gaTracker, notificationsHelper, viewModelFactory);
  }

  @Override
  public void injectMembers(FriendsFragment instance) {
    // Base-class fields are set before the fragment's own field, so every inherited dependency is
    // in place when the factory is assigned. If any get() here or below throws, injection stops
    // and the fields already set stay set.
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegate.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, globalHelper.get());
    // DoubleCheck.lazy defers building the service until the fragment first calls get() on the
    // Lazy, and later calls return that same instance. Each injectMembers call makes a new
    // wrapper, so injecting the same fragment twice replaces the holder.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingService));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelper));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelper));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTracker));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelper));
    // The factory is resolved now rather than wrapped, so the fragment can use it as soon as
    // injection returns.
    injectViewModelFactory(instance, viewModelFactory.get());
  }

  /**
   * Assigns the field directly, so FriendsFragment.viewModelFactory must stay non-private and
   * visible from this package. Passing a null instance throws NullPointerException at the
   * assignment.
   */
  @Named("friends_factory")
  @InjectedFieldSignature("co.evrato.fancompanion.ui.friends.FriendsFragment.viewModelFactory")
  public static void injectViewModelFactory(FriendsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
