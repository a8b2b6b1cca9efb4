/*
 * Fills the dependency fields of a BaseActivity from ten javax.inject Providers held since
 * construction. injectMembers resolves globalHelper and modeProjectsDelegate at once through
 * get(). It wraps each of the other eight providers in a Dagger Lazy, so those objects are only
 * obtained when the activity first asks for them. Each per-field static method writes one field
 * directly, so the target fields must be visible to this package, and each can be called alone for
 * a single field. Injection must happen before the activity reads any of these fields;
 * AvatarsActivity, for one, reads globalHelper inside onCreate right after super.onCreate.
 */
package co.evrato.fancompanion.ui;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Keeps only the providers and no per-activity state, so one injector can serve many activities.
 */
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * Providers are stored unchanged and nothing here checks them for null. A null one fails only
   * when injectMembers reaches it.
   */
  public final Provider<GlobalHelper> globalHelperProvider;

  public final Provider<TrackingService> trackingServiceProvider;

  public final Provider<LobbyHelper> lobbyHelperProvider;

  public final Provider<DeepLinksHelper> deepLinksHelperProvider;

  public final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public final Provider<GATracker> gaTrackerProvider;

  public final Provider<WebViewHelper> webViewHelperProvider;

  public final Provider<NotificationsHelper> notificationsHelperProvider;

  public final Provider<DateFormatter> dateFormatterProvider;

  public final Provider<DisplayModeProjectsDelegate> modeProjectsDelegateProvider;

  /**
   * Argument order matters: each parameter is stored in the field of the same name, and create
   * passes its arguments through in the same order.
   */
  public BaseActivity_MembersInjector(Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<WebViewHelper> webViewHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayModeProjectsDelegate> modeProjectsDelegateProvider) {
    this.globalHelperProvider = globalHelperProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.lobbyHelperProvider = lobbyHelperProvider;
    this.deepLinksHelperProvider = deepLinksHelperProvider;
    this.adjustAnalyticsHelperProvider = adjustAnalyticsHelperProvider;
    this.gaTrackerProvider = gaTrackerProvider;
    this.webViewHelperProvider = webViewHelperProvider;
    this.notificationsHelperProvider = notificationsHelperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.modeProjectsDelegateProvider = modeProjectsDelegateProvider;
  }

  /**
   * A static factory returning the interface type. It does nothing beyond calling the constructor.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<WebViewHelper> webViewHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayModeProjectsDelegate> modeProjectsDelegateProvider) {
    return new BaseActivity_MembersInjector(globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, deepLinksHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, webViewHelperProvider, notificationsHelperProvider, dateFormatterProvider, modeProjectsDelegateProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Eager: get() runs now, so building the GlobalHelper happens while the activity is being
    // injected.
    injectGlobalHelper(instance, globalHelperProvider.get());
    // DoubleCheck.lazy gives a Lazy that calls the provider on its first get() and returns that
    // same object afterwards, with a check so two threads cannot both create it. A new Lazy is
    // made for every injected activity, so the cache lasts only as long as that activity.
    injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelperProvider));
    injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelperProvider));
    injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // Unlike the others in this group, this field keeps the plain name dateFormatter even though
    // it holds a Lazy, so callers must call get() on it.
    injectDateFormatter(instance, DoubleCheck.lazy(dateFormatterProvider));
    // The second eager field, set last. applyMillionaireTheme in AvatarsActivity calls
    // getCurrentProject on it directly.
    injectModeProjectsDelegate(instance, modeProjectsDelegateProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes; each method carries one.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.globalHelper")
  public static void injectGlobalHelper(BaseActivity instance, GlobalHelper globalHelper) {
    // A plain field write with no null check, so a null from the provider is stored as is.
    instance.globalHelper = globalHelper;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.trackingServiceGet")
  public static void injectTrackingServiceGet(BaseActivity instance,
      Lazy<TrackingService> trackingServiceGet) {
    // Stores the wrapper, not a TrackingService. No TrackingService is obtained until something
    // calls get() on it.
    instance.trackingServiceGet = trackingServiceGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.lobbyHelperGet")
  public static void injectLobbyHelperGet(BaseActivity instance, Lazy<LobbyHelper> lobbyHelperGet) {
    instance.lobbyHelperGet = lobbyHelperGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.deepLinksHelperGet")
  public static void injectDeepLinksHelperGet(BaseActivity instance,
      Lazy<DeepLinksHelper> deepLinksHelperGet) {
    instance.deepLinksHelperGet = deepLinksHelperGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.adjustAnalyticsHelperGet")
  public static void injectAdjustAnalyticsHelperGet(BaseActivity instance,
      Lazy<AdjustAnalyticsHelper> adjustAnalyticsHelperGet) {
    instance.adjustAnalyticsHelperGet = adjustAnalyticsHelperGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.gATrackerGet")
  public static void injectGATrackerGet(BaseActivity instance, Lazy<GATracker> gATrackerGet) {
    instance.gATrackerGet = gATrackerGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.webViewHelperGet")
  public static void injectWebViewHelperGet(BaseActivity instance,
      Lazy<WebViewHelper> webViewHelperGet) {
    instance.webViewHelperGet = webViewHelperGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.notificationsHelperGet")
  public static void injectNotificationsHelperGet(BaseActivity instance,
      Lazy<NotificationsHelper> notificationsHelperGet) {
    instance.notificationsHelperGet = notificationsHelperGet;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.dateFormatter")
  public static void injectDateFormatter(BaseActivity instance,
      Lazy<DateFormatter> dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  @InjectedFieldSignature("co.evrato.fancompanion.ui.BaseActivity.modeProjectsDelegate")
  public static void injectModeProjectsDelegate(BaseActivity instance,
      DisplayModeProjectsDelegate modeProjectsDelegate) {
    instance.modeProjectsDelegate = modeProjectsDelegate;
  }
}
