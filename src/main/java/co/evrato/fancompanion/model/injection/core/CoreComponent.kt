/*
 * Root singleton graph, built from the application instance. It combines the core, storage,
 * tracking, Android, event, social, navigation, sound, network and widget-factory modules, and
 * exposes selected objects as getters. Dependent components such as AuthComponent can only see
 * these getters, so anything a page component needs from core must be listed here. The builder
 * must receive the RMApplication through application() before build(), because several providers
 * take it.
 */
package co.evrato.fancompanion.model.injection.core

import co.evrato.fancompanion.GATracker
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.model.injection.EventModule
import co.evrato.fancompanion.model.injection.FriendsModule
import co.evrato.fancompanion.model.injection.LeaderboardModule
import co.evrato.fancompanion.model.injection.NavigationModule
import co.evrato.fancompanion.model.injection.NetworkModule
import co.evrato.fancompanion.model.injection.SoundModule
import co.evrato.fancompanion.model.service.TrackingService
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomButtonsFactory
import co.evrato.fancompanion.ui.CustomCustomEditTextsFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolParams
import co.evrato.fancompanion.ui.navigation.Router
import co.evrato.fancompanion.util.AdjustAnalyticsHelper
import co.evrato.fancompanion.util.AndroidResourceManager
import co.evrato.fancompanion.util.DateFormatter
import co.evrato.fancompanion.util.DeepLinksHelper
import co.evrato.fancompanion.util.GameHelper
import co.evrato.fancompanion.util.GlobalHelper
import co.evrato.fancompanion.util.LobbyHelper
import co.evrato.fancompanion.util.MusicUpcomingPlayer
import co.evrato.fancompanion.util.NotificationsHelper
import co.evrato.fancompanion.util.ScreenManager
import co.evrato.fancompanion.util.WebViewHelper
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate
import co.evrato.fancompanion.viewmodels.SchedulerEventLiveGame
import co.evrato.fancompanion.viewmodels.friends.FriendsEventsDelegate
import co.evrato.fancompanion.viewmodels.leaderboard.LeaderboardEventsDelegate
import co.evrato.fancompanion.viewmodels.lobby.LobbyStateDelegate
import dagger.BindsInstance
import dagger.Component
import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger2 core interface component.
 */
@Singleton
@Component(
        modules = [
            CoreModule::class,
            StorageModule::class,
            TrackingModule::class,
            AndroidModule::class,
            EventModule::class,
            FriendsModule::class,
            LeaderboardModule::class,
            NavigationModule::class,
            SoundModule::class,
            NetworkModule::class,
            FabricCustomTextModule::class,
            FabricCustomButtonModule::class,
            FabricCustomBackgroundImages::class,
            FabricCustomEditTextModule::class
        ]
)
interface CoreComponent {


    /**********************************************
     * Delegates and Singleton
     */
    val router: Router

    /**
     * Same shared LeaderboardEvents instance that LeaderboardModule creates.
     */
    val leaderboardEventsDelegate: LeaderboardEventsDelegate

    /**
     * Same shared FriendsEvents instance that FriendsModule creates.
     */
    val friendsEventsDelegate: FriendsEventsDelegate

    val dataStorageRepository: DataStorageRepository

    /**
     * Singleton from CoreModule, shared with anything else injected in this graph.
     */
    val gameHelper: GameHelper

    /**
     * Singleton that AdjustAnalyticsHelper also receives, so both see one GlobalHelper.
     */
    val globalHelper: GlobalHelper

    /**
     * Singleton built with the secure-preference base URL and the display-project delegate.
     */
    val lobbyHelper: LobbyHelper

    val webViewHelper: WebViewHelper

    val deepLinksHelper: DeepLinksHelper

    fun getGATracker(): GATracker

    val dateFormatter: DateFormatter

    val screenManager: ScreenManager

    val networkModule: NetworkModule

    val trackingService: TrackingService

    val notificationsHelper: NotificationsHelper

    val onDemandEventsDelegate: OnDemandEventsDelegate

    val androidResourceManager: AndroidResourceManager

    val lobbyStateDelegate: LobbyStateDelegate

    val schedulerEventLiveGame: SchedulerEventLiveGame

    val adjustAnalyticsHelper: AdjustAnalyticsHelper

    /**
     * Singleton whose lobby loop was fixed when it was first created.
     */
    val musicUpcomingPlayer: MusicUpcomingPlayer

    /**********************************************
     * Sound pool model
     */
    val soundPoolModel: SoundPoolDelegate

    /**
     * Resolved through SoundModule's project check, so it returns the millionaire or the default
     * sound set, depending on the current project.
     */
    val soundPoolParams: SoundPoolParams

    /**********************************************
     * LVIS widgets
     */

    @get:Named("interstitial_button")
    val interstitialButtonParams: CustomMaterialButtonParameters

    /**
     * Each Named qualifier must match a provider with the same name in one of the listed modules,
     * or the graph fails to compile. These five button parameters share a type and differ only by
     * qualifier.
     */
    @get:Named("tutorial_how_to_play_button")
    val tutorialHowToPlayButtonParams: CustomMaterialButtonParameters

    @get:Named("lobby_join_custom_btn")
    val customMaterialButtonParameters: CustomMaterialButtonParameters

    @get:Named("register_phone_number_custom_btn")
    val customMaterialButtonUserPhoneParameters: CustomMaterialButtonParameters

    @get:Named("register_user_name_custom_btn")
    val customMaterialButtonUserNameParameters: CustomMaterialButtonParameters

    /**
     * Widget factories. The background-image one is unscoped in FabricCustomBackgroundImages, so
     * each read returns a new factory.
     */
    val customTextViewsFactory: CustomTextViewsFactory
    val customButtonsFactory: CustomButtonsFactory
    val customBackgroundImagesFactory: CustomBackgroundImagesFactory
    val customCustomEditTextsFactory: CustomCustomEditTextsFactory


    /**********************************************
     * Builder interface for core component
     */
    @Component.Builder
    interface Builder {

        /**
         * Fails at runtime if application() was not called first, because the bound instance is
         * required.
         */
        fun build(): CoreComponent

        /**
         * Binds the given RMApplication into the graph, so every provider that takes RMApplication
         * receives this exact object.
         */
        @BindsInstance
        fun application(application: RMApplication): Builder
    }
}
