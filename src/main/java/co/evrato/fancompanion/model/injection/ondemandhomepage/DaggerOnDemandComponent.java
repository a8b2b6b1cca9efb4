/*
 * Wires the dependencies of the on-demand home page fragment. A Builder collects an
 * OnDemandHomePageModule and a required CoreComponent, and the constructor builds a graph of
 * Provider objects once, in initialize; inject then fills a fragment from that graph. Most objects
 * come from CoreComponent through small Provider wrappers that call its getter on every get. The
 * repository and the view-model factory are built through the module and cached for the life of
 * this component. The view-model factory pulls the repository, which in turn pulls the data
 * storage repository and the lobby helper, so the first injection sets off that whole chain.
 */
package co.evrato.fancompanion.model.injection.ondemandhomepage;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.homeondemand.HomeOnDemandRepository;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.ui.navigation.OnDemandHomePageFragment;
import co.evrato.fancompanion.ui.navigation.OnDemandHomePageFragment_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerOnDemandComponent implements OnDemandComponent {
  /**
   * Kept so that injectFragment can read the global helper straight from the core component on
   * each injection, with no Provider in between.
   */
  public final CoreComponent coreComponent;

  public Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public Provider<LobbyHelper> lobbyHelperProvider;

  /**
   * Shared between the view-model factory and nothing else; DoubleCheck makes it hand out one
   * repository per component instance.
   */
  public Provider<HomeOnDemandRepository> homeOnDemandRepositoryProvider;

  public Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider;

  /**
   * Wrapped in DoubleCheck, so every fragment injected by one component instance receives the same
   * ViewModelProvider.Factory, and through it the same cached repository.
   */
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public Provider<AndroidResourceManager> androidResourceManagerProvider;

  /**
   * Held behind SingleCheck: the first get creates the delegate and later calls return the stored
   * one. Unlike DoubleCheck it takes no lock, so concurrent first calls may each build a delegate.
   */
  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public Provider<TrackingService> trackingServiceProvider;

  public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public Provider<GATracker> gaTrackerProvider;

  public Provider<NotificationsHelper> notificationsHelperProvider;

  /**
   * Stores the core component before initialize runs. The Builder is the usual caller and has
   * already supplied a default module and rejected a null core component.
   */
  public DaggerOnDemandComponent(
      OnDemandHomePageModule onDemandHomePageModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(onDemandHomePageModuleParam, coreComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Creates wrappers only; no dependency object is built here. Order matters because each create
   * call captures the current value of the provider fields it is given. The data storage and lobby
   * providers must be assigned before the repository factory, and the repository and
   * events-delegate providers before the view-model factory, or those factories would hold null
   * providers.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final OnDemandHomePageModule onDemandHomePageModuleParam,
      final CoreComponent coreComponentParam) {
    this.dataStorageRepositoryProvider =
        new DataStorageRepositoryProvider(coreComponentParam);
    this.lobbyHelperProvider = new LobbyHelperProvider(coreComponentParam);
    // On the first get, DoubleCheck calls the module with a DataStorageRepository and a
    // LobbyHelper fetched from the core component; every later get returns that same repository.
    this.homeOnDemandRepositoryProvider =
        DoubleCheck.provider(OnDemandHomePageModule_ProvideHomeOnDemandRepositoryFactory
            .create(
                onDemandHomePageModuleParam,
                dataStorageRepositoryProvider,
                lobbyHelperProvider));
    this.onDemandEventsDelegateProvider =
        new OnDemandEventsDelegateProvider(coreComponentParam);
    this.viewModelFactoryProvider =
        DoubleCheck.provider(OnDemandHomePageModule_BindHomeOnDemandViewModelFactory
            .create(
                onDemandHomePageModuleParam,
                homeOnDemandRepositoryProvider,
                onDemandEventsDelegateProvider));
    this.androidResourceManagerProvider =
        new AndroidResourceManagerProvider(coreComponentParam);
    this.displayModeProjectsDelegateProvider =
        SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    // These four only reach the fragment as Lazy values, so nothing is fetched from CoreComponent
    // until the fragment first uses them.
    this.trackingServiceProvider = new TrackingServiceProvider(coreComponentParam);
    this.adjustAnalyticsHelperProvider = new AdjustAnalyticsHelperProvider(coreComponentParam);
    this.gaTrackerProvider = new GATrackerProvider(coreComponentParam);
    this.notificationsHelperProvider = new NotificationsHelperProvider(coreComponentParam);
  }

  /**
   * Returns nothing; the filled fragment returned by injectFragment is discarded.
   */
  @Override
  public void inject(OnDemandHomePageFragment target) {
    injectFragment(target);
  }

  /**
   * Fills the BaseFragment fields first, then the fragment's own view-model factory. The
   * display-mode delegate, global helper and view-model factory are resolved eagerly, so a null
   * from the core component surfaces as a NullPointerException during injection. Each call wraps
   * the five helpers in new DoubleCheck.lazy objects; each one fetches from the core component on
   * its first get and then returns that cached value.
   */
  public final OnDemandHomePageFragment injectFragment(OnDemandHomePageFragment instance) {
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    // Fetched anew on every injection. A null return throws NullPointerException with this message
    // rather than leaving the field null.
    BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(),
        "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // The first call in a component builds the factory, which creates the cached repository on
    // first use and takes an events delegate from the core component. Later injections reuse that
    // factory.
    OnDemandHomePageFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the two inputs: the module is optional, the core component is required.
   */
  public static final class Builder {
    public OnDemandHomePageModule onDemandHomePageModule;

    public CoreComponent coreComponent;

    public Builder() {
    }

    /**
     * A missing module is replaced by a new OnDemandHomePageModule. A missing core component makes
     * checkBuilderRequirement throw IllegalStateException naming CoreComponent. Each build returns
     * a new component with its own cached repository and factory.
     */
    public OnDemandComponent build() {
      if (onDemandHomePageModule == null) {
        this.onDemandHomePageModule = new OnDemandHomePageModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerOnDemandComponent(onDemandHomePageModule, coreComponent);
    }

    /**
     * Rejects null at once with NullPointerException, so passing null cannot quietly fall back to
     * the default module.
     */
    public Builder onDemandHomePageModule(OnDemandHomePageModule onDemandHomePageModule) {
      this.onDemandHomePageModule = Preconditions.checkNotNull(onDemandHomePageModule);
      return this;
    }

    /**
     * A null argument fails here with NullPointerException, earlier than the IllegalStateException
     * build raises when the setter was never called.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Adapts one CoreComponent getter to Provider without caching, so each get asks the core
   * component again and any reuse depends on that component. A null result throws
   * NullPointerException. The provider classes below follow the same pattern for their own
   * getters.
   */
  public static class DataStorageRepositoryProvider implements Provider<DataStorageRepository> {
    public final CoreComponent coreComponent;

    public DataStorageRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DataStorageRepository get() {
      return Preconditions.checkNotNull(coreComponent.getDataStorageRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class LobbyHelperProvider implements Provider<LobbyHelper> {
    public final CoreComponent coreComponent;

    public LobbyHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LobbyHelper get() {
      return Preconditions.checkNotNull(coreComponent.getLobbyHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class OnDemandEventsDelegateProvider implements Provider<OnDemandEventsDelegate> {
    public final CoreComponent coreComponent;

    public OnDemandEventsDelegateProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public OnDemandEventsDelegate get() {
      return Preconditions.checkNotNull(coreComponent.getOnDemandEventsDelegate(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AndroidResourceManagerProvider implements Provider<AndroidResourceManager> {
    public final CoreComponent coreComponent;

    public AndroidResourceManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceManager get() {
      return Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class TrackingServiceProvider implements Provider<TrackingService> {
    public final CoreComponent coreComponent;

    public TrackingServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingService get() {
      return Preconditions.checkNotNull(coreComponent.getTrackingService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AdjustAnalyticsHelperProvider implements Provider<AdjustAnalyticsHelper> {
    public final CoreComponent coreComponent;

    public AdjustAnalyticsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AdjustAnalyticsHelper get() {
      return Preconditions.checkNotNull(coreComponent.getAdjustAnalyticsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GATrackerProvider implements Provider<GATracker> {
    public final CoreComponent coreComponent;

    public GATrackerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public GATracker get() {
      return Preconditions.checkNotNull(coreComponent.getGATracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
    public final CoreComponent coreComponent;

    public NotificationsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(coreComponent.getNotificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
