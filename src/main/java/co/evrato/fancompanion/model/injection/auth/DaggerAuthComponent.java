/*
 * Supplies the sign-in activity and its three fragments with their dependencies, taking every
 * shared object from a CoreComponent. The constructor runs initialize once, which builds a fixed
 * graph of Provider objects. Most of those providers just call a CoreComponent getter and reject a
 * null result. The display-mode delegate and the view-model factory are cached so that one
 * component instance hands out a single object of each. The three view-model providers go into a
 * class-keyed map that backs ViewModelsFactory, and each inject method fills a screen's fields
 * through the members-injector helpers, mostly as lazy handles that reach CoreComponent only on
 * first use.
 */
package co.evrato.fancompanion.model.injection.auth;

import androidx.lifecycle.ViewModel;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory;
import co.evrato.fancompanion.model.injection.core.ViewModelsFactory_Factory;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;
import co.evrato.fancompanion.ui.auth.AuthActivity;
import co.evrato.fancompanion.ui.auth.AuthPhoneNumberFragment;
import co.evrato.fancompanion.ui.auth.AuthPhoneNumberFragment_MembersInjector;
import co.evrato.fancompanion.ui.auth.AuthSMSCodeFragment;
import co.evrato.fancompanion.ui.auth.AuthSMSCodeFragment_MembersInjector;
import co.evrato.fancompanion.ui.auth.AuthUsernameFragment;
import co.evrato.fancompanion.ui.auth.AuthUsernameFragment_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;
import co.evrato.fancompanion.viewmodels.auth.AuthCodeViewModel;
import co.evrato.fancompanion.viewmodels.auth.AuthCodeViewModel_Factory;
import co.evrato.fancompanion.viewmodels.auth.AuthPhoneNumberViewModel;
import co.evrato.fancompanion.viewmodels.auth.AuthPhoneNumberViewModel_Factory;
import co.evrato.fancompanion.viewmodels.auth.AuthUserNameViewModel;
import co.evrato.fancompanion.viewmodels.auth.AuthUserNameViewModel_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerAuthComponent implements AuthComponent {
  /**
   * This provider and the eight below it, up to androidResourceManagerProvider, are nested
   * forwarding providers that ask CoreComponent again on every get(); any caching comes from
   * CoreComponent itself or from the DoubleCheck.lazy wrapper used at injection time.
   */
  public Provider<TrackingService> trackingServiceProvider;

  public Provider<LobbyHelper> lobbyHelperProvider;

  public Provider<DeepLinksHelper> deepLinksHelperProvider;

  public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

  public Provider<GATracker> gaTrackerProvider;

  public Provider<WebViewHelper> webViewHelperProvider;

  public Provider<NotificationsHelper> notificationsHelperProvider;

  public Provider<co.evrato.fancompanion.util.DateFormatter> dateFormatterProvider;

  public Provider<AndroidResourceManager> androidResourceManagerProvider;

  /**
   * Wrapped in SingleCheck, so the first get() builds the delegate and every later call, from the
   * activity or any fragment injected by this component, receives that same object.
   */
  public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

  public Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider;

  public Provider<CustomCustomEditTextsFactory> customEditTextsFactoryProvider;

  public Provider<CustomTextViewsFactory> customTextViewsFactoryProvider;

  /**
   * Two providers share the CustomMaterialButtonParameters type but read different CoreComponent
   * getters; this one feeds only the phone-number view model, and swapping it with the user-name
   * one would change button parameters silently with no type error.
   */
  public Provider<CustomMaterialButtonParameters> customMaterialButtonUserPhoneParametersProvider;

  /**
   * Unlike the display-mode delegate and ViewModelsFactory, the three view-model providers are not
   * wrapped in SingleCheck here, so their caching is whatever the factory classes themselves do.
   */
  public Provider<AuthPhoneNumberViewModel> authPhoneNumberViewModelProvider;

  /**
   * Counterpart of the phone parameters provider above, handed only to
   * AuthUserNameViewModel_Factory.
   */
  public Provider<CustomMaterialButtonParameters> customMaterialButtonUserNameParametersProvider;

  public Provider<AuthUserNameViewModel> authUserNameViewModelProvider;

  public Provider<AuthCodeViewModel> authCodeViewModelProvider;

  /**
   * Maps each view-model class to the provider that builds it; ViewModelsFactory looks up this
   * map, so a view model missing from it cannot be supplied through this component.
   */
  public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
      viewModelClassProviderMap;

  /**
   * Cached with SingleCheck, so all three fragments get the same factory instance, and through it
   * the same map of view-model providers.
   */
  public Provider<ViewModelsFactory> viewModelsFactoryProvider;

  /**
   * Kept for the direct, eager getter calls in the inject methods, such as the global helper and
   * the resource manager, which bypass the provider fields.
   */
  public final CoreComponent coreComponent;

  /**
   * No null check happens here; the Builder rejects a missing CoreComponent before this runs.
   * Calling the constructor directly with null would only fail later, when a provider first calls
   * a getter.
   */
  public DaggerAuthComponent(CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(coreComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order matters because each factory captures the provider field values at the
   * moment create is called: a field read before it is assigned would be captured as null. For
   * example, displayModeProjectsDelegateProvider reads androidResourceManagerProvider, so that
   * field must be set first. Nothing here calls get(), so CoreComponent is not queried during
   * initialization.
   */
  @SuppressWarnings("unchecked")
  public final void initialize(final CoreComponent coreComponentParam) {
    this.trackingServiceProvider =
        new TrackingServiceProvider(coreComponentParam);
    this.lobbyHelperProvider =
        new LobbyHelperProvider(coreComponentParam);
    this.deepLinksHelperProvider =
        new DeepLinksHelperProvider(coreComponentParam);
    this.adjustAnalyticsHelperProvider =
        new AdjustAnalyticsHelperProvider(coreComponentParam);
    this.gaTrackerProvider =
        new GATrackerProvider(coreComponentParam);
    this.webViewHelperProvider =
        new WebViewHelperProvider(coreComponentParam);
    this.notificationsHelperProvider =
        new NotificationsHelperProvider(coreComponentParam);
    this.dateFormatterProvider =
        new DateFormatterProvider(coreComponentParam);
    this.androidResourceManagerProvider =
        new AndroidResourceManagerProvider(coreComponentParam);
    // The delegate depends only on the resource manager, reached through the forwarding provider
    // assigned just above.
    this.displayModeProjectsDelegateProvider =
        SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
    this.customBackgroundImagesFactoryProvider =
        new CustomBackgroundImagesFactoryProvider(coreComponentParam);
    this.customEditTextsFactoryProvider =
        new CustomEditTextsFactoryProvider(coreComponentParam);
    this.customTextViewsFactoryProvider =
        new CustomTextViewsFactoryProvider(coreComponentParam);
    this.customMaterialButtonUserPhoneParametersProvider =
        new UserPhoneParametersProvider(coreComponentParam);
    // Arguments follow the parameter order of the factory's create method: background images, edit
    // texts, text views, phone button parameters, then the resource manager.
    this.authPhoneNumberViewModelProvider =
        AuthPhoneNumberViewModel_Factory.create(customBackgroundImagesFactoryProvider, customEditTextsFactoryProvider, customTextViewsFactoryProvider, customMaterialButtonUserPhoneParametersProvider, androidResourceManagerProvider);
    this.customMaterialButtonUserNameParametersProvider =
        new UserNameParametersProvider(coreComponentParam);
    // Same inputs as the phone view model except that it takes the user-name button parameters and
    // no resource manager.
    this.authUserNameViewModelProvider =
        AuthUserNameViewModel_Factory.create(customBackgroundImagesFactoryProvider, customEditTextsFactoryProvider, customTextViewsFactoryProvider, customMaterialButtonUserNameParametersProvider);
    // The SMS-code view model needs only the background-image and text-view factories.
    this.authCodeViewModelProvider =
        AuthCodeViewModel_Factory.create(customBackgroundImagesFactoryProvider, customTextViewsFactoryProvider);
    // The 3 is the number of entries put below. The raw Provider casts are needed because the
    // map's values are typed Provider<ViewModel> while each field carries a concrete view-model
    // type.
    this.viewModelClassProviderMap =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(3)
            .put(AuthPhoneNumberViewModel.class, (Provider) authPhoneNumberViewModelProvider)
            .put(AuthUserNameViewModel.class, (Provider) authUserNameViewModelProvider)
            .put(AuthCodeViewModel.class, (Provider) authCodeViewModelProvider)
            .build();
    // Built from the map provider, which is assigned just above; moving this line earlier would
    // capture a null map.
    this.viewModelsFactoryProvider =
        SingleCheck.provider(ViewModelsFactory_Factory.create(viewModelClassProviderMap));
  }

  /**
   * Each inject overload only forwards to its matching inject helper; the parameter name is
   * unrelated to the AuthActivity type it receives.
   */
  @Override
  public void inject(AuthActivity authSMSCheckActivity) {
    injectAuthActivity(authSMSCheckActivity);
  }

  @Override
  public void inject(AuthUsernameFragment authUsernameFragment) {
    injectAuthUsernameFragment(authUsernameFragment);
  }

  @Override
  public void inject(AuthPhoneNumberFragment authPhoneNumberFragment) {
    injectAuthPhoneNumberFragment(authPhoneNumberFragment);
  }

  @Override
  public void inject(AuthSMSCodeFragment authSMSCodeFragment) {
    injectAuthSMSCodeFragment(authSMSCodeFragment);
  }

  /**
   * Fills the activity's base fields. The global helper and the display-mode delegate are resolved
   * now, and a null global helper throws NullPointerException with the message shown. The other
   * services arrive as DoubleCheck lazy handles that call their provider on first get() and return
   * that value afterwards. The activity also receives the deep-link, web-view and date-formatter
   * handles, which the fragments here do not get.
   */
  public final AuthActivity injectAuthActivity(AuthActivity instance) {
    BaseActivity_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatterProvider));
    // Uses the cached delegate, so this activity shares one instance with the fragments injected
    // by the same component.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    return instance;
  }

  /**
   * Base-fragment fields come first, then the shared ViewModelsFactory. Only this fragment also
   * gets the resource manager, and it is fetched eagerly straight from CoreComponent, not through
   * androidResourceManagerProvider, so a null result fails injection at once.
   */
  public final AuthUsernameFragment injectAuthUsernameFragment(AuthUsernameFragment instance) {
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    AuthUsernameFragment_MembersInjector.injectViewModelFactory(instance, viewModelsFactoryProvider.get());
    AuthUsernameFragment_MembersInjector.injectAndroidResourceManager(instance, Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same base-fragment injection as the user-name fragment, followed by the view-model factory; no
   * resource manager is injected directly.
   */
  public final AuthPhoneNumberFragment injectAuthPhoneNumberFragment(AuthPhoneNumberFragment instance) {
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    AuthPhoneNumberFragment_MembersInjector.injectViewModelFactory(instance, viewModelsFactoryProvider.get());
    return instance;
  }

  /**
   * Identical in shape to the phone-number fragment's injection, differing only in the
   * members-injector class that sets the view-model factory.
   */
  public final AuthSMSCodeFragment injectAuthSMSCodeFragment(AuthSMSCodeFragment instance) {
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
    BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
    AuthSMSCodeFragment_MembersInjector.injectViewModelFactory(instance, viewModelsFactoryProvider.get());
    return instance;
  }

  /**
   * Collects the single required dependency before the component can be built.
   */
  public static final class Builder {
    public CoreComponent coreComponent;

    public Builder() {
    }

    public Builder coreComponent(CoreComponent coreComponent) {
      // A null argument is rejected here at once, not deferred to build().
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    public AuthComponent build() {
      // Throws an IllegalStateException naming CoreComponent if coreComponent(...) was never
      // called. The result is exposed only as the AuthComponent interface.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerAuthComponent(coreComponent);
    }
  }

  /**
   * Forwards to CoreComponent.getTrackingService() on every get() and keeps no value of its own,
   * so a null result throws NullPointerException each time it is requested. All the nested
   * provider classes below follow this same pattern with their own getter.
   */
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

  /**
   * Forwards to getLobbyHelper(); wrapped with DoubleCheck.lazy at injection, so each screen calls
   * it at most once through its handle.
   */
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

  /**
   * Used only by the activity's injection, through a lazy handle.
   */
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

  /**
   * Forwards to getAdjustAnalyticsHelper() with the same null rejection.
   */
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

  /**
   * Forwards to getGATracker(); injected into the activity and all three fragments as lazy
   * handles.
   */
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

  /**
   * Used only by the activity's injection.
   */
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

  /**
   * Forwards to getNotificationsHelper(); shared by the activity and the fragments through lazy
   * handles.
   */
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

  /**
   * The type is written fully qualified throughout, both here and in the field above; only the
   * activity receives it.
   */
  public static class DateFormatterProvider implements Provider<co.evrato.fancompanion.util.DateFormatter> {
    public final CoreComponent coreComponent;

    public DateFormatterProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public co.evrato.fancompanion.util.DateFormatter get() {
      return Preconditions.checkNotNull(coreComponent.getDateFormatter(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Unlike the other forwarding providers, this one is also consumed inside the graph, by the
   * display-mode delegate and the phone-number view model, not only at injection.
   */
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

  /**
   * Passed to all three view-model factories.
   */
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

  /**
   * Returns the CustomCustomEditTextsFactory type although the class name drops one "Custom"; it
   * feeds the phone and user-name view models.
   */
  public static class CustomEditTextsFactoryProvider implements Provider<CustomCustomEditTextsFactory> {
    public final CoreComponent coreComponent;

    public CustomEditTextsFactoryProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomCustomEditTextsFactory get() {
      return Preconditions.checkNotNull(coreComponent.getCustomCustomEditTextsFactory(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Passed to all three view-model factories.
   */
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

  /**
   * Reads getCustomMaterialButtonUserPhoneParameters(), which makes it distinct from
   * UserNameParametersProvider despite the shared return type.
   */
  public static class UserPhoneParametersProvider implements Provider<CustomMaterialButtonParameters> {
    public final CoreComponent coreComponent;

    public UserPhoneParametersProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomMaterialButtonParameters get() {
      return Preconditions.checkNotNull(coreComponent.getCustomMaterialButtonUserPhoneParameters(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Reads getCustomMaterialButtonUserNameParameters(); only AuthUserNameViewModel receives its
   * result.
   */
  public static class UserNameParametersProvider implements Provider<CustomMaterialButtonParameters> {
    public final CoreComponent coreComponent;

    public UserNameParametersProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public CustomMaterialButtonParameters get() {
      return Preconditions.checkNotNull(coreComponent.getCustomMaterialButtonUserNameParameters(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
