/*
 * Fills the injectable fields of a TutorialActivity from eleven Dagger providers. create builds an
 * injector that holds the providers, and injectMembers then writes the fields one after another.
 * Ten of those fields belong to the base activity and are set through
 * BaseActivity_MembersInjector; the view-model factory belongs to TutorialActivity itself and is
 * set through injectViewModelFactory. GlobalHelper, DisplayModeProjectsDelegate and the factory
 * are fetched at once. The other eight are wrapped with DoubleCheck.lazy, so each of those objects
 * is built only when the activity first asks for it.
 */
package co.evrato.fancompanion.ui;

import androidx.lifecycle.ViewModelProvider;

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

public final class TutorialActivity_MembersInjector implements MembersInjector<TutorialActivity> {
  /**
   * The providers are only stored here and nothing is fetched from them. Building the injector
   * therefore creates no dependencies; all resolution waits for injectMembers.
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

  public final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The constructor takes its arguments in the same order that create passes them. Every parameter
   * has a distinct type, so a swap would fail to compile rather than mix up fields silently.
   */
  public TutorialActivity_MembersInjector(Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<WebViewHelper> webViewHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayModeProjectsDelegate> modeProjectsDelegateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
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
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * create is a static factory that returns a new injector on each call. It adds nothing to the
   * constructor but lets callers hold the result as a plain MembersInjector.
   */
  public static MembersInjector<TutorialActivity> create(
      Provider<GlobalHelper> globalHelperProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<LobbyHelper> lobbyHelperProvider,
      Provider<DeepLinksHelper> deepLinksHelperProvider,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
      Provider<GATracker> gaTrackerProvider,
      Provider<WebViewHelper> webViewHelperProvider,
      Provider<NotificationsHelper> notificationsHelperProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<DisplayModeProjectsDelegate> modeProjectsDelegateProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new TutorialActivity_MembersInjector(globalHelperProvider, trackingServiceProvider, lobbyHelperProvider, deepLinksHelperProvider, adjustAnalyticsHelperProvider, gaTrackerProvider, webViewHelperProvider, notificationsHelperProvider, dateFormatterProvider, modeProjectsDelegateProvider, viewModelFactoryProvider);
  }

  /**
   * This setter is static so other code can set this one field without building a whole injector.
   * The annotation names the exact field it writes.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.TutorialActivity.viewModelFactory")
  public static void injectViewModelFactory(TutorialActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @Override
  public void injectMembers(TutorialActivity instance) {
    // GlobalHelper is resolved right away, so it is usable as soon as injection returns, before
    // any lazy field is touched.
    BaseActivity_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result.
    // Every later get on the same Lazy returns that same instance.
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatterProvider));
    // DisplayModeProjectsDelegate is fetched eagerly, like GlobalHelper, rather than wrapped in a
    // Lazy.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, modeProjectsDelegateProvider.get());
    // The subclass field is written last, after every base-class field, so the base fields are
    // already set when the factory is assigned.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
