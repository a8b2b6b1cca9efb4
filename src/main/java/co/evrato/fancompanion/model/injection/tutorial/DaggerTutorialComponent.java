/*
 * Wires the tutorial screen's dependencies on top of a CoreComponent. Most bindings come straight
 * from a CoreComponent getter, wrapped in a small nested Provider class that rejects null. The
 * display-mode delegate, the tutorial view model, the view-model class map and the
 * ViewModelsFactory are built here from those providers. The constructor runs initialize once,
 * which creates the providers in dependency order; inject then fills a TutorialActivity's
 * base-activity fields and hands it the shared view-model factory. Callers normally go through
 * Builder, which insists on a non-null CoreComponent before build.
 */
package co.evrato.fancompanion.model.injection.tutorial;

import androidx.lifecycle.ViewModel;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory;
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory_Factory;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;
import co.evrato.fancompanion.ui.TutorialActivity;
import co.evrato.fancompanion.ui.TutorialActivity_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;
import co.evrato.fancompanion.viewmodels.tutorial.TutorialViewModel;
import co.evrato.fancompanion.viewmodels.tutorial.TutorialViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerTutorialComponent implements TutorialComponent {
  /**
   * Kept after construction because injectTutorialActivity reads the global helper from it
   * directly on every injection, not through a provider.
   */
  public final CoreComponent coreComponent;

  /**
   * Assigned last in initialize; it wraps the map below in SingleCheck, so all activities injected
   * by one component share one ViewModelsFactory.
   */
  public Provider<ViewModelsFactory> viewModelsFactoryProvider;

  /**
   * Holds exactly one entry, keyed by TutorialViewModel.class, so this map can supply no other
   * view-model class.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelClassProviderMap;

  /**
   * Unscoped: each get builds a new TutorialViewModel from the current results of the three
   * UI-part providers.
   */
  public Provider<TutorialViewModel> tutorialViewModelProvider;

  public Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider;

  public Provider<CustomTextViewsFactory> customTextViewsFactoryProvider;

  /**
   * Like the other core-backed providers, this one adds no caching here; each get calls the
   * CoreComponent getter again, so any sharing is up to the core side.
   */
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
   * Wrapped in SingleCheck, so once created, every activity injected by this component receives
   * the same DisplayModeProjectsDelegate.
   */
  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  /**
   * Filled from the core's tutorial how-to-play button parameters, not from a general button
   * binding.
   */
  public Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Public, so it skips the Builder's null check; with a null core, construction still succeeds,
   * and the first provider get or injection fails with a NullPointerException.
   */
  public DaggerTutorialComponent(CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(coreComponentParam);
  }

  /**
   * Only provider objects are built here; nothing is resolved yet. Order matters because each
   * factory call reads the fields at that moment: androidResourceManagerProvider must be set
   * before the delegate factory, the three UI providers before TutorialViewModel_Factory, and the
   * map before ViewModelsFactory_Factory, or those factories would capture null providers.
   */
  public final void initialize(final CoreComponent coreComponentParam) {
    this.trackingServiceProvider = new TrackingServiceProvider(coreComponentParam);
    this.lobbyHelperProvider = new LobbyHelperProvider(coreComponentParam);
    this.deepLinksHelperProvider = new DeepLinksHelperProvider(coreComponentParam);
    this.adjustAnalyticsHelperProvider = new AdjustAnalyticsHelperProvider(coreComponentParam);
    this.gaTrackerProvider = new GATrackerProvider(coreComponentParam);
    this.webViewHelperProvider = new WebViewHelperProvider(coreComponentParam);
    this.notificationsHelperProvider = new NotificationsHelperProvider(coreComponentParam);
    this.dateFormatterProvider = new DateFormatterProvider(coreComponentParam);
    this.androidResourceManagerProvider = new AndroidResourceManagerProvider(coreComponentParam);
    // SingleCheck keeps the first result it produces, without the locking that DoubleCheck uses.
    this.displayModeProjectsDelegateProvider =
        SingleCheck.provider(
            DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    this.customBackgroundImagesFactoryProvider =
        new CustomBackgroundImagesFactoryProvider(coreComponentParam);
    this.customTextViewsFactoryProvider = new CustomTextViewsFactoryProvider(coreComponentParam);
    this.customMaterialButtonParametersProvider =
        new TutorialHowToPlayButtonParamsProvider(coreComponentParam);
    this.tutorialViewModelProvider =
        TutorialViewModel_Factory.create(
            customBackgroundImagesFactoryProvider,
            customTextViewsFactoryProvider,
            customMaterialButtonParametersProvider);
    // builder(1) sizes the map for its single entry; the raw Provider cast is needed because the
    // map's values are Provider<ViewModel> while the field is Provider<TutorialViewModel>.
    this.viewModelClassProviderMap =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
            .put(TutorialViewModel.class, (Provider) tutorialViewModelProvider)
            .build();
    this.viewModelsFactoryProvider =
        SingleCheck.provider(ViewModelsFactory_Factory.create(viewModelClassProviderMap));
  }

  @Override
  public void inject(TutorialActivity activity) {
    // The instance returned by injectTutorialActivity is dropped; the activity itself was filled
    // in place.
    injectTutorialActivity(activity);
  }

  /**
   * The global helper is fetched and checked at once, so a null from the core throws with the
   * given message before any other field is set. The core-backed helpers are handed over as
   * DoubleCheck.lazy wrappers, which call the core only when the activity first asks and then
   * cache that value. A new Lazy is made per injection, so two activities never share one cache.
   */
  public final TutorialActivity injectTutorialActivity(TutorialActivity instance) {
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
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(
        instance, DoubleCheck.lazy(webViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(
        instance, DoubleCheck.lazy(notificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(
        instance, DoubleCheck.lazy(dateFormatterProvider));
    // Unlike the lazy fields above, the delegate and the view-model factory are resolved now, and
    // both are the component-wide single instances.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(
        instance, displayModeProjectsDelegateProvider.get());
    TutorialActivity_MembersInjector.injectViewModelFactory(
        instance, viewModelsFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the one required dependency; build can be called again and yields a new component
   * each time.
   */
  public static final class Builder {
    public CoreComponent coreComponent;

    public Builder coreComponent(CoreComponent coreComponent) {
      // Rejects null right away, so a missing core shows up at this setter, not later at build.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public TutorialComponent build() {
      // Throws IllegalStateException naming CoreComponent when the setter was never called.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerTutorialComponent(coreComponent);
    }
  }

  /**
   * Turns one CoreComponent getter into a Provider; a null result throws NullPointerException at
   * get time with the message shown. The nested providers that follow use the same pattern, each
   * with its own getter.
   */
  public static class AdjustAnalyticsHelperProvider implements Provider<AdjustAnalyticsHelper> {
    public final CoreComponent coreComponent;

    public AdjustAnalyticsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AdjustAnalyticsHelper get() {
      return Preconditions.checkNotNull(
          coreComponent.getAdjustAnalyticsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AndroidResourceManagerProvider implements Provider<AndroidResourceManager> {
    public final CoreComponent coreComponent;

    public AndroidResourceManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceManager get() {
      return Preconditions.checkNotNull(
          coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CustomBackgroundImagesFactoryProvider
      implements Provider<CustomBackgroundImagesFactory> {
    public final CoreComponent coreComponent;

    public CustomBackgroundImagesFactoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomBackgroundImagesFactory get() {
      return Preconditions.checkNotNull(
          coreComponent.getCustomBackgroundImagesFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class CustomTextViewsFactoryProvider implements Provider<CustomTextViewsFactory> {
    public final CoreComponent coreComponent;

    public CustomTextViewsFactoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomTextViewsFactory get() {
      return Preconditions.checkNotNull(
          coreComponent.getCustomTextViewsFactory(), "Cannot return null from a non-@Nullable component method");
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
          coreComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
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
          coreComponent.getDeepLinksHelper(), "Cannot return null from a non-@Nullable component method");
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
          coreComponent.getGATracker(), "Cannot return null from a non-@Nullable component method");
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
          coreComponent.getLobbyHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
    public final CoreComponent coreComponent;

    public NotificationsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(
          coreComponent.getNotificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class TrackingServiceProvider implements Provider<TrackingService> {
    public final CoreComponent coreComponent;

    public TrackingServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingService get() {
      return Preconditions.checkNotNull(
          coreComponent.getTrackingService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Supplies the core's tutorial how-to-play parameters as the CustomMaterialButtonParameters
   * binding, which initialize passes as the third provider to TutorialViewModel_Factory.create.
   */
  public static class TutorialHowToPlayButtonParamsProvider
      implements Provider<CustomMaterialButtonParameters> {
    public final CoreComponent coreComponent;

    public TutorialHowToPlayButtonParamsProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomMaterialButtonParameters get() {
      return Preconditions.checkNotNull(
          coreComponent.getTutorialHowToPlayButtonParams(), "Cannot return null from a non-@Nullable component method");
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
          coreComponent.getWebViewHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
