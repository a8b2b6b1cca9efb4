/*
 * Builds and holds the object graph for the app's core services, starting from one RMApplication
 * supplied through the Builder. build() creates one instance of every module. The constructor
 * keeps only the modules that accessor methods still read, and initialize wires a chain of
 * providers in dependency order. Most accessors read from a provider wrapped in DoubleCheck, so
 * the first call constructs the object and later calls return that same instance for the life of
 * this component. The remaining accessors call a module method directly on every call, passing in
 * cached dependencies where they need them, so what they return is not cached here.
 */
package co.evrato.fancompanion.model.injection.core;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.RMApplication;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.model.injection.EventModule;
import co.evrato.fancompanion.model.injection.EventModule_ProvideHomeOnDemandEventsFactory;
import co.evrato.fancompanion.model.injection.EventModule_ProvideLobbyStateDelegateFactory;
import co.evrato.fancompanion.model.injection.EventModule_ProvideSchedulerEventLiveGameFactory;
import co.evrato.fancompanion.model.injection.FriendsModule;
import co.evrato.fancompanion.model.injection.FriendsModule_ProvideFriendsEventsFactory;
import co.evrato.fancompanion.model.injection.LeaderboardModule;
import co.evrato.fancompanion.model.injection.LeaderboardModule_ProvideLeaderboardEventsFactory;
import co.evrato.fancompanion.model.injection.NavigationModule;
import co.evrato.fancompanion.model.injection.NavigationModule_ProvideRouterFactory;
import co.evrato.fancompanion.model.injection.NetworkModule;
import co.evrato.fancompanion.model.injection.SoundModule;
import co.evrato.fancompanion.model.injection.SoundModule_ProvideSoundPoolModelFactory;
import co.evrato.fancompanion.model.injection.SoundModule_ProvideSoundPoolParamsFactory;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomButtonsFactory;
import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate;
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolParams;
import co.evrato.fancompanion.ui.navigation.Router;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.GameHelper;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.MusicUpcomingPlayer;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.ScreenManager;
import co.evrato.fancompanion.util.SystemServiceManager;
import co.evrato.fancompanion.util.WebViewHelper;
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame;
import co.evrato.fancompanion.viewmodels.friends.FriendsEventsDelegate;
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEventsDelegate;
import co.evrato.fancompanion.viewmodels.lobby.LobbyStateDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * All state is set by the constructor and initialize; the provider fields are public and
 * non-final, so anything that writes them replaces what the accessors return.
 */
public final class DaggerCoreComponent implements CoreComponent {
  /**
   * The six fields below are the inputs that accessors read after construction; the other modules
   * are referenced only inside initialize, where the factories built there capture them.
   */
  public final AndroidModule androidModule;

  public final RMApplication application;

  public final SoundModule soundModule;

  public final CoreModule coreModule;

  public final FabricCustomButtonModule fabricCustomButtonModule;

  public final FabricCustomBackgroundImages fabricCustomBackgroundImages;

  /**
   * Wraps the supplied application so factories can take it as a Provider; every get() yields the
   * same RMApplication object.
   */
  public Provider<RMApplication> applicationProvider;

  /**
   * Each provider field from here down is assigned once in initialize, and all but
   * displayModeProjectsDelegateProvider are DoubleCheck wrappers that keep the first result.
   */
  public Provider<AndroidResourceManager> androidResourceManagerProvider;

  public Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public Provider<WebViewHelper> webViewHelperProvider;

  public Provider<GlobalHelper> globalHelperProvider;

  public Provider<GATracker> gaTrackerProvider;

  /**
   * Wrapped in SingleCheck instead of DoubleCheck: it also keeps the first result, but without
   * locking, so two threads making the first call at the same moment could each construct an
   * instance before one is kept.
   */
  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public Provider<LobbyHelper> lobbyHelperProvider;

  public Provider<GameHelper> gameHelperProvider;

  public Provider<DeepLinksHelper> deepLinksHelperProvider;

