/*
 * Fills PushPromptActivity's injected fields from Dagger providers. The instance holds one
 * provider per dependency. injectMembers passes each value to BaseActivity_MembersInjector's
 * static setters and sets the activity's own displayModeProjectsDelegate last. Most dependencies
 * are wrapped with DoubleCheck.lazy, so each is created on first use. GlobalHelper and both
 * DisplayModeProjectsDelegate values are fetched right away during injection.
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

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class PushPromptActivity_MembersInjector implements MembersInjector<PushPromptActivity> {
  private final Provider<GlobalHelper> globalHelperProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<LobbyHelper> lobbyHelperProvider;

  private final Provider<DeepLinksHelper> deepLinksHelperProvider;

  private final Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  private final Provider<GATracker> gaTrackerProvider;

  private final Provider<WebViewHelper> webViewHelperProvider;

  private final Provider<NotificationsHelper> notificationsHelperProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Two providers share the DisplayModeProjectsDelegate type. This one feeds BaseActivity's
   * modeProjectsDelegate, and the next one feeds PushPromptActivity's own field. Whether they
   * return the same object depends on how the binding is scoped.
   */
  private final Provider<DisplayModeProjectsDelegate> modeProjectsDelegateProvider;

  private final Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  /**
   * Only stores the providers. Nothing is resolved until injectMembers runs.
   */
  public PushPromptActivity_MembersInjector(Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider, Provider<WebViewHelper> webViewHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayModeProjectsDelegate> modeProjectsDelegateProvider,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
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
    this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
  }

  /**
   * Static factory taking its arguments in the same order as the constructor.
   */
  public static MembersInjector<PushPromptActivity> create(
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider, Provider<WebViewHelper> webViewHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayModeProjectsDelegate> modeProjectsDelegateProvider,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider) {
    return new PushPromptActivity_MembersInjector(globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, deepLinksHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, webViewHelperProvider, notificationsHelperProvider, dateFormatterProvider, modeProjectsDelegateProvider, displayModeProjectsDelegateProvider);
  }

  @Override
  public void injectMembers(PushPromptActivity instance) {
    // get() is called here, so GlobalHelper is resolved at injection time.
    BaseActivity_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls get at most once and caches the
    // result.
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatterProvider));
    // Unlike the lazy fields above, this delegate is obtained eagerly.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, modeProjectsDelegateProvider.get());
    // Runs after the BaseActivity setters, so the superclass fields are set before the subclass
    // field.
    injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
  }

  /**
   * Records the fully qualified name of the field this method writes.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.PushPromptActivity.displayModeProjectsDelegate")
  public static void injectDisplayModeProjectsDelegate(PushPromptActivity instance,
      DisplayModeProjectsDelegate displayModeProjectsDelegate) {
    // Direct assignment works because the field is not private and this class is in the same
    // package.
    instance.displayModeProjectsDelegate = displayModeProjectsDelegate;
  }
}
