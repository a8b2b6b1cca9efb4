/*
 * Provides Android-facing helpers built from the RMApplication: resource access, lobby music,
 * notifications, and the screen and system-service managers. ScreenManager depends on
 * SystemServiceManager, which Dagger resolves through this same module. The music track depends on
 * the current display project. The resource manager and the music player are singletons, and the
 * others are recreated on each injection.
 */
package co.evrato.fancompanion.model.injection.core

import android.util.TypedValue
import co.evrato.fancompanion.R
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.model.MusicUpcomingParams
import co.evrato.fancompanion.util.AndroidResourceManager
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate
import co.evrato.fancompanion.util.MusicUpcomingPlayer
import co.evrato.fancompanion.util.NotificationsHelper
import co.evrato.fancompanion.util.ScreenManager
import co.evrato.fancompanion.util.ScreenManagerImpl
import co.evrato.fancompanion.util.SystemServiceManager
import co.evrato.fancompanion.util.SystemServiceManagerImpl
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

@Module
class AndroidModule {

    /**
     * One TypedValue is created with the singleton and passed in, so every user of this resource
     * manager goes through the same instance.
     */
    @Provides
    @Singleton
    fun provideAndroidResourceManager(app: RMApplication): AndroidResourceManager =
            AndroidResourceManager(
                    resources = app.resources,
                    typedValue = TypedValue()
            )

    /**
     * The track and volume are read once, when the singleton is first built, and passed in
     * MusicUpcomingParams.
     */
    @Provides
    @Singleton
    fun provideMusicUpcomingPlayer(
            app: RMApplication,
            displayMode: DisplayModeProjectsDelegate
    ): MusicUpcomingPlayer =
            MusicUpcomingPlayer(
                    resources = app.resources,
                    musicUpcomingParams = MusicUpcomingParams(
                            music = selectLobbyLoopRes(displayMode),
                            volume = AppSettings.getLobbyMusicVolume()
                    )
            )

    /**
     * A plain helper, not a provider. MILLIONAIRE selects its own lobby loop, and every other
     * project gets the default loop.
     */
    fun selectLobbyLoopRes(
            displayMode: DisplayModeProjectsDelegate
    ) =
            if (DisplayModeProjects.MILLIONAIRE == displayMode.getCurrentProject())
                R.raw.countdown_lobby_loop_millionaire
            else
                R.raw.countdown_lobby_loop

    /**
     * Unscoped, so each injection point receives a new NotificationsHelper.
     */
    @Provides
    fun provideNotificationsHelper(): NotificationsHelper = NotificationsHelper()

    /**
     * Provides implementation of a ScreenManager.
     */
    @Provides
    fun provideScreenManagerImpl(
            app: RMApplication,
            systemServiceHelper: SystemServiceManager
    ): ScreenManager = ScreenManagerImpl(
            systemServiceHelper,
            app.resources,
            app.packageManager,
            app.classLoader
    )

    /**
     * Provides implementation of a SystemServiceHelper.
     */
    @Provides
    fun provideSystemServiceHelper(app: RMApplication): SystemServiceManager =
            SystemServiceManagerImpl(app)
}