  public Provider<TrackingService> trackingServiceProvider;

  public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider;

  public Provider<FriendsEventsDelegate> friendsEventsDelegateProvider;

  public Provider<LeaderboardEventsDelegate> leaderboardEventsDelegateProvider;

  public Provider<SchedulerEventLiveGame> schedulerEventLiveGameProvider;

  public Provider<LobbyStateDelegate> lobbyStateDelegateProvider;

  public Provider<Router> routerProvider;

  public Provider<MusicUpcomingPlayer> musicUpcomingPlayerProvider;

  public Provider<CustomCustomEditTextsFactory> customCustomEditTextsFactoryProvider;

  public Provider<CustomTextViewsFactory> customTextViewsFactoryProvider;

  public Provider<CustomButtonsFactory> customButtonsFactoryProvider;

  /**
   * The modules that later accessors need are stored before initialize runs; initialize must still
   * run here, because every accessor that reads a provider field would otherwise dereference null.
   */
  public DaggerCoreComponent(
      CoreModule coreModuleParam,
      StorageModule storageModuleParam,
      TrackingModule trackingModuleParam,
      AndroidModule androidModuleParam,
      EventModule eventModuleParam,
      FriendsModule friendsModuleParam,
      LeaderboardModule leaderboardModuleParam,
      NavigationModule navigationModuleParam,
      SoundModule soundModuleParam,
      FabricCustomTextModule fabricCustomTextModuleParam,
      FabricCustomButtonModule fabricCustomButtonModuleParam,
      FabricCustomBackgroundImages fabricCustomBackgroundImagesParam,
      FabricCustomEditTextModule fabricCustomEditTextModuleParam,
      RMApplication applicationParam) {
    this.androidModule = androidModuleParam;
    this.application = applicationParam;
    this.soundModule = soundModuleParam;
    this.coreModule = coreModuleParam;
    this.fabricCustomButtonModule = fabricCustomButtonModuleParam;
    this.fabricCustomBackgroundImages = fabricCustomBackgroundImagesParam;
    initialize(
        coreModuleParam,
        storageModuleParam,
        trackingModuleParam,
        androidModuleParam,
        eventModuleParam,
        friendsModuleParam,
        leaderboardModuleParam,
        navigationModuleParam,
        soundModuleParam,
        fabricCustomTextModuleParam,
        fabricCustomButtonModuleParam,
        fabricCustomBackgroundImagesParam,
        fabricCustomEditTextModuleParam,
        applicationParam);
  }

