/*
 * Fills the injectable fields of a GameOnDemandActivity from twelve Dagger providers.
 * injectMembers sets the ten base-activity fields through BaseActivity_MembersInjector and then
 * the activity's own two fields. Only the global helper and the display-mode delegate are resolved
 * during injection. Every other dependency, including the sound pool and on-demand events
 * delegates, reaches the activity as a Lazy holder that builds its value on the first get() and
 * returns that same value afterwards.
 */
package co.evrato.fancompanion.ui.game;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GameOnDemandActivity_MembersInjector implements MembersInjector<GameOnDemandActivity> {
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

  /**
   * This provider ends up in the field soundPoolModel, not in a field named after the delegate.
   */
  public final Provider<SoundPoolDelegate> soundPoolDelegate;

  public final Provider<OnDemandEventsDelegate> onDemandEventsDelegate;

  /**
   * Only stores the twelve providers. Nothing is resolved until injectMembers runs, so a binding
   * that fails surfaces then or at first use, never here.
   */
  public GameOnDemandActivity_MembersInjector(Provider<GlobalHelper> globalHelper,
      Provider<TrackingService> trackingService, Provider<LobbyHelper> lobbyHelper,
      Provider<DeepLinksHelper> deepLinksHelper, Provider<AdjustAnalyticsHelper> adjustAnalyticsHelper,
      Provider<GATracker> gaTracker, Provider<WebViewHelper> webViewHelper,
      Provider<NotificationsHelper> notificationsHelper, Provider<DateFormatter> dateFormatter,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegate,
      Provider<SoundPoolDelegate> soundPoolDelegate,
      Provider<OnDemandEventsDelegate> onDemandEventsDelegate) {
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
    this.soundPoolDelegate = soundPoolDelegate;
    this.onDemandEventsDelegate = onDemandEventsDelegate;
  }

  /**
   * Same twelve providers in the same order as the constructor. Each parameter type here is
   * distinct, so a misplaced argument fails to compile.
   */
  public static MembersInjector<GameOnDemandActivity> create(
      Provider<GlobalHelper> globalHelper, Provider<TrackingService> trackingService,
      Provider<LobbyHelper> lobbyHelper, Provider<DeepLinksHelper> deepLinksHelper,
      Provider<AdjustAnalyticsHelper> adjustAnalyticsHelper, Provider<GATracker> gaTracker,
      Provider<WebViewHelper> webViewHelper, Provider<NotificationsHelper> notificationsHelper,
      Provider<DateFormatter> dateFormatter,
      Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegate,
      Provider<SoundPoolDelegate> soundPoolDelegate,
      Provider<OnDemandEventsDelegate> onDemandEventsDelegate) {
    return new GameOnDemandActivity_MembersInjector(globalHelper, trackingService, lobbyHelper, deepLinksHelper, adjustAnalyticsHelper, gaTracker, webViewHelper, notificationsHelper, dateFormatter, displayModeProjectsDelegate, soundPoolDelegate, onDemandEventsDelegate);
  }

  @Override
  public void injectMembers(GameOnDemandActivity instance) {
    // Base fields are set before the activity's own ones. The global helper is resolved now, and a
    // throw from it stops injection before any other field is set.
    BaseActivity_MembersInjector.injectGlobalHelper(instance, globalHelper.get());
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingService));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelper));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelper));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelper));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTracker));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelper));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelper));
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatter));
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, displayModeProjectsDelegate.get());
    // Both of the activity's own fields are lazy, so neither delegate is created during injection.
    // A failure while building either one appears at the activity's first get() on that field
    // instead.
    injectSoundPoolModel(instance, DoubleCheck.lazy(soundPoolDelegate));
    injectOnDemandEventsDelegate(instance, DoubleCheck.lazy(onDemandEventsDelegate));
  }

  /**
   * Takes the Lazy wrapper rather than a SoundPoolDelegate, so a caller using this setter directly
   * must pass a Lazy, for example DoubleCheck.lazy(provider). The field must stay visible from
   * this package.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameOnDemandActivity.soundPoolModel")
  public static void injectSoundPoolModel(GameOnDemandActivity instance,
      Lazy<SoundPoolDelegate> soundPoolModel) {
    instance.soundPoolModel = soundPoolModel;
  }

  /**
   * Like the setter above, it stores the Lazy holder as given. Every get() on the same holder
   * returns the one delegate built on first use.
   */
  @InjectedFieldSignature("co.evrato.fancompanion.ui.game.GameOnDemandActivity.onDemandEventsDelegate")
  public static void injectOnDemandEventsDelegate(GameOnDemandActivity instance,
      Lazy<OnDemandEventsDelegate> onDemandEventsDelegate) {
    instance.onDemandEventsDelegate = onDemandEventsDelegate;
  }
}
