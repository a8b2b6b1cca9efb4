/*
 * Builds the app-level dependency graph on top of a CoreComponent and fills the injectable fields
 * of base fragments, activities, a dialog and several custom views. Builder requires the core
 * component; the constructor stores it, and initialize creates one Provider per service. Each
 * provider class asks the core component anew on every get and throws if it answers null. Activity
 * and fragment services mostly arrive as Lazy wrappers, so the core component is only consulted
 * when a field is first read, while the display mode delegate is cached once per component. Views
 * and the dialog receive their single dependency straight from the core component.
 */
package co.evrato.fancompanion.model.injection;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseActivity;
import co.evrato.fancompanion.ui.BaseActivity_MembersInjector;
import co.evrato.fancompanion.ui.BaseFragment;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.ui.CurrencySuccessDialog;
import co.evrato.fancompanion.ui.CurrencySuccessDialog_MembersInjector;
import co.evrato.fancompanion.ui.CustomBackgroundImageView;
import co.evrato.fancompanion.ui.CustomBackgroundImageView_MembersInjector;
import co.evrato.fancompanion.ui.CustomButtonLayout;
import co.evrato.fancompanion.ui.CustomButtonLayout_MembersInjector;
import co.evrato.fancompanion.ui.CustomEditTextComponent;
import co.evrato.fancompanion.ui.CustomEditTextComponent_MembersInjector;
import co.evrato.fancompanion.ui.CustomMaterialButton;
import co.evrato.fancompanion.ui.CustomMaterialButton_MembersInjector;
import co.evrato.fancompanion.ui.CustomShadow;
import co.evrato.fancompanion.ui.CustomShadow_MembersInjector;
import co.evrato.fancompanion.ui.CustomTextViewComponent;
import co.evrato.fancompanion.ui.CustomTextViewComponent_MembersInjector;
import co.evrato.fancompanion.ui.game.GameOnDemandActivity;
import co.evrato.fancompanion.ui.game.GameOnDemandActivity_MembersInjector;
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

/**
 * The provider fields are public and mutable but assigned only in initialize. Replacing one
 * afterwards affects later injections only, because each injection takes its own Lazy or value at
 * that moment.
 */
public final class DaggerAppComponent implements AppComponent {
  public Provider<TrackingService> getTrackingServiceProvider;

  public Provider<LobbyHelper> getLobbyHelperProvider;

  public Provider<DeepLinksHelper> getDeepLinksHelperProvider;

  public Provider<AdjustAnalyticsHelper> getAdjustAnalyticsHelperProvider;

  public Provider<GATracker> getGATrackerProvider;

  public Provider<WebViewHelper> getWebViewHelperProvider;

  public Provider<NotificationsHelper> getNotificationsHelperProvider;

  public Provider<DateFormatter> getDateFormatterProvider;

  public Provider<AndroidResourceManager> getAndroidResourceManagerProvider;

  /**
   * Wrapped by SingleCheck in initialize, so after the first get the fragments and activities
   * injected by this component receive the same delegate object.
   */
  public Provider<DisplayModeProjectsDelegate> newDisplayModeProjectsDelegateProvider;

  public Provider<SoundPoolDelegate> getSoundPoolModelProvider;

  public Provider<OnDemandEventsDelegate> getOnDemandEventsDelegateProvider;

  /**
   * Read directly by the inject methods for the global helper, lobby helper and resource manager,
   * besides backing every provider below.
   */
  public final CoreComponent coreComponent;

