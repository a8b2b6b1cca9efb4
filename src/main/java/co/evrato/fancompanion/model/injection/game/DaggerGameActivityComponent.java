/*
 * Wires the game screen's objects: the constructor stores a CoreComponent and builds a chain of
 * providers in initialize, and inject then fills a GameActivity from them. App-wide services come
 * through small adapter providers that ask CoreComponent on every call. The game-specific cache,
 * repository and view model come from GameActivityModelModule factories wrapped in DoubleCheck, so
 * each is built once per component. The same cache and LiveLinesSelectedBtnDataFactory instances
 * feed both the repository and the activity, so they share state. Instances are obtained through
 * Builder, which requires both the module and the CoreComponent to be set.
 */
package co.evrato.fancompanion.model.injection.game;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.cache.GameActivityCache;
import co.evrato.fancompanion.data.game.GameActivityRepository;
import co.evrato.fancompanion.data.mappers.LifeLinesMapper;
import co.evrato.fancompanion.data.mappers.LifeLinesMapper_Factory;
import co.evrato.fancompanion.model.LiveLinesSelectedBtnDataFactory;
import co.evrato.fancompanion.model.LiveLinesSelectedBtnDataFactory_Factory;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.ui.game.GameActivity;
import co.evrato.fancompanion.ui.game.GameActivity_MembersInjector;
import co.evrato.fancompanion.ui.game.viewmodel.GameActivityModel;
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.GameHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * Each instance keeps its own memoized objects, so two components built from the same module and
 * CoreComponent produce separate view models, caches and repositories.
 */
public final class DaggerGameActivityComponent implements GameActivityComponent {
  /**
   * Kept besides the providers because injectGameActivity reads the global helper, scheduler,
   * screen manager and data storage repository straight from it.
   */
  public final CoreComponent coreComponent;

  public Provider<TrackingService> trackingServiceProvider;

  public Provider<LobbyHelper> lobbyHelperProvider;

  public Provider<DeepLinksHelper> deepLinksHelperProvider;

  public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public Provider<GATracker> gATrackerProvider;

  public Provider<WebViewHelper> webViewHelperProvider;

  public Provider<NotificationsHelper> notificationsHelperProvider;

  public Provider<DateFormatter> dateFormatterProvider;

  public Provider<AndroidResourceManager> androidResourceManagerProvider;

  /**
   * Memoized with SingleCheck, so the BaseActivity and GameActivity injection points in
   * injectGameActivity receive the same delegate.
   */
  public Provider<DisplayModeProjectsDelegate> provideModeProjectsDelegateProvider;

  public Provider<DataStorageRepository> dataStorageRepositoryProvider;

  /**
   * Handed to both the cache factory and the repository factory, so both receive one memoized
   * instance.
   */
  public Provider<LiveLinesSelectedBtnDataFactory>
      provideLiveLinesSelectedBtnDataFactoryProvider;

  /**
   * DoubleCheck-scoped: the cache given to the repository is the same object later injected into
   * GameActivity.
   */
  public Provider<GameActivityCache> provideGameActivityCacheProvider;

  public Provider<LifeLinesMapper> lifeLinesMapperProvider;

  public Provider<GameActivityRepository> provideGameActivityRepositoryProvider;

  public Provider<SoundPoolDelegate> soundPoolDelegateProvider;

  /**
   * Scoped with DoubleCheck, so every GameActivity injected through this component gets the same
   * view model instance.
   */
  public Provider<GameActivityModel> provideGameActivityModelProvider;

  public Provider<GameHelper> gameHelperProvider;

