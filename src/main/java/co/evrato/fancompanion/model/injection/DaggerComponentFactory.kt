/*
 * Builds the app's Dagger components, each one except the keyboard component depending on a single
 * CoreComponent created lazily from the application. Most per-screen methods build a new component
 * and inject the given activity or fragment at once, keeping no reference, so bindings scoped to
 * that component live only as long as the injected object holds them. The core, app and auth
 * components are cached and reused, and clearAuthComponent makes the next auth call rebuild. Every
 * builder that needs the core component calls provideCoreComponent itself, so callers need no
 * setup order.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.model.injection.auth.AuthComponent
import co.evrato.fancompanion.model.injection.auth.DaggerAuthComponent
import co.evrato.fancompanion.model.injection.core.CoreComponent
import co.evrato.fancompanion.model.injection.core.CoreComponentProvider
import co.evrato.fancompanion.model.injection.core.DaggerCoreComponent
import co.evrato.fancompanion.model.injection.friends.DaggerFriendsComponent
import co.evrato.fancompanion.model.injection.friends.FriendsComponent
import co.evrato.fancompanion.model.injection.game.DaggerGameActivityComponent
import co.evrato.fancompanion.model.injection.game.GameActivityModelModule
import co.evrato.fancompanion.model.injection.home.DaggerHomeComponent
import co.evrato.fancompanion.model.injection.home.HomeComponent
import co.evrato.fancompanion.model.injection.interstitial.DaggerInterstitialComponent
import co.evrato.fancompanion.model.injection.interstitial.InterstitialComponent
import co.evrato.fancompanion.model.injection.leaderboard.DaggerLeaderboardComponent
import co.evrato.fancompanion.model.injection.leaderboard.LeaderboardComponent
import co.evrato.fancompanion.model.injection.lobby.DaggerLobbyComponent
import co.evrato.fancompanion.model.injection.lobby.LobbyComponent
import co.evrato.fancompanion.model.injection.ondemandhomepage.DaggerOnDemandComponent
import co.evrato.fancompanion.model.injection.ondemandhomepage.OnDemandComponent
import co.evrato.fancompanion.model.injection.splash.DaggerSplashComponent
import co.evrato.fancompanion.model.injection.splash.SplashComponent
import co.evrato.fancompanion.model.injection.tutorial.DaggerTutorialComponent
import co.evrato.fancompanion.model.injection.tutorial.TutorialComponent
import co.evrato.fancompanion.ui.HomeActivity
import co.evrato.fancompanion.ui.PaypalEmailActivity
import co.evrato.fancompanion.ui.SplashActivity
import co.evrato.fancompanion.ui.TutorialActivity
import co.evrato.fancompanion.ui.friends.FriendsFragment
import co.evrato.fancompanion.ui.game.GameActivity
import co.evrato.fancompanion.ui.leaderboard.LeaderboardFragment
import co.evrato.fancompanion.ui.navigation.InterstitialFragment
import co.evrato.fancompanion.ui.navigation.LobbyFragment
import co.evrato.fancompanion.ui.navigation.OnDemandHomePageFragment

class DaggerComponentFactory(private val app: RMApplication) : CoreComponentProvider {

    private lateinit var appComponent: AppComponent
    /**
     * Created on the first provideCoreComponent call and shared by every component built here, so
     * core-scoped objects are common to all screens.
     */
    private lateinit var coreComponent: CoreComponent

    /**
     * Kept between initAuthComponent calls until clearAuthComponent sets it back to null.
     */
    private var authComponent: AuthComponent? = null
    private var leaderboardComponent: LeaderboardComponent? = null
    private var onDemandComponent: OnDemandComponent? = null
    private var homeComponent: HomeComponent? = null
    private var splashComponent: SplashComponent? = null
    private var tutorialComponent: TutorialComponent? = null
    private var interstitialComponent: InterstitialComponent? = null
    private var lobbyComponent: LobbyComponent? = null
    private var keyBoardComponent: KeyBoardComponent? = null
    private var friendsComponent: FriendsComponent? = null

    /**
     * Builds a new component on each call and injects the fragment immediately; nothing is stored,
     * so calling twice recreates any bindings scoped to this component.
     */
    fun getOnDemandComponent(fragment: OnDemandHomePageFragment) {
        DaggerOnDemandComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()
            .inject(fragment)
    }

    fun getFriendsComponent(fragment: FriendsFragment) {
        DaggerFriendsComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()
            .inject(fragment)
    }

    /**
     * Returns the cached component when present, otherwise builds one on the shared core component
     * and keeps it until clearAuthComponent.
     */
    fun initAuthComponent(): AuthComponent? {
        if (authComponent == null) {
            authComponent = DaggerAuthComponent.builder()
                .coreComponent(provideCoreComponent())
                .build()
        }
        return authComponent
    }

    fun initTutorialComponent(activity: TutorialActivity) {
        DaggerTutorialComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()
            .inject(activity)
    }

    /**
     * The event ID enters the graph through GameActivityModelModule, so bindings there can depend
     * on it; since a new component is built each call, activities for different events never share
     * one.
     */
    fun initViewModelsComponent(activity: GameActivity, eventID: String) {
        DaggerGameActivityComponent.builder().gameActivityModelModule(GameActivityModelModule(eventID))
            .coreComponent(provideCoreComponent())
            .build().inject(activity)
    }

    fun initHomeComponent(activity: HomeActivity) {
        DaggerHomeComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()
            .inject(activity)
    }

    fun initInterstitialComponent(fragment: InterstitialFragment) {
        DaggerInterstitialComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()
            .inject(fragment)
    }

    fun initLobbyComponent(fragment: LobbyFragment) {
        DaggerLobbyComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()
            .inject(fragment)
    }

    fun initSplashComponent(acSplashActivity: SplashActivity) {
        DaggerSplashComponent.builder().coreComponent(provideCoreComponent())
            .build()
            .inject(acSplashActivity)
    }

    fun getLeaderboardComponent(fragment: LeaderboardFragment) {
        DaggerLeaderboardComponent.builder()
            .coreComponent(provideCoreComponent())
            .build()
            .inject(fragment)
    }

    /**
     * Builds on KeyboardModule wrapping the activity instead of the core component, and overwrites
     * the stored field on every call rather than reusing it.
     */
    fun initKeyBoardComponent(activity: PaypalEmailActivity): KeyBoardComponent? {

        keyBoardComponent =
            DaggerKeyBoardComponent.builder().keyboardModule(KeyboardModule(activity))
                .build()

        return keyBoardComponent
    }

    /**
     * The next initAuthComponent call will build a fresh auth component.
     */
    fun clearAuthComponent() {
        authComponent = null
    }

    fun clearTutorialComponent() {
        tutorialComponent = null
    }

    fun clearHomeComponent() {
        homeComponent = null
    }

    fun clearInterstitialComponent() {
        interstitialComponent = null
    }

    fun clearLobbyComponent() {
        lobbyComponent = null
    }

    fun clearSplashComponent() {
        splashComponent = null
    }

    fun clearLeaderboardComponent() {
        leaderboardComponent = null
    }

    fun clearOnDemandComponent() {
        onDemandComponent = null
    }

    fun clearKeyBoardComponent() {
        keyBoardComponent = null
    }

    fun clearFriendsComponent() {
        friendsComponent = null
    }

    /**
     * Built once on the shared core component; later calls return the same instance, so AppScope
     * bindings stay single across all injected views and screens.
     */
    fun initAppComponent(): AppComponent {
        if (!::appComponent.isInitialized)
            appComponent = DaggerAppComponent.builder().coreComponent(provideCoreComponent()).build()
        return appComponent
    }

    /**
     * Also serves CoreComponentProvider callers, so code outside this class reaches the same core
     * instance the components here were built on.
     */
    override fun provideCoreComponent(): CoreComponent {
        if (!::coreComponent.isInitialized) {
            coreComponent = DaggerCoreComponent.builder().application(app).build()
        }
        return coreComponent
    }
}
