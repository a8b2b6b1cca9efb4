/*
 * Wires a HomeActivity with its dependencies by pulling shared objects from a CoreComponent and
 * building a few local objects on top of them. The constructor runs initialize once, which fills
 * one Provider field per dependency. Most of these forward to a CoreComponent getter and reject
 * null, while the display-mode, view-model-factory, drawer-menu and deep-link delegates are
 * wrapped in SingleCheck so their first value is cached. inject then copies them into the
 * activity: helpers go in as DoubleCheck lazy wrappers that reach the core component only on first
 * use, and everything else is resolved right away. Builder insists on a non-null CoreComponent
 * before constructing the component.
 */
package co.evrato.fancompanion.model.injection.home;

import androidx.lifecycle.ViewModel;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory;
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory_Factory;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;
import co.evrato.fancompanion.ui.DrawerLayoutMenuDelegate;
import co.evrato.fancompanion.ui.DrawerLayoutMenuDelegate_Factory;
import co.evrato.fancompanion.ui.HomeActivity;
import co.evrato.fancompanion.ui.HomeActivity_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksDelegate;
import co.evrato.fancompanion.util.DeepLinksDelegate_Factory;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;
import co.evrato.fancompanion.viewmodels.home.HomeViewModel;
import co.evrato.fancompanion.viewmodels.home.HomeViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerHomeComponent implements HomeComponent {
  // Kept because injectHomeActivity reads four objects (global helper, live-game scheduler, lobby
  // state delegate, router) straight from the core component at injection time instead of through
  // a Provider field.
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

  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public Provider<CustomTextViewsFactory> customTextViewsFactoryProvider;

  public Provider<HomeViewModel> homeViewModelProvider;

  // Holds exactly one entry, HomeViewModel.class mapped to homeViewModelProvider, and is the only
  // input given to ViewModelsFactory.
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviderMap;

  public Provider<ViewModelsFactory> viewModelsFactoryProvider;

  public Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public Provider<DrawerLayoutMenuDelegate> drawerLayoutMenuDelegateProvider;

  public Provider<DeepLinksDelegate> deepLinksDelegateProvider;

  // Fields are usable only after initialize has run, so initialize is called from the constructor
  // and not left to the caller.
  public DaggerHomeComponent(CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(coreComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters: a provider must be assigned before any factory that takes it is created, since
  // create receives the field's current value. Moving the androidResourceManagerProvider line
  // below the DisplayModeProjectsDelegate line would pass null, and the failure would appear only
  // when the delegate is first requested.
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
    // SingleCheck keeps the first delegate it builds, so every activity injected by this component
    // instance gets the same DisplayModeProjectsDelegate.
    this.displayModeProjectsDelegateProvider = SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    this.customTextViewsFactoryProvider = new CustomTextViewsFactoryProvider(coreComponentParam);
    // Not wrapped in SingleCheck or DoubleCheck here, so any reuse of HomeViewModel instances
    // depends on HomeViewModel_Factory alone.
    this.homeViewModelProvider = HomeViewModel_Factory.create(customTextViewsFactoryProvider);
    // The raw Provider cast is needed because a Provider<HomeViewModel> is not a
    // Provider<ViewModel> under Java generics; builder(1) sizes the map for its single entry.
    this.viewModelProviderMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(HomeViewModel.class, (Provider) homeViewModelProvider).build();
    // Cached like the display-mode delegate, so all HomeActivity instances injected by this
    // component share one ViewModelsFactory.
    this.viewModelsFactoryProvider = SingleCheck.provider(ViewModelsFactory_Factory.create(viewModelProviderMap));
    this.dataStorageRepositoryProvider = new DataStorageRepositoryProvider(coreComponentParam);
    // Depends on DataStorageRepositoryProvider, which reads the repository from the core component
    // each time; SingleCheck makes that happen only while the delegate is first built.
    this.drawerLayoutMenuDelegateProvider = SingleCheck.provider(DrawerLayoutMenuDelegate_Factory.create(dataStorageRepositoryProvider));
    // Uses the plain deepLinksHelperProvider, not a lazy wrapper, so building this delegate calls
    // getDeepLinksHelper on the core component.
    this.deepLinksDelegateProvider = SingleCheck.provider(DeepLinksDelegate_Factory.create(deepLinksHelperProvider));
  }

  @Override
  public void inject(HomeActivity activity) {
    // Delegates to injectHomeActivity and discards the returned instance, which is the same object
    // passed in.
    injectHomeActivity(activity);
  }

  // Base-class fields are set before HomeActivity's own fields. The Lazy-wrapped helpers defer the
  // core getter and its null check until the activity first calls get, so a null there fails at
  // first use rather than here. The four direct core getters and the SingleCheck providers are
  // resolved now, so a null or a failing constructor stops injection with a NullPointerException.
  public final HomeActivity injectHomeActivity(HomeActivity instance) {
    BaseActivity_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatterProvider));
    // Resolved eagerly; the first injection builds the delegate, and later injections through this
    // component reuse the cached one.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    HomeActivity_MembersInjector.injectViewModelFactory(instance, viewModelsFactoryProvider.get());
    HomeActivity_MembersInjector.injectSchedulerEventLiveGame(instance, Preconditions.checkNotNull(coreComponent.getSchedulerEventLiveGame(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectLobbyStateDelegate(instance, Preconditions.checkNotNull(coreComponent.getLobbyStateDelegate(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(coreComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
    HomeActivity_MembersInjector.injectDrawerLayoutMenuDelegate(instance, drawerLayoutMenuDelegateProvider.get());
    HomeActivity_MembersInjector.injectDeepLinksDelegate(instance, deepLinksDelegateProvider.get());
    return instance;
  }

  // Requires exactly one dependency, the CoreComponent, and builds a new DaggerHomeComponent on
  // every build call.
  public static final class Builder {
    public CoreComponent coreComponent;

    public Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // Null is rejected here with a NullPointerException, so a later failure in build can only
      // mean the setter was never called.
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public HomeComponent build() {
      // Throws IllegalStateException when coreComponent was never set, before any provider is
      // created.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerHomeComponent(coreComponent);
    }
  }

  // Holds no cache: each get calls getTrackingService again and throws NullPointerException with
  // the given message if it returns null. The other nested providers in this class follow the same
  // pattern for their own getter.
  public static class TrackingServiceProvider implements Provider<TrackingService> {
    public final CoreComponent coreComponent;

    public TrackingServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingService get() {
      return Preconditions.checkNotNull(coreComponent.getTrackingService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class LobbyHelperProvider implements Provider<LobbyHelper> {
    public final CoreComponent coreComponent;

    public LobbyHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LobbyHelper get() {
      return Preconditions.checkNotNull(coreComponent.getLobbyHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DeepLinksHelperProvider implements Provider<DeepLinksHelper> {
    public final CoreComponent coreComponent;

    public DeepLinksHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DeepLinksHelper get() {
      return Preconditions.checkNotNull(coreComponent.getDeepLinksHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class AdjustAnalyticsHelperProvider implements Provider<AdjustAnalyticsHelper> {
    public final CoreComponent coreComponent;

    public AdjustAnalyticsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AdjustAnalyticsHelper get() {
      return Preconditions.checkNotNull(coreComponent.getAdjustAnalyticsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class GATrackerProvider implements Provider<GATracker> {
    public final CoreComponent coreComponent;

    public GATrackerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public GATracker get() {
      return Preconditions.checkNotNull(coreComponent.getGATracker(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class WebViewHelperProvider implements Provider<WebViewHelper> {
    public final CoreComponent coreComponent;

    public WebViewHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public WebViewHelper get() {
      return Preconditions.checkNotNull(coreComponent.getWebViewHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
    public final CoreComponent coreComponent;

    public NotificationsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationsHelper get() {
      return Preconditions.checkNotNull(coreComponent.getNotificationsHelper(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static class DateFormatterProvider implements Provider<DateFormatter> {
    public final CoreComponent coreComponent;

    public DateFormatterProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DateFormatter get() {
      return Preconditions.checkNotNull(coreComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Its only consumer is the SingleCheck-wrapped DisplayModeProjectsDelegate, so in practice
  // getAndroidResourceManager is reached through this provider while that delegate is being built.
  public static class AndroidResourceManagerProvider implements Provider<AndroidResourceManager> {
    public final CoreComponent coreComponent;

    public AndroidResourceManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceManager get() {
      return Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Feeds HomeViewModel_Factory, so getCustomTextViewsFactory runs whenever that factory builds a
  // view model.
  public static class CustomTextViewsFactoryProvider implements Provider<CustomTextViewsFactory> {
    public final CoreComponent coreComponent;

    public CustomTextViewsFactoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomTextViewsFactory get() {
      return Preconditions.checkNotNull(coreComponent.getCustomTextViewsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Read only when DrawerLayoutMenuDelegate is first built, because the SingleCheck wrapper around
  // that delegate keeps its result.
  public static class DataStorageRepositoryProvider implements Provider<DataStorageRepository> {
    public final CoreComponent coreComponent;

    public DataStorageRepositoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DataStorageRepository get() {
      return Preconditions.checkNotNull(coreComponent.getDataStorageRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