  /**
   * Normally reached through Builder.build, which has already rejected a null core. If the
   * constructor is called with null, nothing fails until a provider's get or an inject method
   * calls into it.
   */
  public DaggerAppComponent(CoreComponent coreComponent) {
    this.coreComponent = coreComponent;
    initialize(coreComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The provider classes only store the core component, so no service is requested from it here.
   */
  public final void initialize(CoreComponent coreComponent) {
    this.getTrackingServiceProvider = new TrackingServiceProvider(coreComponent);
    this.getLobbyHelperProvider = new LobbyHelperProvider(coreComponent);
    this.getDeepLinksHelperProvider = new DeepLinksHelperProvider(coreComponent);
    this.getAdjustAnalyticsHelperProvider = new AdjustAnalyticsHelperProvider(coreComponent);
    this.getGATrackerProvider = new GATrackerProvider(coreComponent);
    this.getWebViewHelperProvider = new WebViewHelperProvider(coreComponent);
    this.getNotificationsHelperProvider = new NotificationsHelperProvider(coreComponent);
    this.getDateFormatterProvider = new DateFormatterProvider(coreComponent);
    this.getAndroidResourceManagerProvider = new AndroidResourceManagerProvider(coreComponent);
    // This line reads getAndroidResourceManagerProvider, so it must stay after the line that
    // assigns it; moved above, the factory would receive null. SingleCheck stores the delegate
    // from the first get and returns it afterwards. Unlike DoubleCheck it takes no lock, so
    // concurrent first calls may each build one.
    this.newDisplayModeProjectsDelegateProvider = SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(getAndroidResourceManagerProvider));
    this.getSoundPoolModelProvider = new SoundPoolModelProvider(coreComponent);
    this.getOnDemandEventsDelegateProvider = new OnDemandEventsDelegateProvider(coreComponent);
  }

  /**
   * Each inject overload hands off to the matching injectX method. Java picks the overload from
   * the argument's static type, so a GameOnDemandActivity passed as a BaseActivity reaches
   * inject(BaseActivity), and its sound pool and on-demand delegate fields stay unset.
   */
  @Override
  public void inject(BaseFragment fragment) {
    injectBaseFragment(fragment);
  }

  @Override
  public void inject(CurrencySuccessDialog currencySuccessDialog) {
    injectCurrencySuccessDialog(currencySuccessDialog);
  }

  @Override
  public void inject(GameOnDemandActivity gameOnDemandActivity) {
    injectGameOnDemandActivity(gameOnDemandActivity);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(CustomButtonLayout customButtonLayout) {
    injectCustomButtonLayout(customButtonLayout);
  }

  @Override
  public void inject(CustomMaterialButton customMaterialButtonView) {
    injectCustomMaterialButton(customMaterialButtonView);
  }

  @Override
  public void inject(CustomShadow customShadow) {
    injectCustomShadow(customShadow);
  }

  /**
   * This overload is named injectView rather than inject, so callers must use that name for a
   * CustomBackgroundImageView.
   */
  @Override
  public void injectView(CustomBackgroundImageView customBackgroundImageView) {
    injectCustomBackgroundImageView(customBackgroundImageView);
  }

  @Override
  public void inject(CustomTextViewComponent customTextViewComponent) {
    injectCustomTextViewComponent(customTextViewComponent);
  }

  @Override
  public void inject(CustomEditTextComponent customEditTextComponent) {
    injectCustomEditTextComponent(customEditTextComponent);
  }

  /**
   * The display delegate and the global helper are obtained now. The other five services arrive as
   * Lazy wrappers from DoubleCheck.lazy, each caching the first value its provider returns. A new
   * Lazy is made per call, so injecting two fragments and reading the tracking service in both
   * asks the core component twice, once per Lazy.
   */
  public final BaseFragment injectBaseFragment(BaseFragment instance) {
    BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, newDisplayModeProjectsDelegateProvider.get());
    // Fetched eagerly and null-checked, so a null global helper fails at injection time, while a
    // null tracking service fails only when its Lazy is first read.
    BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(getTrackingServiceProvider));
    BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(getLobbyHelperProvider));
    BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(getAdjustAnalyticsHelperProvider));
    BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(getGATrackerProvider));
    BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(getNotificationsHelperProvider));
    return instance;
  }

  /**
   * The dialog gets the lobby helper itself, fetched from the core component now. Fragments and
   * activities instead get a Lazy built on getLobbyHelperProvider.
   */
  public final CurrencySuccessDialog injectCurrencySuccessDialog(CurrencySuccessDialog instance) {
    CurrencySuccessDialog_MembersInjector.injectLobbyHelper(instance, Preconditions.checkNotNull(coreComponent.getLobbyHelper(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Repeats the ten assignments of injectBaseActivity in the same order instead of calling it,
   * then adds two Lazy fields. A field added to one of these methods must be added to the other as
   * well.
   */
  public final GameOnDemandActivity injectGameOnDemandActivity(GameOnDemandActivity instance) {
    BaseActivity_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(getTrackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(getLobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(getDeepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(getAdjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(getGATrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(getWebViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(getNotificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(getDateFormatterProvider));
    // Obtained eagerly through the SingleCheck provider, so the activity holds the same delegate
    // as the fragments injected by this component.
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, newDisplayModeProjectsDelegateProvider.get());
    // Both game-specific services are requested from the core component only when their Lazy is
    // first read.
    GameOnDemandActivity_MembersInjector.injectSoundPoolModel(instance, DoubleCheck.lazy(getSoundPoolModelProvider));
    GameOnDemandActivity_MembersInjector.injectOnDemandEventsDelegate(instance, DoubleCheck.lazy(getOnDemandEventsDelegateProvider));
    return instance;
  }

  /**
   * Compared with a fragment, an activity also receives deep links, web view and date formatter
   * Lazies, and its display delegate is set last rather than first.
   */
  public final BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
    BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(getTrackingServiceProvider));
    BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(getLobbyHelperProvider));
    BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(getDeepLinksHelperProvider));
    BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(getAdjustAnalyticsHelperProvider));
    BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(getGATrackerProvider));
    BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(getWebViewHelperProvider));
    BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(getNotificationsHelperProvider));
    BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(getDateFormatterProvider));
    BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, newDisplayModeProjectsDelegateProvider.get());
    return instance;
  }

  /**
   * Each custom view injector fetches the resource manager from the core component directly,
   * bypassing getAndroidResourceManagerProvider, and throws at injection time if it is null. The
   * six view methods differ only in view type and setter name.
   */
  public final CustomButtonLayout injectCustomButtonLayout(CustomButtonLayout instance) {
    CustomButtonLayout_MembersInjector.injectAndroidResourceManager(instance, Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public final CustomMaterialButton injectCustomMaterialButton(CustomMaterialButton instance) {
    CustomMaterialButton_MembersInjector.injectAndroidResourceManager(instance, Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public final CustomShadow injectCustomShadow(CustomShadow instance) {
    CustomShadow_MembersInjector.injectAndroidResourceManager(instance, Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public final CustomBackgroundImageView injectCustomBackgroundImageView(CustomBackgroundImageView instance) {
    // This view's setter is injectResourceManager, not injectAndroidResourceManager as on the
    // others.
    CustomBackgroundImageView_MembersInjector.injectResourceManager(instance, Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public final CustomTextViewComponent injectCustomTextViewComponent(CustomTextViewComponent instance) {
    CustomTextViewComponent_MembersInjector.injectAndroidResourceManager(instance, Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public final CustomEditTextComponent injectCustomEditTextComponent(CustomEditTextComponent instance) {
    CustomEditTextComponent_MembersInjector.injectAndroidResourceManager(instance, Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Each provider class below holds the core component and calls its getter on every get, with no
   * caching of its own; caching comes only from the DoubleCheck or SingleCheck wrapper placed
   * around it. A null answer throws NullPointerException with the same message that Preconditions
   * uses.
   */
  public static class OnDemandEventsDelegateProvider implements Provider<OnDemandEventsDelegate> {
    public final CoreComponent coreComponent;

    public OnDemandEventsDelegateProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public OnDemandEventsDelegate get() {
      OnDemandEventsDelegate provided = coreComponent.getOnDemandEventsDelegate();
      // A null here surfaces on the first read of the activity's Lazy field, not during injection.
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Feeds only the sound pool Lazy of GameOnDemandActivity.
   */
  public static class SoundPoolModelProvider implements Provider<SoundPoolDelegate> {
    public final CoreComponent coreComponent;

    public SoundPoolModelProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public SoundPoolDelegate get() {
      SoundPoolDelegate provided = coreComponent.getSoundPoolModel();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Used only by the display mode delegate factory in initialize; the custom views fetch the
   * resource manager from the core component themselves.
   */
  public static class AndroidResourceManagerProvider implements Provider<AndroidResourceManager> {
    public final CoreComponent coreComponent;

    public AndroidResourceManagerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AndroidResourceManager get() {
      AndroidResourceManager provided = coreComponent.getAndroidResourceManager();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Feeds the date formatter Lazy of both activity injectors; fragments get none.
   */
  public static class DateFormatterProvider implements Provider<DateFormatter> {
    public final CoreComponent coreComponent;

    public DateFormatterProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DateFormatter get() {
      DateFormatter provided = coreComponent.getDateFormatter();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Shared by the fragment injector and both activity injectors, each building its own Lazy around
   * it.
   */
  public static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
    public final CoreComponent coreComponent;

    public NotificationsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public NotificationsHelper get() {
      NotificationsHelper provided = coreComponent.getNotificationsHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Only the activity injectors use this provider.
   */
  public static class WebViewHelperProvider implements Provider<WebViewHelper> {
    public final CoreComponent coreComponent;

    public WebViewHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public WebViewHelper get() {
      WebViewHelper provided = coreComponent.getWebViewHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Each call goes to the core component; whether the same tracker comes back each time depends on
   * that component.
   */
  public static class GATrackerProvider implements Provider<GATracker> {
    public final CoreComponent coreComponent;

    public GATrackerProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public GATracker get() {
      GATracker provided = coreComponent.getGATracker();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Used by the fragment injector and both activity injectors through separate Lazy wrappers.
   */
  public static class AdjustAnalyticsHelperProvider implements Provider<AdjustAnalyticsHelper> {
    public final CoreComponent coreComponent;

    public AdjustAnalyticsHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public AdjustAnalyticsHelper get() {
      AdjustAnalyticsHelper provided = coreComponent.getAdjustAnalyticsHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Like the web view provider, read only by the activity injectors.
   */
  public static class DeepLinksHelperProvider implements Provider<DeepLinksHelper> {
    public final CoreComponent coreComponent;

    public DeepLinksHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public DeepLinksHelper get() {
      DeepLinksHelper provided = coreComponent.getDeepLinksHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Backs the lobby helper Lazy for fragments and activities; the dialog injector skips it.
   */
  public static class LobbyHelperProvider implements Provider<LobbyHelper> {
    public final CoreComponent coreComponent;

    public LobbyHelperProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public LobbyHelper get() {
      LobbyHelper provided = coreComponent.getLobbyHelper();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * The first provider initialize creates; it feeds every fragment and activity injector.
   */
  public static class TrackingServiceProvider implements Provider<TrackingService> {
    public final CoreComponent coreComponent;

    public TrackingServiceProvider(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public TrackingService get() {
      TrackingService provided = coreComponent.getTrackingService();
      if (provided == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return provided;
    }
  }

  /**
   * Collects the one required dependency before a component can be created.
   */
  public static final class Builder {
    public CoreComponent coreComponent;

    public Builder() {
    }

    /**
     * Throws IllegalStateException if coreComponent was never set. Each build makes a new
     * component with its own providers, so the SingleCheck delegate is shared only within one
     * built component.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      return new DaggerAppComponent(coreComponent);
    }

    /**
     * Rejects null at once with NullPointerException, and a second call replaces the first value.
     * Returns this, so a chain like builder().coreComponent(core).build() works.
     */
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