  /**
   * The returned builder needs application() before build().
   */
  public static CoreComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers strictly in dependency order, because each factory captures the Provider
   * objects handed to create at that moment. For example, androidResourceManagerProvider is set
   * before dataStorageRepositoryProvider, which in turn feeds six later providers. Moving the
   * repository line above its source would give its factory a null provider. Nothing is
   * constructed here; construction happens on the first get().
   */
  public final void initialize(
      final CoreModule coreModuleParam,
      final StorageModule storageModuleParam,
      final TrackingModule trackingModuleParam,
      final AndroidModule androidModuleParam,
      final EventModule eventModuleParam,
      final FriendsModule friendsModuleParam,
      final LeaderboardModule leaderboardModuleParam,
      final NavigationModule navigationModuleParam,
      final SoundModule soundModuleParam,
      final FabricCustomTextModule fabricCustomTextModuleParam,
      final FabricCustomButtonModule fabricCustomButtonModuleParam,
      final FabricCustomBackgroundImages fabricCustomBackgroundImagesParam,
      final FabricCustomEditTextModule fabricCustomEditTextModuleParam,
      final RMApplication applicationParam) {

    this.applicationProvider = InstanceFactory.create(applicationParam);
    this.androidResourceManagerProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideAndroidResourceManagerFactory.create(
                androidModuleParam, applicationProvider));
    // Trace: the first getDataStorageRepository() call runs the resource manager factory with the
    // application, then the storage factory with that result. A second call returns the kept
    // repository without calling either module.
    this.dataStorageRepositoryProvider =
        DoubleCheck.provider(
            StorageModule_ProvideDataStorageRepositoryFactory.create(
                storageModuleParam, androidResourceManagerProvider));
    this.webViewHelperProvider =
        DoubleCheck.provider(
            CoreModule_ProvideWebViewHelperFactory.create(
                coreModuleParam, dataStorageRepositoryProvider));
    this.globalHelperProvider =
        DoubleCheck.provider(
            CoreModule_ProvideGlobalHelperFactory.create(coreModuleParam, applicationProvider));
    // The GA tracker and, further down, the tracking service receive the same kept repository and
    // application through shared providers.
    this.gaTrackerProvider =
        DoubleCheck.provider(
            TrackingModule_ProvideGATrackerFactory.create(
                trackingModuleParam, applicationProvider, dataStorageRepositoryProvider));
    this.displayModeProjectsDelegateProvider =
        SingleCheck.provider(
            DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    // Depends on the SingleCheck delegate, so the lobby helper, the music player and the sound
    // pool params all draw on the delegate kept there.
    this.lobbyHelperProvider =
        DoubleCheck.provider(
            CoreModule_ProvideLobbyHelperFactory.create(
                coreModuleParam, dataStorageRepositoryProvider, displayModeProjectsDelegateProvider));
    this.gameHelperProvider =
        DoubleCheck.provider(CoreModule_ProvideGameHelperFactory.create(coreModuleParam));
    this.deepLinksHelperProvider =
        DoubleCheck.provider(CoreModule_ProvideDeepLinksHelperFactory.create(coreModuleParam));
    this.trackingServiceProvider =
        DoubleCheck.provider(
            TrackingModule_ProvideTrackingServiceFactory.create(
                trackingModuleParam, applicationProvider, dataStorageRepositoryProvider));
    this.adjustAnalyticsHelperProvider =
        DoubleCheck.provider(
            CoreModule_ProvideAdjustAnalyticsHelperFactory.create(
                coreModuleParam, globalHelperProvider));
    this.onDemandEventsDelegateProvider =
        DoubleCheck.provider(
            EventModule_ProvideHomeOnDemandEventsFactory.create(eventModuleParam));
    this.friendsEventsDelegateProvider =
        DoubleCheck.provider(FriendsModule_ProvideFriendsEventsFactory.create(friendsModuleParam));
    this.leaderboardEventsDelegateProvider =
        DoubleCheck.provider(
            LeaderboardModule_ProvideLeaderboardEventsFactory.create(leaderboardModuleParam));
    // Takes onDemandEventsDelegateProvider, so the scheduler and getOnDemandEventsDelegate() hand
    // out the same OnDemandEventsDelegate.
    this.schedulerEventLiveGameProvider =
        DoubleCheck.provider(
            EventModule_ProvideSchedulerEventLiveGameFactory.create(
                eventModuleParam,
                onDemandEventsDelegateProvider,
                dataStorageRepositoryProvider));
    this.lobbyStateDelegateProvider =
        DoubleCheck.provider(
            EventModule_ProvideLobbyStateDelegateFactory.create(
                eventModuleParam, dataStorageRepositoryProvider));
    this.routerProvider =
        DoubleCheck.provider(NavigationModule_ProvideRouterFactory.create(navigationModuleParam));
    this.musicUpcomingPlayerProvider =
        DoubleCheck.provider(
            AndroidModule_ProvideMusicUpcomingPlayerFactory.create(
                androidModuleParam, applicationProvider, displayModeProjectsDelegateProvider));
    this.customCustomEditTextsFactoryProvider =
        DoubleCheck.provider(
            FabricCustomEditTextModule_ProvideCustomCustomEditTextDataViewsFactory.create(
                fabricCustomEditTextModuleParam));
    this.customTextViewsFactoryProvider =
        DoubleCheck.provider(
            FabricCustomTextModule_ProvideCustomButtonFactory.create(fabricCustomTextModuleParam));
    this.customButtonsFactoryProvider =
        DoubleCheck.provider(
            FabricCustomButtonModule_ProvideCustomButtonFactory.create(
                fabricCustomButtonModuleParam));
  }

