/*
 * Builds the lobby screen's dependency graph on top of a CoreComponent and fills a LobbyFragment's
 * fields from it. The Builder takes a required CoreComponent and an optional LobbyModule, and the
 * constructor stores the core component before initialize wires every Provider field. The nested
 * provider classes forward lookups to the core component and reject null. The lobby-specific
 * objects come from LobbyModule through factories, cached per component by DoubleCheck or
 * SingleCheck. injectLobbyFragment then pushes some values in eagerly and wraps the rest in Lazy
 * handles, so most core lookups wait until the fragment first asks for them.
 */
package co.evrato.fancompanion.model.injection.lobby;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.data.DataStorageRepository;
import co.evrato.fancompanion.data.lobby.LobbyRepository;
import co.evrato.fancompanion.model.injection.core.CoreComponent;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.BaseFragment_MembersInjector;
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory;
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters;
import co.evrato.fancompanion.ui.CustomTextViewsFactory;
import co.evrato.fancompanion.ui.apadters.LobbyExpandedUserInfoAdapter;
import co.evrato.fancompanion.ui.navigation.LobbyFragment;
import co.evrato.fancompanion.ui.navigation.LobbyFragment_MembersInjector;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.AndroidResourceManager;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate_Factory;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.MusicUpcomingPlayer;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerLobbyComponent implements LobbyComponent {
    /**
     * Source of every shared dependency: each nested provider holds it, and injectLobbyFragment
     * calls its getters directly for the values it does not route through a Provider field.
     */
    public final CoreComponent coreComponent;

    /**
     * The Provider fields below are assigned only in initialize, so they are null until the
     * constructor returns.
     */
    public Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider;

    public Provider<AndroidResourceManager> androidResourceManagerProvider;

    public Provider<CustomBackgroundImagesFactory> customBackgroundImagesFactoryProvider;

    public Provider<CustomMaterialButtonParameters> customMaterialButtonParametersProvider;

    public Provider<CustomTextViewsFactory> customTextViewsFactoryProvider;

    public Provider<DataStorageRepository> dataStorageRepositoryProvider;

    public Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider;

    public Provider<GATracker> gaTrackerProvider;

    public Provider<LobbyRepository> lobbyRepositoryProvider;

    public Provider<LobbyExpandedUserInfoAdapter> lobbyExpandedUserInfoAdapterProvider;

    public Provider<LobbyHelper> lobbyHelperProvider;

    public Provider<MusicUpcomingPlayer> musicUpcomingPlayerProvider;

    public Provider<NotificationsHelper> notificationsHelperProvider;

    public Provider<OnDemandEventsDelegate> onDemandEventsDelegateProvider;

    public Provider<TrackingService> trackingServiceProvider;

    public Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public DaggerLobbyComponent(LobbyModule lobbyModuleParam, CoreComponent coreComponentParam) {
        // Must be assigned before initialize runs, because initialize passes this field, not the
        // parameter, to the nested providers; reversing the two lines would give each of them a
        // null CoreComponent and fail on the first get().
        coreComponent = coreComponentParam;
        initialize(lobbyModuleParam, coreComponentParam);
    }

    /**
     * Entry point: set coreComponent, optionally lobbyModule, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    public final void initialize(final LobbyModule lobbyModuleParam,
            final CoreComponent coreComponentParam) {
        this.androidResourceManagerProvider = new AndroidResourceManagerProvider(coreComponent);
        // SingleCheck keeps the first delegate it creates but does no locking, so two threads
        // resolving it at once could each build one; after that every get() returns the stored
        // instance.
        this.displayModeProjectsDelegateProvider =
                SingleCheck.provider(DisplayModeProjectsDelegate_Factory.create(androidResourceManagerProvider));
        this.trackingServiceProvider = new TrackingServiceProvider(coreComponent);
        this.lobbyHelperProvider = new LobbyHelperProvider(coreComponent);
        this.adjustAnalyticsHelperProvider = new AdjustAnalyticsHelperProvider(coreComponent);
        this.gaTrackerProvider = new GATrackerProvider(coreComponent);
        this.notificationsHelperProvider = new NotificationsHelperProvider(coreComponent);
        // DoubleCheck builds the adapter at most once per component, so the instance handed to the
        // view model factory is the one any later get() returns.
        this.lobbyExpandedUserInfoAdapterProvider = DoubleCheck.provider(LobbyModule_ProvideLobbyExpandedUserInfoAdapterFactory.create(lobbyModuleParam));
        this.dataStorageRepositoryProvider = new DataStorageRepositoryProvider(coreComponent);
        this.lobbyRepositoryProvider = DoubleCheck.provider(LobbyModule_ProvideLobbyDataFactory.create(lobbyModuleParam, dataStorageRepositoryProvider, lobbyHelperProvider, displayModeProjectsDelegateProvider));
        this.customMaterialButtonParametersProvider = new CustomMaterialButtonParametersProvider(coreComponent);
        this.customTextViewsFactoryProvider = new CustomTextViewsFactoryProvider(coreComponent);
        this.customBackgroundImagesFactoryProvider = new CustomBackgroundImagesFactoryProvider(coreComponent);
        // Cached by DoubleCheck: a second fragment injected through this same component gets the
        // same factory, and with it the same adapter and repository.
        this.viewModelFactoryProvider = DoubleCheck.provider(LobbyModule_BindLobbyViewModelFactory.create(lobbyModuleParam, lobbyExpandedUserInfoAdapterProvider, lobbyRepositoryProvider, customMaterialButtonParametersProvider, customTextViewsFactoryProvider, customBackgroundImagesFactoryProvider));
        this.onDemandEventsDelegateProvider = new OnDemandEventsDelegateProvider(coreComponent);
        this.musicUpcomingPlayerProvider = new MusicUpcomingPlayerProvider(coreComponent);
    }

    @Override
    public void inject(LobbyFragment lobbyFragment) {
        // The fragment is returned by injectLobbyFragment but the result is not needed here.
        injectLobbyFragment(lobbyFragment);
    }

    /**
     * Values taken with get() or a core getter are resolved now, and null from the core component
     * throws NullPointerException with the given message during injection. DoubleCheck.lazy
     * instead wraps a provider in a new Lazy for each injection, which queries the core component
     * on its first get() and keeps that result.
     */
    public final LobbyFragment injectLobbyFragment(LobbyFragment instance) {
        // Base-class fields are filled first. On the first injection this call also builds the
        // display-mode delegate and, through it, looks up the AndroidResourceManager.
        BaseFragment_MembersInjector.injectDisplayModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
        BaseFragment_MembersInjector.injectGlobalHelper(instance, Preconditions.checkNotNull(coreComponent.getGlobalHelper(), "Cannot return null from a non-@Nullable component method"));
        BaseFragment_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
        BaseFragment_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
        BaseFragment_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
        BaseFragment_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
        BaseFragment_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
        LobbyFragment_MembersInjector.injectSchedulerEventLiveGame(instance, Preconditions.checkNotNull(coreComponent.getSchedulerEventLiveGame(), "Cannot return null from a non-@Nullable component method"));
        LobbyFragment_MembersInjector.injectRouter(instance, Preconditions.checkNotNull(coreComponent.getRouter(), "Cannot return null from a non-@Nullable component method"));
        LobbyFragment_MembersInjector.injectScreenManager(instance, Preconditions.checkNotNull(coreComponent.getScreenManager(), "Cannot return null from a non-@Nullable component method"));
        // On the first injection this builds the adapter, the repository and the view model
        // factory, and reads the three custom UI objects from the core component.
        LobbyFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        LobbyFragment_MembersInjector.injectOnDemandEventsDelegate(instance, DoubleCheck.lazy(onDemandEventsDelegateProvider));
        LobbyFragment_MembersInjector.injectMediaPlayer(instance, DoubleCheck.lazy(musicUpcomingPlayerProvider));
        LobbyFragment_MembersInjector.injectLobbyStateDelegate(instance, Preconditions.checkNotNull(coreComponent.getLobbyStateDelegate(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Each nested provider class follows this shape: it holds the CoreComponent, asks it again on
     * every get() without caching, and turns a null result into a NullPointerException with the
     * message shown.
     */
    public static class AdjustAnalyticsHelperProvider implements Provider<AdjustAnalyticsHelper> {
        public final CoreComponent coreComponent;

        public AdjustAnalyticsHelperProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public AdjustAnalyticsHelper get() {
            return Preconditions.checkNotNull(coreComponent.getAdjustAnalyticsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read only by the display-mode delegate factory; because that delegate is SingleCheck-cached,
     * this lookup normally happens once per component.
     */
    public static class AndroidResourceManagerProvider implements Provider<AndroidResourceManager> {
        public final CoreComponent coreComponent;

        public AndroidResourceManagerProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public AndroidResourceManager get() {
            return Preconditions.checkNotNull(coreComponent.getAndroidResourceManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class CustomBackgroundImagesFactoryProvider implements Provider<CustomBackgroundImagesFactory> {
        public final CoreComponent coreComponent;

        public CustomBackgroundImagesFactoryProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public CustomBackgroundImagesFactory get() {
            return Preconditions.checkNotNull(coreComponent.getCustomBackgroundImagesFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class CustomMaterialButtonParametersProvider implements Provider<CustomMaterialButtonParameters> {
        public final CoreComponent coreComponent;

        public CustomMaterialButtonParametersProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public CustomMaterialButtonParameters get() {
            return Preconditions.checkNotNull(coreComponent.getCustomMaterialButtonParameters(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class CustomTextViewsFactoryProvider implements Provider<CustomTextViewsFactory> {
        public final CoreComponent coreComponent;

        public CustomTextViewsFactoryProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public CustomTextViewsFactory get() {
            return Preconditions.checkNotNull(coreComponent.getCustomTextViewsFactory(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Read by the repository factory; with the repository cached by DoubleCheck, this is fetched
     * once per component.
     */
    public static class DataStorageRepositoryProvider implements Provider<DataStorageRepository> {
        public final CoreComponent coreComponent;

        public DataStorageRepositoryProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public DataStorageRepository get() {
            return Preconditions.checkNotNull(coreComponent.getDataStorageRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class GATrackerProvider implements Provider<GATracker> {
        public final CoreComponent coreComponent;

        public GATrackerProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public GATracker get() {
            return Preconditions.checkNotNull(coreComponent.getGATracker(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class LobbyHelperProvider implements Provider<LobbyHelper> {
        public final CoreComponent coreComponent;

        public LobbyHelperProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public LobbyHelper get() {
            return Preconditions.checkNotNull(coreComponent.getLobbyHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class MusicUpcomingPlayerProvider implements Provider<MusicUpcomingPlayer> {
        public final CoreComponent coreComponent;

        public MusicUpcomingPlayerProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public MusicUpcomingPlayer get() {
            return Preconditions.checkNotNull(coreComponent.getMusicUpcomingPlayer(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class NotificationsHelperProvider implements Provider<NotificationsHelper> {
        public final CoreComponent coreComponent;

        public NotificationsHelperProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public NotificationsHelper get() {
            return Preconditions.checkNotNull(coreComponent.getNotificationsHelper(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class OnDemandEventsDelegateProvider implements Provider<OnDemandEventsDelegate> {
        public final CoreComponent coreComponent;

        public OnDemandEventsDelegateProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public OnDemandEventsDelegate get() {
            return Preconditions.checkNotNull(coreComponent.getOnDemandEventsDelegate(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static class TrackingServiceProvider implements Provider<TrackingService> {
        public final CoreComponent coreComponent;

        public TrackingServiceProvider(CoreComponent coreComponentParam) {
            this.coreComponent = coreComponentParam;
        }

        @Override
        public TrackingService get() {
            return Preconditions.checkNotNull(coreComponent.getTrackingService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * coreComponent is required and lobbyModule optional; nothing else can be configured.
     */
    public static final class Builder {
        public CoreComponent coreComponent;

        public LobbyModule lobbyModule;

        public Builder() {
        }

        public LobbyComponent build() {
            // With no module set, a LobbyModule made by its no-argument constructor is used.
            if (lobbyModule == null) {
                this.lobbyModule = new LobbyModule();
            }
            // Throws IllegalStateException if coreComponent(...) was never called, so a component
            // cannot be built without its core graph.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            return new DaggerLobbyComponent(lobbyModule, coreComponent);
        }

        public Builder coreComponent(CoreComponent coreComponentParam) {
            // Null is rejected at once rather than at build(); calling this again replaces the
            // earlier value.
            this.coreComponent = Preconditions.checkNotNull(coreComponentParam);
            return this;
        }

        public Builder lobbyModule(LobbyModule lobbyModuleParam) {
            // Same null rule as coreComponent; supplying a module skips the default created in
            // build().
            this.lobbyModule = Preconditions.checkNotNull(lobbyModuleParam);
            return this;
        }
    }
}