  /**
   * Stores coreComponent before initialize runs; Builder null-checks both arguments before calling
   * this.
   */
  public DaggerGameActivityComponent(
      GameActivityModelModule gameActivityModelModuleParam, CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(gameActivityModelModuleParam, coreComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each create call captures the provider objects passed to it at that
   * moment, so a provider must be assigned before any line that hands it on. For example,
   * androidResourceManagerProvider precedes provideModeProjectsDelegateProvider, the cache and
   * mapper precede the repository, and the repository precedes the view model. Nothing is
   * instantiated here; objects are built on the first get().
   */
  @SuppressWarnings("unchecked")
  public final void initialize(
      final GameActivityModelModule gameActivityModelModuleParam,
      final CoreComponent coreComponentParam) {
    this.trackingServiceProvider = new TrackingServiceProvider(coreComponentParam);
    this.lobbyHelperProvider = new LobbyHelperProvider(coreComponentParam);
    this.deepLinksHelperProvider = new DeepLinksHelperProvider(coreComponentParam);
    this.adjustAnalyticsHelperProvider =
        new AdjustAnalyticsHelperProvider(coreComponentParam);
    this.gATrackerProvider = new GATrackerProvider(coreComponentParam);
    this.webViewHelperProvider = new WebViewHelperProvider(coreComponentParam);
    this.notificationsHelperProvider = new NotificationsHelperProvider(coreComponentParam);
    this.dateFormatterProvider = new DateFormatterProvider(coreComponentParam);
    this.androidResourceManagerProvider = new AndroidResourceManagerProvider(coreComponentParam);
    // SingleCheck caches the first delegate built, without the locking that DoubleCheck uses.
    this.provideModeProjectsDelegateProvider = SingleCheck.provider(
        DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    this.dataStorageRepositoryProvider = new DataStorageRepositoryProvider(coreComponentParam);
    this.provideLiveLinesSelectedBtnDataFactoryProvider =
        SingleCheck.provider(LiveLinesSelectedBtnDataFactory_Factory.create());
    // DoubleCheck locks on first access, so there is exactly one cache per component even if it is
    // requested from several threads.
    this.provideGameActivityCacheProvider = DoubleCheck.provider(
        GameActivityModelModule_ProvideGameActivityCacheFactory.create(
            gameActivityModelModuleParam, provideLiveLinesSelectedBtnDataFactoryProvider));
    this.lifeLinesMapperProvider = SingleCheck.provider(LifeLinesMapper_Factory.create());
    // Pulls the cache through the DoubleCheck provider above, so the repository holds the very
    // cache that injectGameActivity later passes to the activity.
    this.provideGameActivityRepositoryProvider = DoubleCheck.provider(
        GameActivityModelModule_ProvideGameActivityRepositoryFactory.create(
            gameActivityModelModuleParam,
            dataStorageRepositoryProvider,
            provideGameActivityCacheProvider,
            lifeLinesMapperProvider,
            provideLiveLinesSelectedBtnDataFactoryProvider));
    this.soundPoolDelegateProvider = new SoundPoolDelegateProvider(coreComponentParam);
    // The first get() builds the LiveLines factory, the cache, the mapper and the repository
    // through their providers, then the sound pool and mode delegates, and caches the resulting
    // model.
    this.provideGameActivityModelProvider = DoubleCheck.provider(
        GameActivityModelModule_ProvideGameActivityModelFactory.create(
            gameActivityModelModuleParam,
            provideGameActivityRepositoryProvider,
            soundPoolDelegateProvider,
            provideModeProjectsDelegateProvider));
    this.gameHelperProvider = new GameHelperProvider(coreComponentParam);
  }

  /**
   * Delegates and discards the returned instance; fields are set on the passed activity in place.
   */
  @Override
  public void inject(GameActivity gameActivity) {
    injectGameActivity(gameActivity);
  }

  /**
   * Sets the BaseActivity members first, then the GameActivity members. Services wrapped in
   * DoubleCheck.lazy get a fresh Lazy per call, so each activity asks CoreComponent at most once
   * per service, and only when it first reads it. The view model, cache and mode delegate are
   * resolved eagerly here. A null from any CoreComponent getter throws NullPointerException with
   * the given message.
   */
  public final GameActivity injectGameActivity(GameActivity instance) {
    BaseActivity_MembersInjector.injectGlobalHelper(
        instance,
        Preconditions.checkNotNull(
            coreComponent.getGlobalHelper(),
            "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectTrackingServiceGet(
        instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(
        instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(
        instance, DoubleCheck.lazy(deepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(
        instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(
        instance, DoubleCheck.lazy(gATrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(
        instance, DoubleCheck.lazy(webViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(
        instance, DoubleCheck.lazy(notificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(
        instance, DoubleCheck.lazy(dateFormatterProvider));
    // This is the same instance passed to GameActivity_MembersInjector.injectModeProjectsDelegate
    // below, because the provider memoizes.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(
        instance, provideModeProjectsDelegateProvider.get());
    // The first call builds the whole scoped chain (cache, repository, model); later injections
    // reuse it.
    GameActivity_MembersInjector.injectViewModel(
        instance, provideGameActivityModelProvider.get());
    GameActivity_MembersInjector.injectGameHelper(
        instance, DoubleCheck.lazy(gameHelperProvider));
    GameActivity_MembersInjector.injectSchedulerEventLiveGame(
        instance,
        Preconditions.checkNotNull(
            coreComponent.getSchedulerEventLiveGame(),
            "Cannot return null from a non-@Nullable component method"));
    GameActivity_MembersInjector.injectScreenManager(
        instance,
        Preconditions.checkNotNull(
            coreComponent.getScreenManager(),
            "Cannot return null from a non-@Nullable component method"));
    // This is the cache object the repository inside the view model already holds, so the activity
    // and repository work on one cache instance.
    GameActivity_MembersInjector.injectGameActivityCache(
        instance, provideGameActivityCacheProvider.get());
    // Read directly from CoreComponent rather than through dataStorageRepositoryProvider; both
    // call getDataStorageRepository.
    GameActivity_MembersInjector.injectRepository(
        instance,
        Preconditions.checkNotNull(
            coreComponent.getDataStorageRepository(),
            "Cannot return null from a non-@Nullable component method"));
    GameActivity_MembersInjector.injectModeProjectsDelegate(
        instance, provideModeProjectsDelegateProvider.get());
    return instance;
  }

  /**
   * Both setters reject null at once with NullPointerException. build then fails with
   * IllegalStateException if either value was never set. Setting a value twice keeps the last one.
   */
  public static final class Builder {
    public GameActivityModelModule gameActivityModelModule;

    public CoreComponent coreComponent;

    public Builder() {}

    public Builder gameActivityModelModule(GameActivityModelModule gameActivityModelModule) {
      this.gameActivityModelModule = Preconditions.checkNotNull(gameActivityModelModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    /**
     * Each call creates a new component with its own scoped instances.
     */
    public GameActivityComponent build() {
      Preconditions.checkBuilderRequirement(
          gameActivityModelModule, GameActivityModelModule.class);
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerGameActivityComponent(gameActivityModelModule, coreComponent);
    }
  }

  /**
   * Adapts a CoreComponent getter to Provider. Every get() calls getTrackingService again, with no
   * caching, so any reuse comes from CoreComponent or from the DoubleCheck.lazy wrapper in
   * injectGameActivity. The nested provider classes below follow the same pattern for their own
   * getters.
   */
  public static class TrackingServiceProvider implements Provider<TrackingService> {
    public final CoreComponent coreComponent;

    public TrackingServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingService get() {
      return Preconditions.checkNotNull(
          coreComponent.getTrackingService(),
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
      return Preconditions.checkNotNull(
          coreComponent.getLobbyHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DeepLinksHelperProvider implements Provider<DeepLinksHelper> {
    public final CoreComponent coreComponent;

    public DeepLinksHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DeepLinksHelper get() {
      return Preconditions.checkNotNull(
          coreComponent.getDeepLinksHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AdjustAnalyticsHelperProvider
      implements Provider<AdjustAnalyticsHelper> {
    public final CoreComponent coreComponent;

    public AdjustAnalyticsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AdjustAnalyticsHelper get() {
      return Preconditions.checkNotNull(
          coreComponent.getAdjustAnalyticsHelper(),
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
      return Preconditions.checkNotNull(
          coreComponent.getGATracker(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class WebViewHelperProvider implements Provider<WebViewHelper> {
    public final CoreComponent coreComponent;

    public WebViewHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public WebViewHelper get() {
      return Preconditions.checkNotNull(
          coreComponent.getWebViewHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class NotificationsHelperProvider
      implements Provider<NotificationsHelper> {
    public final CoreComponent coreComponent;

    public NotificationsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(
          coreComponent.getNotificationsHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DateFormatterProvider implements Provider<DateFormatter> {
    public final CoreComponent coreComponent;

    public DateFormatterProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DateFormatter get() {
      return Preconditions.checkNotNull(
          coreComponent.getDateFormatter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Its only consumer in this class is the memoized DisplayModeProjectsDelegate factory in
   * initialize.
   */
  public static class AndroidResourceManagerProvider
      implements Provider<AndroidResourceManager> {
    public final CoreComponent coreComponent;

    public AndroidResourceManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceManager get() {
      return Preconditions.checkNotNull(
          coreComponent.getAndroidResourceManager(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used by the repository factory when the repository is first built; injectGameActivity calls
   * CoreComponent directly instead.
   */
  public static class DataStorageRepositoryProvider
      implements Provider<DataStorageRepository> {
    public final CoreComponent coreComponent;

    public DataStorageRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DataStorageRepository get() {
      return Preconditions.checkNotNull(
          coreComponent.getDataStorageRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the other adapters, the getter name does not match the provided type: the
   * SoundPoolDelegate comes from getSoundPoolModel.
   */
  public static class SoundPoolDelegateProvider implements Provider<SoundPoolDelegate> {
    public final CoreComponent coreComponent;

    public SoundPoolDelegateProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SoundPoolDelegate get() {
      return Preconditions.checkNotNull(
          coreComponent.getSoundPoolModel(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GameHelperProvider implements Provider<GameHelper> {
    public final CoreComponent coreComponent;

    public GameHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public GameHelper get() {
      return Preconditions.checkNotNull(
          coreComponent.getGameHelper(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
