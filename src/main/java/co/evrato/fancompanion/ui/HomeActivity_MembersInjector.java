/*
 * Sets the dependencies of a HomeActivity through Dagger's MembersInjector contract. The sixteen
 * providers given to the constructor or to create are stored in fields. injectMembers then reads
 * them in a fixed order: the first ten fill fields declared for BaseActivity through
 * BaseActivity_MembersInjector's static setters, and the last six fill HomeActivity's own fields
 * through the static setters at the end of this class. Eight of the base fields receive a Lazy
 * wrapper instead of an instance, so those objects are only obtained when the activity first asks
 * for them.
 */
package co.evrato.fancompanion.ui;

import androidx.lifecycle.ViewModelProvider;

import co.evrato.fancompanion.GATracker;
import co.evrato.fancompanion.model.service.TrackingService;
import co.evrato.fancompanion.ui.navigation.Router;
import co.evrato.fancompanion.util.AdjustAnalyticsHelper;
import co.evrato.fancompanion.util.DateFormatter;
import co.evrato.fancompanion.util.DeepLinksDelegate;
import co.evrato.fancompanion.util.DeepLinksHelper;
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate;
import co.evrato.fancompanion.util.GlobalHelper;
import co.evrato.fancompanion.util.LobbyHelper;
import co.evrato.fancompanion.util.NotificationsHelper;
import co.evrato.fancompanion.util.WebViewHelper;
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame;
import co.evrato.fancompanion.viewmodels.lobby.LobbyStateDelegate;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector serves any number of HomeActivity
 * instances. Each call to injectMembers calls get() again on the eagerly used providers, so
 * whether two activities share an object depends on the scope of the provider passed in.
 */
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity>
{
    /**
     * Holds one Provider per injected field, in the same order as the constructor parameters and
     * the calls in injectMembers. None is called until injectMembers runs.
     */
    public final Provider<GlobalHelper>                     globalHelperProvider;
    public final Provider<TrackingService>                  trackingServiceProvider;
    public final Provider<LobbyHelper>                      lobbyHelperProvider;
    public final Provider<DeepLinksHelper>                  deepLinksHelperProvider;
    public final Provider<AdjustAnalyticsHelper>            adjustAnalyticsHelperProvider;
    public final Provider<GATracker>                        gaTrackerProvider;
    public final Provider<WebViewHelper>                    webViewHelperProvider;
    public final Provider<NotificationsHelper>              notificationsHelperProvider;
    public final Provider<DateFormatter>                    dateFormatterProvider;
    public final Provider<DisplayModeProjectsDelegate>      displayModeProjectsDelegateProvider;
    public final Provider<ViewModelProvider.Factory>        viewModelFactoryProvider;
    public final Provider<SchedulerEventLiveGame>           schedulerEventLiveGameProvider;
    public final Provider<LobbyStateDelegate>               lobbyStateDelegateProvider;
    public final Provider<Router>                           routerProvider;
    public final Provider<DrawerLayoutMenuDelegate>         drawerLayoutMenuDelegateProvider;
    public final Provider<DeepLinksDelegate>                deepLinksDelegateProvider;

    /**
     * Only stores the providers and calls none of them, so building the injector creates no
     * dependency.
     */
    public HomeActivity_MembersInjector(
        Provider<GlobalHelper> globalHelperProvider,
        Provider<TrackingService> trackingServiceProvider,
        Provider<LobbyHelper> lobbyHelperProvider,
        Provider<DeepLinksHelper> deepLinksHelperProvider,
        Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
        Provider<GATracker> gaTrackerProvider,
        Provider<WebViewHelper> webViewHelperProvider,
        Provider<NotificationsHelper> notificationsHelperProvider,
        Provider<DateFormatter> dateFormatterProvider,
        Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
        Provider<SchedulerEventLiveGame> schedulerEventLiveGameProvider,
        Provider<LobbyStateDelegate> lobbyStateDelegateProvider,
        Provider<Router> routerProvider,
        Provider<DrawerLayoutMenuDelegate> drawerLayoutMenuDelegateProvider,
        Provider<DeepLinksDelegate> deepLinksDelegateProvider)
    {
        this.globalHelperProvider = globalHelperProvider;
        this.trackingServiceProvider = trackingServiceProvider;
        this.lobbyHelperProvider = lobbyHelperProvider;
        this.deepLinksHelperProvider = deepLinksHelperProvider;
        this.adjustAnalyticsHelperProvider = adjustAnalyticsHelperProvider;
        this.gaTrackerProvider = gaTrackerProvider;
        this.webViewHelperProvider = webViewHelperProvider;
        this.notificationsHelperProvider = notificationsHelperProvider;
        this.dateFormatterProvider = dateFormatterProvider;
        this.displayModeProjectsDelegateProvider = displayModeProjectsDelegateProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.schedulerEventLiveGameProvider = schedulerEventLiveGameProvider;
        this.lobbyStateDelegateProvider = lobbyStateDelegateProvider;
        this.routerProvider = routerProvider;
        this.drawerLayoutMenuDelegateProvider = drawerLayoutMenuDelegateProvider;
        this.deepLinksDelegateProvider = deepLinksDelegateProvider;
    }

    /**
     * Forwards its arguments in the same order to the constructor. Every parameter type differs,
     * so a reordered argument list fails to compile rather than wiring the wrong provider into a
     * field.
     */
    public static MembersInjector<HomeActivity> create(
        Provider<GlobalHelper> globalHelperProvider,
        Provider<TrackingService> trackingServiceProvider,
        Provider<LobbyHelper> lobbyHelperProvider,
        Provider<DeepLinksHelper> deepLinksHelperProvider,
        Provider<AdjustAnalyticsHelper> adjustAnalyticsHelperProvider,
        Provider<GATracker> gaTrackerProvider,
        Provider<WebViewHelper> webViewHelperProvider,
        Provider<NotificationsHelper> notificationsHelperProvider,
        Provider<DateFormatter> dateFormatterProvider,
        Provider<DisplayModeProjectsDelegate> displayModeProjectsDelegateProvider,
        Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
        Provider<SchedulerEventLiveGame> schedulerEventLiveGameProvider,
        Provider<LobbyStateDelegate> lobbyStateDelegateProvider,
        Provider<Router> routerProvider,
        Provider<DrawerLayoutMenuDelegate> drawerLayoutMenuDelegateProvider,
        Provider<DeepLinksDelegate> deepLinksDelegateProvider)
    {
        return new HomeActivity_MembersInjector(globalHelperProvider, trackingServiceProvider,
            lobbyHelperProvider, deepLinksHelperProvider, adjustAnalyticsHelperProvider,
            gaTrackerProvider, webViewHelperProvider, notificationsHelperProvider,
            dateFormatterProvider, displayModeProjectsDelegateProvider, viewModelFactoryProvider,
            schedulerEventLiveGameProvider, lobbyStateDelegateProvider, routerProvider,
            drawerLayoutMenuDelegateProvider, deepLinksDelegateProvider);
    }

    /**
     * Sets the base-class fields before HomeActivity's own fields. The get() calls run in this
     * order, so eagerly provided objects are created in this sequence, and a provider that throws
     * leaves every later field unset.
     */
    @Override
    public void injectMembers(HomeActivity instance) {
        // GlobalHelper, and DisplayModeProjectsDelegate further down, are fetched at once, unlike
        // the lazily wrapped base dependencies between them.
        BaseActivity_MembersInjector.injectGlobalHelper(instance, globalHelperProvider.get());
        // DoubleCheck.lazy wraps the provider in a Lazy whose first get() calls the provider and
        // caches the result, and later get() calls return that same object. A provider that
        // already is a Lazy is passed through unchanged.
        BaseActivity_MembersInjector.injectTrackingServiceGet(instance, DoubleCheck.lazy(trackingServiceProvider));
        BaseActivity_MembersInjector.injectLobbyHelperGet(instance, DoubleCheck.lazy(lobbyHelperProvider));
        BaseActivity_MembersInjector.injectDeepLinksHelperGet(instance, DoubleCheck.lazy(deepLinksHelperProvider));
        BaseActivity_MembersInjector.injectAdjustAnalyticsHelperGet(instance, DoubleCheck.lazy(adjustAnalyticsHelperProvider));
        BaseActivity_MembersInjector.injectGATrackerGet(instance, DoubleCheck.lazy(gaTrackerProvider));
        BaseActivity_MembersInjector.injectWebViewHelperGet(instance, DoubleCheck.lazy(webViewHelperProvider));
        BaseActivity_MembersInjector.injectNotificationsHelperGet(instance, DoubleCheck.lazy(notificationsHelperProvider));
        BaseActivity_MembersInjector.injectDateFormatter(instance, DoubleCheck.lazy(dateFormatterProvider));
        BaseActivity_MembersInjector.injectModeProjectsDelegate(instance, displayModeProjectsDelegateProvider.get());
        // From here on the targets are fields declared on HomeActivity itself, set through this
        // class's own static methods.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectSchedulerEventLiveGame(instance, schedulerEventLiveGameProvider.get());
        injectLobbyStateDelegate(instance, lobbyStateDelegateProvider.get());
        injectRouter(instance, routerProvider.get());
        injectDrawerLayoutMenuDelegate(instance, drawerLayoutMenuDelegateProvider.get());
        injectDeepLinksDelegate(instance, deepLinksDelegateProvider.get());
    }

    /**
     * The annotation names the fully qualified field this method writes. The method assigns that
     * field directly, so the field must be visible to this package. Being public and static, the
     * method can also be called by other injectors, the same way injectMembers calls
     * BaseActivity_MembersInjector.
     */
    @InjectedFieldSignature("co.evrato.fancompanion.ui.HomeActivity.viewModelFactory")
    public static void injectViewModelFactory(HomeActivity instance,
        ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Assigns the value as given with no null check, so whatever the provider returned reaches the
     * field unchanged.
     */
    @InjectedFieldSignature("co.evrato.fancompanion.ui.HomeActivity.schedulerEventLiveGame")
    public static void injectSchedulerEventLiveGame(HomeActivity instance,
        SchedulerEventLiveGame schedulerEventLiveGame) {
        instance.schedulerEventLiveGame = schedulerEventLiveGame;
    }

    @InjectedFieldSignature("co.evrato.fancompanion.ui.HomeActivity.lobbyStateDelegate")
    public static void injectLobbyStateDelegate(HomeActivity instance,
        LobbyStateDelegate lobbyStateDelegate) {
        instance.lobbyStateDelegate = lobbyStateDelegate;
    }

    /**
     * Calling this again after injection replaces the router the activity holds.
     */
    @InjectedFieldSignature("co.evrato.fancompanion.ui.HomeActivity.router")
    public static void injectRouter(HomeActivity instance, Router router) {
        instance.router = router;
    }

    @InjectedFieldSignature("co.evrato.fancompanion.ui.HomeActivity.drawerLayoutMenuDelegate")
    public static void injectDrawerLayoutMenuDelegate(HomeActivity instance,
        DrawerLayoutMenuDelegate drawerLayoutMenuDelegate) {
        instance.drawerLayoutMenuDelegate = drawerLayoutMenuDelegate;
    }

    /**
     * This is the last field written by injectMembers, so once it returns every field this
     * injector covers is set.
     */
    @InjectedFieldSignature("co.evrato.fancompanion.ui.HomeActivity.deepLinksDelegate")
    public static void injectDeepLinksDelegate(HomeActivity instance,
        DeepLinksDelegate deepLinksDelegate) {
        instance.deepLinksDelegate = deepLinksDelegate;
    }
}