  /**
   * Not cached: every call invokes the module again and also builds a new SystemServiceManager
   * argument through systemServiceManager().
   */
  @Override
  public ScreenManager getScreenManager() {
    return AndroidModule_ProvideScreenManagerImplFactory.provideScreenManagerImpl(
        androidModule, application, systemServiceManager());
  }

  /**
   * Called only by getScreenManager in this class; each call invokes the module method anew.
   */
  public final SystemServiceManager systemServiceManager() {
    return AndroidModule_ProvideSystemServiceHelperFactory.provideSystemServiceHelper(
        androidModule, application);
  }

  /**
   * Returns a new NetworkModule object on every call, so callers cannot rely on getting the same
   * object twice.
   */
  @Override
  public NetworkModule getNetworkModule() {
    return new NetworkModule();
  }

  /**
   * The first call builds the whole chain behind it: GlobalHelper is created from the application
   * before AdjustAnalyticsHelper is created from it.
   */
  @Override
  public AdjustAnalyticsHelper getAdjustAnalyticsHelper() {
    return adjustAnalyticsHelperProvider.get();
  }

  @Override
  public AndroidResourceManager getAndroidResourceManager() {
    return androidResourceManagerProvider.get();
  }

  /**
   * Not cached: the module's method runs on each call, with the null check done in the factory
   * class.
   */
  @Override
  public CustomBackgroundImagesFactory getCustomBackgroundImagesFactory() {
    return FabricCustomBackgroundImages_ProvideCustomBackgroundImagesFactory
        .provideCustomBackgroundImages(fabricCustomBackgroundImages);
  }

  @Override
  public CustomButtonsFactory getCustomButtonsFactory() {
    return customButtonsFactoryProvider.get();
  }

  @Override
  public CustomCustomEditTextsFactory getCustomCustomEditTextsFactory() {
    return customCustomEditTextsFactoryProvider.get();
  }

  /**
   * Each call re-runs the module method, but the CustomButtonsFactory passed in is the one kept
   * instance, so this getter and the other button parameter getters below all share one buttons
   * factory.
   */
  @Override
  public CustomMaterialButtonParameters getCustomMaterialButtonParameters() {
    return FabricCustomButtonModule_ProvideLobbyJoinBtnFactory.provideLobbyJoinBtn(
        fabricCustomButtonModule, customButtonsFactoryProvider.get());
  }

  @Override
  public CustomMaterialButtonParameters getCustomMaterialButtonUserNameParameters() {
    return FabricCustomButtonModule_ProvideRegisterUserBtnBtnFactory.provideRegisterUserBtnBtn(
        fabricCustomButtonModule, customButtonsFactoryProvider.get());
  }

  @Override
  public CustomMaterialButtonParameters getCustomMaterialButtonUserPhoneParameters() {
    return FabricCustomButtonModule_ProvideRegisterUserPhoneBtnBtnFactory
        .provideRegisterUserPhoneBtnBtn(fabricCustomButtonModule, customButtonsFactoryProvider.get());
  }

  @Override
  public CustomTextViewsFactory getCustomTextViewsFactory() {
    return customTextViewsFactoryProvider.get();
  }

  @Override
  public DataStorageRepository getDataStorageRepository() {
    return dataStorageRepositoryProvider.get();
  }

  @Override
  public DateFormatter getDateFormatter() {
    // Not cached; the module method runs on each call.
    return CoreModule_ProvideDateFormatterFactory.provideDateFormatter(coreModule);
  }

  @Override
  public DeepLinksHelper getDeepLinksHelper() {
    return deepLinksHelperProvider.get();
  }

  @Override
  public FriendsEventsDelegate getFriendsEventsDelegate() {
    return friendsEventsDelegateProvider.get();
  }

