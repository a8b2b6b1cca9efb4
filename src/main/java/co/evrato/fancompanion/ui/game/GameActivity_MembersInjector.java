/*
 * Fills the injectable fields of a GameActivity from seventeen Dagger providers held since
 * construction. injectMembers first sets the ten fields declared for the base activity through
 * BaseActivity_MembersInjector. It then sets the seven fields of GameActivity itself through the
 * static methods below, in a fixed order. Some dependencies are resolved at once with get().
 * Others, such as the game helper and most base-class helpers, are handed over as Lazy holders
 * that build their value on first get() and then keep returning it. Each static method writes one
 * field and can also be called on its own with a ready value.
 */
package co.evrato.fancompanion.ui.game;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.cache.GameActivityCache;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.ui.game.viewmodel.GameActivityModel;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.GameHelper;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.ScreenManager;
import co.evrato.fancompanion.util.WebViewHelper;
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GameActivity_MembersInjector implements MembersInjector<GameActivity> {
  public final Provider<GlobalHelper> globalHelper;

  public final Provider<TrackingService> trackingService;

  public final Provider<LobbyHelper> lobbyHelper;

  public final Provider<DeepLinksHelper> deepLinksHelper;

  public final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelper;

  public final Provider<GATracker> gaTracker;

  public final Provider<WebViewHelper> webViewHelper;

  public final Provider<NotificationsHelper> notificationsHelper;

  public final Provider<DateFormatter> dateFormatter;

  public final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegate;

  public final Provider<GameActivityModel> gameActivityModel;

  public final Provider<GameHelper> gameHelper;

  public final Provider<SchedulerEventLiveGame> schedulerEventLiveGame;

  public final Provider<ScreenManager> screenManager;

  public final Provider<GameActivityCache> gameActivityCache;

  public final Provider<DataStorageRepository> dataStorageRepository;

  /**
   * This is a second provider of the same DisplayModeProjectsDelegate type as
   * displayModeProjectsDelegate. It feeds the GameActivity.modeProjectsDelegate field, while the
   * other provider feeds the base-class injector.
   */
  public final Provider<DisplayModeProjectsDelegate> activityModeProjectsDelegate;

  /**
   * displayModeProjectsDelegate and activityModeProjectsDelegate share a type. Swapping them at a
   * call site still compiles, but each delegate then lands in the other field. The order of every
   * argument here must match the order used by callers.
   */
  public GameActivity_MembersInjector(Provider<GlobalHelper> globalHelper,
      Provider<TrackingService> trackingService, Provider<LobbyHelper> lobbyHelper,
      Provider<DeepLinksHelper> deepLinksHelper, Provider<AdjustAnalyticsHelper> adjustAnalyticsHelper,
      Provider<GATracker> gaTracker, Provider<WebViewHelper> webViewHelper,
      Provider<NotificationsHelper> notificationsHelper, Provider<DateFormatter> dateFormatter,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegate,
      Provider<GameActivityModel> gameActivityModel, Provider<GameHelper> gameHelper,
      Provider<SchedulerEventLiveGame> schedulerEventLiveGame, Provider<ScreenManager> screenManager,
      Provider<GameActivityCache> gameActivityCache,
      Provider<DataStorageRepository> dataStorageRepository,
      Provider<DisplayModeProjectsDelegate> activityModeProjectsDelegate) {
    this.globalHelper = globalHelper;
    this.trackingService = trackingService;
    this.lobbyHelper = lobbyHelper;
    this.deepLinksHelper = deepLinksHelper;
    this.adjustAnalyticsHelper = adjustAnalyticsHelper;
    this.gaTracker = gaTracker;
    this.webViewHelper = webViewHelper;
    this.notificationsHelper = notificationsHelper;
    this.dateFormatter = dateFormatter;
    this.displayModeProjectsDelegate = displayModeProjectsDelegate;
    this.gameActivityModel = gameActivityModel;
    this.gameHelper = gameHelper;
    this.schedulerEventLiveGame = schedulerEventLiveGame;
    this.screenManager = screenManager;
    this.gameActivityCache = gameActivityCache;
    this.dataStorageRepository = dataStorageRepository;
    this.activityModeProjectsDelegate = activityModeProjectsDelegate;
  }

  /**
   * Same seventeen providers in the same order as the constructor. The two
   * DisplayModeProjectsDelegate parameters are again told apart only by position.
   */
  public static MembersInjector<GameActivity> create(Provider<GlobalHelper> globalHelper,
      Provider<TrackingService> trackingService, Provider<LobbyHelper> lobbyHelper,
      Provider<DeepLinksHelper> deepLinksHelper, Provider<AdjustAnalyticsHelper> adjustAnalyticsHelper,
      Provider<GATracker> gaTracker, Provider<WebViewHelper> webViewHelper,
      Provider<NotificationsHelper> notificationsHelper, Provider<DateFormatter> dateFormatter,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegate,
      Provider<GameActivityModel> gameActivityModel, Provider<GameHelper> gameHelper,
      Provider<SchedulerEventLiveGame> schedulerEventLiveGame, Provider<ScreenManager> screenManager,
      Provider<GameActivityCache> gameActivityCache,
      Provider<DataStorageRepository> dataStorageRepository,
      Provider<DisplayModeProjectsDelegate> activityModeProjectsDelegate) {
    return new GameActivity_MembersInjector(globalHelper, trackingService, lobbyHelper, deepLinksHelper, adjustAnalyticsHelper, gaTracker, webViewHelper, notificationsHelper, dateFormatter, displayModeProjectsDelegate, gameActivityModel, gameHelper, schedulerEventLiveGame, screenManager, gameActivityCache, dataStorageRepository, activityModeProjectsDelegate);
  }

  @Override
  public void injectMembers(GameActivity instance) {
    // The ten base-class fields come first so that GameActivity's own fields are assigned on an
    // object whose inherited dependencies are already set. The global helper is resolved now.
    BaseActivity_MembersInjector.injectGlobalHelper(instance, globalHelper.get());
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingService));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelper));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelper));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelper));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTracker));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelper));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelper));
    // Although this method's name lacks the Get suffix of its neighbours, the formatter is still
    // passed as a Lazy and built on first use.
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatter));
    // Resolved at once from the first delegate provider, for the base-class field.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, displayModeProjectsDelegate.get());
    // GameActivity's own fields start here. The view model is built eagerly, so if creating it
    // throws, only the base fields have been set.
    injectViewModel(instance, gameActivityModel.get());
    // Only the game helper among the activity's own fields is deferred. It stays unbuilt until the
    // activity first calls get() on the holder.
    injectGameHelper(instance, DoubleCheck.lazy(gameHelper));
    injectSchedulerEventLiveGame(instance, schedulerEventLiveGame.get());
    injectScreenManager(instance, screenManager.get());
    injectGameActivityCache(instance, gameActivityCache.get());
    injectRepository(instance, dataStorageRepository.get());
    // This get() is separate from the call on displayModeProjectsDelegate above. Whether the two
    // return the same object depends on how that binding is scoped. It runs last, after the base
    // delegate is in place.
    injectModeProjectsDelegate(instance, activityModeProjectsDelegate.get());
  }

  /**
   * Assigns the field directly, so GameActivity.viewModel must remain non-private and visible from
   * this package. A null instance throws NullPointerException, which holds for every setter below.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameActivity.viewModel")
  public static void injectViewModel(GameActivity instance, GameActivityModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Stores the Lazy itself rather than a GameHelper, so code in the activity reaches the helper
   * through gameHelper.get(). The first call builds it, and later calls return that instance.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameActivity.gameHelper")
  public static void injectGameHelper(GameActivity instance, Lazy<GameHelper> gameHelper) {
    instance.gameHelper = gameHelper;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameActivity.schedulerEventLiveGame")
  public static void injectSchedulerEventLiveGame(GameActivity instance,
      SchedulerEventLiveGame schedulerEventLiveGame) {
    instance.schedulerEventLiveGame = schedulerEventLiveGame;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameActivity.screenManager")
  public static void injectScreenManager(GameActivity instance, ScreenManager screenManager) {
    instance.screenManager = screenManager;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameActivity.gameActivityCache")
  public static void injectGameActivityCache(GameActivity instance,
      GameActivityCache gameActivityCache) {
    instance.gameActivityCache = gameActivityCache;
  }

  /**
   * The value comes from the dataStorageRepository provider but is written to the field named
   * repository. The annotation string and the assignment must name the same field.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameActivity.repository")
  public static void injectRepository(GameActivity instance,
      DataStorageRepository repository) {
    instance.repository = repository;
  }

  /**
   * Fills GameActivity.modeProjectsDelegate from activityModeProjectsDelegate, not from the
   * provider handed to the base-class injector.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameActivity.modeProjectsDelegate")
  public static void injectModeProjectsDelegate(GameActivity instance,
      DisplayModeProjectsDelegate modeProjectsDelegate) {
    instance.modeProjectsDelegate = modeProjectsDelegate;
  }
}
