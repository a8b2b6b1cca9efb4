/*
 * Builds the object graph for the leaderboard screen with Dagger and fills in a
 * LeaderboardFragment's injected members. Most shared services come from a CoreComponent through
 * small providers that call its getters on demand, while the leaderboard repository and view model
 * factory come from a LeaderboardModule. The constructor runs initialize, which wires every
 * provider once and in dependency order; inject then pulls values from those providers. Values
 * wrapped in DoubleCheck or SingleCheck are created once per component instance and reused for
 * every fragment it injects.
 */
package co.evrato.fancompanion.model.injection.leaderboard;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.leaderboard.LeaderboardRepository;
import co.evrato.fancompanion.model.injection.NetworkModule;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.retrofit.LeaderboardServiceModule;
import co.evrato.fancompanion.retrofit.LeaderboardServiceModule_Factory;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.ui.leaderboard.LeaderboardFragment;
import co.evrato.fancompanion.ui.leaderboard.LeaderboardFragment_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LeaderboardManager;
import co.evrato.fancompanion.util.LeaderboardManager_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEventsDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerLeaderboardComponent implements LeaderboardComponent {
  // Dependent providers keep the provider objects they were given during initialize, so
  // reassigning one of these fields later changes only the direct reads in
  // injectLeaderboardFragment, not the chains already built.
  public Provider<AndroidResourceManager> androidResourceManagerProvider;

  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public Provider<TrackingService> trackingServiceProvider;

  public Provider<LobbyHelper> lobbyHelperProvider;

  public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public Provider<GATracker> gaTrackerProvider;

  public Provider<NotificationsHelper> notificationsHelperProvider;

  public Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public Provider<NetworkModule> networkModuleProvider;

  public Provider<LeaderboardServiceModule> leaderboardServiceModuleProvider;

  public Provider<LeaderboardManager> leaderboardManagerProvider;

  public Provider<LeaderboardRepository> leaderboardRepositoryProvider;

  public Provider<LeaderboardEventsDelegate> leaderboardEventsDelegateProvider;

  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // Kept so that injection can ask the core component for its global helper directly, without a
  // provider.
  public final CoreComponent coreComponent;

  public DaggerLeaderboardComponent(LeaderboardModule leaderboardModuleParam,
      CoreComponent coreComponentParam) {

    this.coreComponent = coreComponentParam;
    // initialize uses only its parameters, so this assignment only matters for the later direct
    // read in injectLeaderboardFragment.
    initialize(leaderboardModuleParam, coreComponentParam);

  }

  // The returned builder needs coreComponent(...) before build(); leaderboardModule(...) is
  // optional.
  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: create captures each provider field's current value, so every provider
  // must be assigned before it is passed on. Moving the networkModuleProvider line below the
  // LeaderboardServiceModule_Factory line, for example, would hand that factory null and fail with
  // a NullPointerException on its first get.
  public final void initialize(final LeaderboardModule leaderboardModuleParam,
      final CoreComponent coreComponentParam) {
    this.androidResourceManagerProvider = new AndroidResourceManagerProvider(coreComponentParam);
    // SingleCheck keeps the first delegate it creates, so all fragments injected by this component
    // share one DisplayModeProjectsDelegate. Unlike DoubleCheck it takes no lock, so concurrent
    // first calls may each build one.
    this.displayModeProjectsDelegateProvider = SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    this.trackingServiceProvider = new TrackingServiceProvider(coreComponentParam);
    this.lobbyHelperProvider = new LobbyHelperProvider(coreComponentParam);
    this.adjustAnalyticsHelperProvider = new AdjustAnalyticsHelperProvider(coreComponentParam);
    this.gaTrackerProvider = new GATrackerProvider(coreComponentParam);
    this.notificationsHelperProvider = new NotificationsHelperProvider(coreComponentParam);
    this.dataStorageRepositoryProvider = new DataStorageRepositoryProvider(coreComponentParam);
    this.networkModuleProvider = new NetworkModuleProvider(coreComponentParam);
    // LeaderboardServiceModule and LeaderboardManager are unscoped, so each get builds a new one.
    // Here they are only reached through the repository provider below, whose DoubleCheck limits
    // them to one build per component.
    this.leaderboardServiceModuleProvider = LeaderboardServiceModule_Factory.create(networkModuleProvider);
    this.leaderboardManagerProvider = LeaderboardManager_Factory.create(leaderboardServiceModuleProvider);
    // DoubleCheck makes the repository a per-component singleton that is created lazily and
    // thread-safely. It is first built when the view model factory is first built, not during
    // initialize.
    this.leaderboardRepositoryProvider = DoubleCheck.provider(LeaderboardModule_ProvideLeaderboardRepositoryFactory.create(leaderboardModuleParam, dataStorageRepositoryProvider, leaderboardManagerProvider));
    this.leaderboardEventsDelegateProvider = new LeaderboardEventsDelegateProvider(coreComponentParam);
    // The cached view model factory means every LeaderboardFragment injected by the same component
    // gets the same ViewModelProvider.Factory, which was built with the cached repository.
    this.viewModelFactoryProvider = DoubleCheck.provider(LeaderboardModule_BindFriendsViewModelFactory.create(leaderboardModuleParam, leaderboardRepositoryProvider, lobbyHelperProvider, leaderboardEventsDelegateProvider));
  }

  @Override
  public void inject(LeaderboardFragment leaderboardFragment) {
    // The fragment is filled in place, so the instance returned by the helper is not needed here.
    injectLeaderboardFragment(leaderboardFragment);
  }

  // Base fragment members are set first, then the leaderboard-specific factory. The display mode
  // delegate and global helper are resolved immediately. The five core helpers are wrapped in
  // DoubleCheck.lazy, so each core getter runs only when the fragment first calls get on its Lazy,
  // and that value is then kept for that fragment.
  public final LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment instance) {
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    // The global helper is read straight from the core component on each injection. A null result
    // throws NullPointerException with the given message rather than leaving the field null.
    BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    LeaderboardFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // Collects the two inputs for the component; each setter returns the builder so calls can be
  // chained.
  public static final class Builder {
    public LeaderboardModule leaderboardModule;

    public CoreComponent coreComponent;

    public Builder() {
    }

    public LeaderboardComponent build() {
      // A missing module is replaced by a fresh default LeaderboardModule, so build() succeeds
      // without leaderboardModule(...).
      if (leaderboardModule == null) {
        this.leaderboardModule = new LeaderboardModule();
      }
      // Throws IllegalStateException when coreComponent(...) was never called, because the core
      // component has no default.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerLeaderboardComponent(leaderboardModule, coreComponent);
    }

    public Builder leaderboardModule(LeaderboardModule leaderboardModule) {
      // Passing null fails at once with NullPointerException; it is not treated as a request for
      // the default module.
      this.leaderboardModule = Preconditions.checkNotNull(leaderboardModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Deprecated
    public Builder leaderboardServiceModule(
        LeaderboardServiceModule leaderboardServiceModule) {
      Preconditions.checkNotNull(leaderboardServiceModule);
      return this;
    }
  }

  // Adapts one CoreComponent getter to a Provider. get calls the getter every time without caching
  // and rejects a null result with NullPointerException. The other providers below follow the same
  // pattern for their own getters.
  public static class AndroidResourceManagerProvider implements Provider<AndroidResourceManager> {
    public final CoreComponent coreComponent;

    public AndroidResourceManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceManager get() {
      return Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class TrackingServiceProvider implements Provider<TrackingService> {
    public final CoreComponent coreComponent;

    public TrackingServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingService get() {
      return Preconditions.checkNotNull(coreComponent.getTrackingService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class LobbyHelperProvider implements Provider<LobbyHelper> {
    public final CoreComponent coreComponent;

    public LobbyHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LobbyHelper get() {
      return Preconditions.checkNotNull(coreComponent.getLobbyHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AdjustAnalyticsHelperProvider implements Provider<AdjustAnalyticsHelper> {
    public final CoreComponent coreComponent;

    public AdjustAnalyticsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AdjustAnalyticsHelper get() {
      return Preconditions.checkNotNull(coreComponent.getAdjustAnalyticsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GATrackerProvider implements Provider<GATracker> {
    public final CoreComponent coreComponent;

    public GATrackerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public GATracker get() {
      return Preconditions.checkNotNull(coreComponent.getGATracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
    public final CoreComponent coreComponent;

    public NotificationsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(coreComponent.getNotificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Supplies one of the two inputs to the repository factory.
  public static class DataStorageRepositoryProvider implements Provider<DataStorageRepository> {
    public final CoreComponent coreComponent;

    public DataStorageRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DataStorageRepository get() {
      return Preconditions.checkNotNull(coreComponent.getDataStorageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // The core component's NetworkModule feeds LeaderboardServiceModule_Factory, which starts the
  // chain that ends at the repository.
  public static class NetworkModuleProvider implements Provider<NetworkModule> {
    public final CoreComponent coreComponent;

    public NetworkModuleProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NetworkModule get() {
      return Preconditions.checkNotNull(coreComponent.getNetworkModule(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds the view model factory together with the lobby helper.
  public static class LeaderboardEventsDelegateProvider implements Provider<LeaderboardEventsDelegate> {
    public final CoreComponent coreComponent;

    public LeaderboardEventsDelegateProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LeaderboardEventsDelegate get() {
      return Preconditions.checkNotNull(coreComponent.getLeaderboardEventsDelegate(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