  @Override
  public GATracker getGATracker() {
    return gaTrackerProvider.get();
  }

  @Override
  public GameHelper getGameHelper() {
    return gameHelperProvider.get();
  }

  @Override
  public GlobalHelper getGlobalHelper() {
    return globalHelperProvider.get();
  }

  @Override
  public CustomMaterialButtonParameters getInterstitialButtonParams() {
    return FabricCustomButtonModule_ProvideInterstitialButtonParamsFactory
        .provideInterstitialButtonParams(fabricCustomButtonModule, customButtonsFactoryProvider.get());
  }

  @Override
  public LeaderboardEventsDelegate getLeaderboardEventsDelegate() {
    return leaderboardEventsDelegateProvider.get();
  }

  @Override
  public LobbyHelper getLobbyHelper() {
    return lobbyHelperProvider.get();
  }

  @Override
  public LobbyStateDelegate getLobbyStateDelegate() {
    return lobbyStateDelegateProvider.get();
  }

  @Override
  public MusicUpcomingPlayer getMusicUpcomingPlayer() {
    return musicUpcomingPlayerProvider.get();
  }

  @Override
  public NotificationsHelper getNotificationsHelper() {
    // Not cached, and it depends on nothing but the module.
    return AndroidModule_ProvideNotificationsHelperFactory.provideNotificationsHelper(androidModule);
  }

  @Override
  public OnDemandEventsDelegate getOnDemandEventsDelegate() {
    return onDemandEventsDelegateProvider.get();
  }

  @Override
  public Router getRouter() {
    return routerProvider.get();
  }

  @Override
  public SchedulerEventLiveGame getSchedulerEventLiveGame() {
    return schedulerEventLiveGameProvider.get();
  }

  @Override
  public SoundPoolDelegate getSoundPoolModel() {
    // Calls getSoundPoolParams() first, so each model request also re-runs the params method;
    // neither result is cached, while the display-mode delegate they draw on is kept by
    // SingleCheck.
    return SoundModule_ProvideSoundPoolModelFactory.provideSoundPoolModel(
        soundModule, application, getSoundPoolParams());
  }

  @Override
  public SoundPoolParams getSoundPoolParams() {
    return SoundModule_ProvideSoundPoolParamsFactory.provideSoundPoolParams(
        soundModule, displayModeProjectsDelegateProvider.get());
  }

  @Override
  public TrackingService getTrackingService() {
    return trackingServiceProvider.get();
  }

  @Override
  public CustomMaterialButtonParameters getTutorialHowToPlayButtonParams() {
    return FabricCustomButtonModule_ProvideTutorialHowToPlayButtonParamsFactory
        .provideTutorialHowToPlayButtonParams(
            fabricCustomButtonModule, customButtonsFactoryProvider.get());
  }

  @Override
  public WebViewHelper getWebViewHelper() {
    return webViewHelperProvider.get();
  }

  /**
   * Collects the one required input; build() creates the modules fresh, so two builds give two
   * components with separate caches.
   */
  public static final class Builder implements CoreComponent.Builder {
    /**
     * Stays null until application() is called; build() checks it.
     */
    public RMApplication application;

    @Override
    public Builder application(RMApplication application) {
      // A null argument fails at once with NullPointerException instead of surfacing later in
      // build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public CoreComponent build() {
      // Throws IllegalStateException if application() was never called.
      Preconditions.checkBuilderRequirement(application, RMApplication.class);
      // Every module is made with its no-argument constructor, so this builder offers no way to
      // pass in other module instances.
      return new DaggerCoreComponent(
          new CoreModule(),
          new StorageModule(),
          new TrackingModule(),
          new AndroidModule(),
          new EventModule(),
          new FriendsModule(),
          new LeaderboardModule(),
          new NavigationModule(),
          new SoundModule(),
          new FabricCustomTextModule(),
          new FabricCustomButtonModule(),
          new FabricCustomBackgroundImages(),
          new FabricCustomEditTextModule(),
          application);
    }

    public Builder() {}
  }
}
