/*
 * Provides the app-wide helpers, mostly as singletons, from storage, the application and the
 * display-project delegate. LobbyHelper receives a base URL built from two secure-preference
 * values in the same projects/uuid/ shape that NetworkModule builds from AppSettings and LViS. The
 * two sources are read separately and are not checked against each other.
 */
package co.evrato.fancompanion.model.injection.core

import co.evrato.fancompanion.PushProvidersHandler
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.util.AdjustAnalyticsHelper
import co.evrato.fancompanion.util.DateFormatter
import co.evrato.fancompanion.util.DeepLinksHelper
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate
import co.evrato.fancompanion.util.GameHelper
import co.evrato.fancompanion.util.GlobalHelper
import co.evrato.fancompanion.util.LobbyHelper
import co.evrato.fancompanion.util.WebViewHelper
import co.evrato.mercury.tools.SecurePrefsTools
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Dagger2 core module.
 */
@Module
class CoreModule {


    /**********************************************
     * Delegates and Singleton
     */

    @Provides
    @Singleton
    fun provideLobbyHelper(dataStorageRepository: DataStorageRepository, displayMode: DisplayModeProjectsDelegate): LobbyHelper =
            LobbyHelper(dataStorageRepository, SecurePrefsTools.readString("base_url_game_service") + "/projects/${SecurePrefsTools.readString("lvis_projectUuid")}/",displayMode)

    /**
     * Singleton with no dependencies, shared across the graph.
     */
    @Provides
    @Singleton
    fun provideGameHelper(): GameHelper = GameHelper()

    /**
     * Singleton built on the application; AdjustAnalyticsHelper below depends on it.
     */
    @Provides
    @Singleton
    fun provideGlobalHelper(app: RMApplication): GlobalHelper = GlobalHelper(app)

    /**
     * PushProvidersHandler is not among CoreComponent's getters, so only objects injected inside
     * this graph can receive it.
     */
    @Provides
    @Singleton
    fun providePushProvidersHandler(): PushProvidersHandler = PushProvidersHandler()

    /**
     * Receives the DataStorageRepository binding from the graph, as LobbyHelper does.
     */
    @Provides
    @Singleton
    fun provideWebViewHelper(
            dataStorageRepository: DataStorageRepository
    ): WebViewHelper = WebViewHelper(dataStorageRepository)

    @Provides
    @Singleton
    fun provideDeepLinksHelper(): DeepLinksHelper = DeepLinksHelper()

    /**
     * The only unscoped provider in this module, so each injection gets its own DateFormatter.
     */
    @Provides
    fun provideDateFormatter(): DateFormatter = DateFormatter()

    /**
     * Needs GlobalHelper, so Dagger resolves that singleton first. The two then share one
     * GlobalHelper.
     */
    @Provides
    @Singleton
    fun provideAdjustAnalyticsHelper(globalHelper: GlobalHelper) : AdjustAnalyticsHelper = AdjustAnalyticsHelper(globalHelper)

}
