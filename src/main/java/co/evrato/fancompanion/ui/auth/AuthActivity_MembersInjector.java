/*
 * Fills the ten injectable fields that AuthActivity inherits from its base activity, all through
 * BaseActivity_MembersInjector. create stores one provider per field, and injectMembers later
 * resolves them. GlobalHelper and DisplayModeProjectsDelegate are fetched at once. The other eight
 * are wrapped with DoubleCheck.lazy, so tracking, lobby, deep-link, analytics, web-view,
 * notification and date-formatting objects are built only on first use. AuthActivity declares no
 * injectable field of its own, so no subclass setter is called.
 */
package co.evrato.fancompanion.ui.auth;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * Each provider is only stored here. Nothing is resolved until injectMembers runs, so building
   * the injector creates no dependencies.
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
   * The argument order matches the order that create passes. Each parameter type is distinct, so a
   * mismatch would not compile.
   */
  public AuthActivity_MembersInjector(Provider<GlobalHelper> globalHelperProvider,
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
   * create is a static factory that returns a fresh injector each time and adds nothing to the
   * constructor.
   */
  public static MembersInjector<AuthActivity> create(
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
    return new AuthActivity_MembersInjector(globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, deepLinksHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, webViewHelperProvider, notificationsHelperProvider, dateFormatterProvider, modeProjectsDelegateProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    // GlobalHelper is resolved eagerly because AuthActivity.onCreate calls isTablet and
    // getStatusBarHeight on it straight away.
    BaseActivity_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // DoubleCheck.lazy calls the provider at most once and caches the instance for every later get
    // on that Lazy.
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatterProvider));
    // DisplayModeProjectsDelegate is the only other field fetched eagerly; it is written last.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, modeProjectsDelegateProvider.get());
  }
}
