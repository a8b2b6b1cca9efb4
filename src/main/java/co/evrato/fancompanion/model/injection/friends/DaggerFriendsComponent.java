/*
 * Wires the friends screen's objects on top of a CoreComponent. Most shared services are providers
 * that forward to the core component, while the friends-specific chain builds a
 * FriendServiceModule, a FriendsManager, a FriendsRepository and finally a
 * ViewModelProvider.Factory. initialize creates every provider once, from the constructor, so the
 * Builder must supply a core component before anything can be injected. inject then fills a
 * FriendsFragment's fields, some eagerly and some through Lazy wrappers that defer the call into
 * the core component until first use.
 */
package co.evrato.fancompanion.model.injection.friends;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.friends.FriendsRepository;
import co.evrato.fancompanion.model.injection.NetworkModule;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.retrofit.FriendServiceModule;
import co.evrato.fancompanion.retrofit.FriendServiceModule_Factory;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.ui.friends.FriendsFragment;
import co.evrato.fancompanion.ui.friends.FriendsFragment_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.FriendsManager;
import co.evrato.fancompanion.util.FriendsManager_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.viewmodels.friends.FriendsEventsDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerFriendsComponent implements FriendsComponent {
  /**
   * Kept after initialize because injectFragment reads the global helper straight from it on every
   * injection.
   */
  public final CoreComponent coreComponent;

  public Provider<TrackingService> trackingServiceProvider;

  public Provider<LobbyHelper> lobbyHelperProvider;

  public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public Provider<GATracker> gaTrackerProvider;

  public Provider<NotificationsHelper> notificationsHelperProvider;

  public Provider<AndroidResourceManager> androidResourceManagerProvider;

  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public Provider<NetworkModule> networkModuleProvider;

  public Provider<FriendServiceModule> friendServiceModuleProvider;

  public Provider<FriendsManager> friendsManagerProvider;

  public Provider<FriendsRepository> provideFriendsRepositoryProvider;

  public Provider<FriendsEventsDelegate> friendsEventsDelegateProvider;

  public Provider<ViewModelProvider.Factory> bindFriendsViewModelProvider;

  public DaggerFriendsComponent(FriendsModule friendsModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(friendsModuleParam, coreComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  public final void initialize(final FriendsModule friendsModuleParam,
      final CoreComponent coreComponentParam) {
    // Each anonymous provider like this one forwards to the core component on every get and throws
    // if that returns null; nothing is cached at this level.
    this.trackingServiceProvider = new Provider<TrackingService>() {
          @Override
      public TrackingService get() {
        return Preconditions.checkNotNull(coreComponentParam.getTrackingService(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.lobbyHelperProvider = new Provider<LobbyHelper>() {
          @Override
      public LobbyHelper get() {
        return Preconditions.checkNotNull(coreComponentParam.getLobbyHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.adjustAnalyticsHelperProvider = new Provider<AdjustAnalyticsHelper>() {
          @Override
      public AdjustAnalyticsHelper get() {
        return Preconditions.checkNotNull(coreComponentParam.getAdjustAnalyticsHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.gaTrackerProvider = new Provider<GATracker>() {
          @Override
      public GATracker get() {
        return Preconditions.checkNotNull(coreComponentParam.getGATracker(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.notificationsHelperProvider = new Provider<NotificationsHelper>() {
          @Override
      public NotificationsHelper get() {
        return Preconditions.checkNotNull(coreComponentParam.getNotificationsHelper(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.androidResourceManagerProvider = new Provider<AndroidResourceManager>() {
          @Override
      public AndroidResourceManager get() {
        return Preconditions.checkNotNull(coreComponentParam.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // SingleCheck caches the first delegate it builds, so every fragment injected by this
    // component shares one DisplayModeProjectsDelegate. It captures the resource manager provider,
    // which is why that field is assigned just above.
    this.displayModeProjectsDelegateProvider = SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    this.dataStorageRepositoryProvider = new Provider<DataStorageRepository>() {
          @Override
      public DataStorageRepository get() {
        return Preconditions.checkNotNull(coreComponentParam.getDataStorageRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.networkModuleProvider = new Provider<NetworkModule>() {
          @Override
      public NetworkModule get() {
        return Preconditions.checkNotNull(coreComponentParam.getNetworkModule(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // These two are unscoped: each get builds a new FriendServiceModule from the core's
    // NetworkModule and a new FriendsManager from that. Here they run only when the repository
    // below is first built.
    this.friendServiceModuleProvider = FriendServiceModule_Factory.create(networkModuleProvider);
    this.friendsManagerProvider = FriendsManager_Factory.create(friendServiceModuleProvider);
    // DoubleCheck makes the repository a thread-safe single instance within this component, built
    // on the first get from the data storage repository and a FriendsManager.
    this.provideFriendsRepositoryProvider = DoubleCheck.provider(FriendsModule_ProvideFriendsRepositoryFactory.create(friendsModuleParam, dataStorageRepositoryProvider, friendsManagerProvider));
    this.friendsEventsDelegateProvider = new Provider<FriendsEventsDelegate>() {
          @Override
      public FriendsEventsDelegate get() {
        return Preconditions.checkNotNull(coreComponentParam.getFriendsEventsDelegate(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Also wrapped in DoubleCheck, so every fragment injected here gets the same
    // ViewModelProvider.Factory and thus the same repository. It must follow the repository line
    // because it captures that field's current value.
    this.bindFriendsViewModelProvider = DoubleCheck.provider(FriendsModule_BindFriendsViewModelFactory.create(friendsModuleParam, provideFriendsRepositoryProvider, friendsEventsDelegateProvider));
  }

  @Override
  public void inject(FriendsFragment fragment) {
    injectFragment(fragment);
  }

  /**
   * Fills the BaseFragment fields first and the fragment's own view model factory last, then
   * returns the same instance.
   */
  public final FriendsFragment injectFragment(FriendsFragment instance) {
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    // Eager and uncached: the core component is asked for the global helper on each injection, and
    // a null answer throws here rather than later.
    BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    // DoubleCheck.lazy defers the core call until the fragment first reads the value, then keeps
    // it. A new Lazy is made per injection, so each fragment caches its own reference.
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // On the first injection this forces creation of the repository and the view model factory.
    FriendsFragment_MembersInjector.injectViewModelFactory(instance, bindFriendsViewModelProvider.get());
    return instance;
  }

  public static final class Builder {
    public FriendsModule friendsModule;

    public CoreComponent coreComponent;

    public Builder() {
    }

    public Builder friendsModule(FriendsModule friendsModule) {
      this.friendsModule = Preconditions.checkNotNull(friendsModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder friendServiceModule(FriendServiceModule friendServiceModule) {
      // Checks the argument for null and then discards it; the friend service module is always
      // built from the core's NetworkModule instead.
      Preconditions.checkNotNull(friendServiceModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public FriendsComponent build() {
      // When no module was set, a FriendsModule from its no-argument constructor is used.
      if (friendsModule == null) {
        this.friendsModule = new FriendsModule();
      }
      // Throws IllegalStateException if coreComponent was never called, before any provider is
      // wired.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerFriendsComponent(friendsModule, coreComponent);
    }
  }
}
