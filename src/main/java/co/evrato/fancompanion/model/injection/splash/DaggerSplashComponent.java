/*
 * Wires the dependencies of the splash activity. A Builder takes an optional SplashModule and a
 * required CoreComponent, and initialize builds every Provider once in the constructor; inject
 * then fills a SplashActivity. Helpers come from CoreComponent through uncached wrapper providers
 * and reach the activity mostly as Lazy values. The display-mode delegate and the view-model
 * factory are cached per component. The view-model factory comes from the module and needs only
 * the data storage repository.
 */
package co.evrato.fancompanion.model.injection.splash;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.ui.SplashActivity;
import co.evrato.fancompanion.ui.SplashActivity_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerSplashComponent implements SplashComponent {
  /**
   * Read directly in injectActivity for the global helper, which is fetched eagerly on each
   * injection.
   */
  public final CoreComponent coreComponent;

  public Provider<TrackingService> trackingServiceProvider;

  public Provider<LobbyHelper> lobbyHelperProvider;

  public Provider<DeepLinksHelper> deepLinksHelperProvider;

  public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public Provider<GATracker> gaTrackerProvider;

  public Provider<WebViewHelper> webViewHelperProvider;

  public Provider<NotificationsHelper> notificationsHelperProvider;

  public Provider<DateFormatter> dateFormatterProvider;

  public Provider<AndroidResourceManager> androidResourceManagerProvider;

  /**
   * SingleCheck keeps the first delegate it builds, so activities injected by one component share
   * it; without a lock, concurrent first calls may create more than one.
   */
  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  /**
   * Used only to feed the view-model factory.
   */
  public Provider<DataStorageRepository> dataStorageRepositoryProvider;

  /**
   * DoubleCheck makes every activity injected by one component share one factory, built with the
   * first DataStorageRepository fetched.
   */
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * The core component is saved first so that injectActivity can use it; initialize then captures
   * the same reference in each wrapper provider.
   */
  public DaggerSplashComponent(
      SplashModule splashModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(splashModuleParam, coreComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds wrappers without fetching anything. The resource manager provider must exist before the
   * display-mode factory, and the data storage provider before the view-model factory, because
   * create captures the field values at that moment; assigned later, they would be null.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final SplashModule splashModuleParam,
      final CoreComponent coreComponentParam) {
    this.trackingServiceProvider = new TrackingServiceProvider(coreComponentParam);
    this.lobbyHelperProvider = new LobbyHelperProvider(coreComponentParam);
    this.deepLinksHelperProvider = new DeepLinksHelperProvider(coreComponentParam);
    this.adjustAnalyticsHelperProvider = new AdjustAnalyticsHelperProvider(coreComponentParam);
    this.gaTrackerProvider = new GATrackerProvider(coreComponentParam);
    this.webViewHelperProvider = new WebViewHelperProvider(coreComponentParam);
    this.notificationsHelperProvider = new NotificationsHelperProvider(coreComponentParam);
    this.dateFormatterProvider = new DateFormatterProvider(coreComponentParam);
    this.androidResourceManagerProvider =
        new AndroidResourceManagerProvider(coreComponentParam);
    this.displayModeProjectsDelegateProvider =
        SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    this.dataStorageRepositoryProvider =
        new DataStorageRepositoryProvider(coreComponentParam);
    this.viewModelFactoryProvider =
        DoubleCheck.provider(SplashModule_BindSplashViewModelFactoryFactory.create(splashModuleParam, dataStorageRepositoryProvider));
  }

  /**
   * Discards the activity returned by injectActivity.
   */
  @Override
  public void inject(SplashActivity target) {
    injectActivity(target);
  }

  /**
   * Fills the BaseActivity fields, then the SplashActivity view-model factory. The global helper,
   * display-mode delegate and view-model factory are resolved eagerly, so a null in any of them
   * stops injection with NullPointerException. The other seven helpers get a new DoubleCheck.lazy
   * each call, which defers the core component lookup to first use and then caches it for that
   * activity.
   */
  public final SplashActivity injectActivity(SplashActivity instance) {
    // Not wrapped in a Provider: the getter runs on every injection, and a null result throws
    // NullPointerException with this message.
    BaseActivity_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(),
        "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // Handed over as a Lazy like the helpers above it, so the date formatter is fetched only when
    // the activity first reads it.
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatterProvider));
    // On the first injection this creates the delegate from a resource manager fetched from the
    // core component; later injections get the stored one.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    // The first call builds the factory through the module from a fresh DataStorageRepository;
    // later calls return it unchanged.
    SplashActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  /**
   * Requires the core component; the module may be left unset.
   */
  public static final class Builder {
    public SplashModule splashModule;

    public CoreComponent coreComponent;

    public Builder() {
    }

    /**
     * A null module is replaced with a new SplashModule, while a missing core component throws
     * IllegalStateException naming CoreComponent. Every build yields a separate component with its
     * own cached delegate and factory.
     */
    public SplashComponent build() {
      if (splashModule == null) {
        this.splashModule = new SplashModule();
      }
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerSplashComponent(splashModule, coreComponent);
    }

    /**
     * Null is refused here with NullPointerException, so the default module is used only when this
     * setter is never called.
     */
    public Builder splashModule(SplashModule splashModule) {
      this.splashModule = Preconditions.checkNotNull(splashModule);
      return this;
    }

    /**
     * A null argument throws NullPointerException at once, before build is reached.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }

  /**
   * Calls the core component getter on every get and stores nothing; a null result throws
   * NullPointerException. The wrapper classes after it repeat this for their own getters.
   */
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

  public static class DeepLinksHelperProvider implements Provider<DeepLinksHelper> {
    public final CoreComponent coreComponent;

    public DeepLinksHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DeepLinksHelper get() {
      return Preconditions.checkNotNull(coreComponent.getDeepLinksHelper(),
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

  public static class WebViewHelperProvider implements Provider<WebViewHelper> {
    public final CoreComponent coreComponent;

    public WebViewHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public WebViewHelper get() {
      return Preconditions.checkNotNull(coreComponent.getWebViewHelper(),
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

  public static class DateFormatterProvider implements Provider<DateFormatter> {
    public final CoreComponent coreComponent;

    public DateFormatterProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DateFormatter get() {
      return Preconditions.checkNotNull(coreComponent.getDateFormatter(),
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
}
