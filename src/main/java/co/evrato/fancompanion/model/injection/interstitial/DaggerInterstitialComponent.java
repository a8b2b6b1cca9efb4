/*
 * Wires an InterstitialFragment with its dependencies from a CoreComponent and from an
 * InterstitialFragmentModule. initialize builds one Provider per dependency, most forwarding to a
 * CoreComponent getter with a null check. The display-mode delegate is cached with SingleCheck,
 * and the fragment's ViewModelProvider.Factory is cached with DoubleCheck after the module builds
 * it from router, repository, button-parameter and background-image providers.
 * injectInterstitialFragment sets base-fragment fields first, with helpers wrapped as lazy values,
 * and then the view-model factory. Builder creates a default module when none is supplied but
 * requires a CoreComponent.
 */
package co.evrato.fancompanion.model.injection.interstitial;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.navigation.InterstitialFragment;
import co.evrato.fancompanion.ui.navigation.InterstitialFragment_MembersInjector;
import co.evrato.fancompanion.ui.navigation.Router;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerInterstitialComponent implements InterstitialComponent {
  // Kept so injectInterstitialFragment can read the global helper directly from the core component
  // at injection time.
  public final CoreComponent coreComponent;

  public Provider<AndroidResourceManager> androidResourceManagerProvider;

  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public Provider<TrackingService> trackingServiceProvider;

  public Provider<LobbyHelper> lobbyHelperProvider;

  public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public Provider<GATracker> gaTrackerProvider;

  public Provider<NotificationsHelper> notificationsHelperProvider;

  public Provider<Router> routerProvider;

  public Provider<DataStorageRepository> dataStorageRepositoryProvider;

  public Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProvider;

  public Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider;

  // Built by the module rather than by a class constructor, and shared by every fragment this
  // component injects.
  public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  // The module must not be null here; Builder.build guarantees that by creating a default one.
  public DaggerInterstitialComponent(InterstitialFragmentModule interstitialFragmentModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(interstitialFragmentModuleParam, coreComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each provider is assigned before any wrapper that uses it. For example,
  // androidResourceManagerProvider comes before the display-mode delegate, and routerProvider
  // through customBackgroundImagesFactoryProvider come before viewModelFactoryProvider, which
  // would otherwise capture nulls.
  public final void initialize(final InterstitialFragmentModule interstitialFragmentModuleParam,
      final CoreComponent coreComponentParam) {
    this.androidResourceManagerProvider = new AndroidResourceManagerProvider(coreComponentParam);
    // SingleCheck keeps the first delegate, so repeated injections through this component reuse
    // it.
    this.displayModeProjectsDelegateProvider = SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    this.trackingServiceProvider = new TrackingServiceProvider(coreComponentParam);
    this.lobbyHelperProvider = new LobbyHelperProvider(coreComponentParam);
    this.adjustAnalyticsHelperProvider = new AdjustAnalyticsHelperProvider(coreComponentParam);
    this.gaTrackerProvider = new GATrackerProvider(coreComponentParam);
    this.notificationsHelperProvider = new NotificationsHelperProvider(coreComponentParam);
    // These four providers are not injected into the fragment themselves; they exist only as
    // inputs to the module's view-model factory.
    this.routerProvider = new RouterProvider(coreComponentParam);
    this.dataStorageRepositoryProvider = new DataStorageRepositoryProvider(coreComponentParam);
    this.customMaterialButtonParametersProvider = new CustomMaterialButtonParametersProvider(coreComponentParam);
    this.customBackgroundImagesFactoryProvider = new CustomBackgroundImagesFactoryProvider(coreComponentParam);
    // DoubleCheck caches the result with synchronization, so the module method runs at most once
    // per component even if fragments are injected from several threads.
    this.viewModelFactoryProvider = DoubleCheck.provider(InterstitialFragmentModule_BindInterstitialViewModelFactory.create(interstitialFragmentModuleParam, routerProvider, dataStorageRepositoryProvider, customMaterialButtonParametersProvider, customBackgroundImagesFactoryProvider));
  }

  @Override
  public void inject(InterstitialFragment fragment) {
    injectInterstitialFragment(fragment);
  }

  // Unlike the home activity, the display-mode delegate is resolved first, so a failure while
  // building it stops injection before any other field is set. Lazy helpers defer their core
  // getter and null check to first use.
  public final InterstitialFragment injectInterstitialFragment(InterstitialFragment instance) {
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    // The first call here makes the module build the factory, which pulls the router, repository,
    // button parameters and background images from the core component.
    InterstitialFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  // The module is optional and the core component is mandatory; each setter rejects null
  // immediately.
  public static final class Builder {
    public InterstitialFragmentModule interstitialFragmentModule;

    public CoreComponent coreComponent;

    public Builder() {
    }

    public Builder interstitialFragmentModule(InterstitialFragmentModule interstitialFragmentModule) {
      this.interstitialFragmentModule = Preconditions.checkNotNull(interstitialFragmentModule);
      return this;
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public InterstitialComponent build() {
      // A missing module is replaced by a freshly constructed one, so callers need to set it only
      // when they want their own instance.
      if (interstitialFragmentModule == null) {
        this.interstitialFragmentModule = new InterstitialFragmentModule();
      }
      // Throws IllegalStateException if coreComponent was never set; the default module has
      // already been created by then.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerInterstitialComponent(interstitialFragmentModule, coreComponent);
    }
  }

  // Each nested provider here calls its core getter on every get and converts a null result into a
  // NullPointerException with the given message.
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

  // Read only when the cached view-model factory is first built, not on each fragment injection.
  public static class RouterProvider implements Provider<Router> {
    public final CoreComponent coreComponent;

    public RouterProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Router get() {
      return Preconditions.checkNotNull(coreComponent.getRouter(), "Cannot return null from a non-@Nullable component method");
    }
  }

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

  // Reads getInterstitialButtonParams, a getter whose name differs from the provided type, so
  // renaming either side must keep this mapping.
  public static class CustomMaterialButtonParametersProvider implements Provider<CustomMaterialButtonParameters> {
    public final CoreComponent coreComponent;

    public CustomMaterialButtonParametersProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomMaterialButtonParameters get() {
      return Preconditions.checkNotNull(coreComponent.getInterstitialButtonParams(), "Cannot return null from a non-@Nullable component method");
    }
  }

  // Like the router and button-parameter providers, this is consulted only during the single build
  // of the view-model factory.
  public static class CustomBackgroundImagesFactoryProvider implements Provider<CustomBackgroundImagesFactory> {
    public final CoreComponent coreComponent;

    public CustomBackgroundImagesFactoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomBackgroundImagesFactory get() {
      return Preconditions.checkNotNull(coreComponent.getCustomBackgroundImagesFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
