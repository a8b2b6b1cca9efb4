/*
 * Supplies the game screen's model, repository and cache, each created once per component because
 * all three carry GameActivityComponentScope. The module takes an event id in its constructor, so
 * the component builder must be handed a module instance. The cache is built from the
 * LiveLinesSelectedBtnDataFactory. The repository wraps that cache with storage and the lifelines
 * mapper. The model then wraps the repository with the sound and display-mode delegates.
 */
package co.evrato.fancompanion.model.injection.game

import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.data.cache.GameActivityCache
import co.evrato.fancompanion.data.game.GameActivityRepository
import co.evrato.fancompanion.data.game.GameActivityRepositoryImpl
import co.evrato.fancompanion.data.mappers.LifeLinesMapper
import co.evrato.fancompanion.model.LiveLinesSelectedBtnDataFactory
import co.evrato.fancompanion.ui.game.viewmodel.GameActivityModel
import co.evrato.fancompanion.ui.game.viewmodel.GameActivityModelForProd
import co.evrato.fancompanion.ui.game.viewmodel.SoundPoolDelegate
import co.evrato.fancompanion.util.DisplayModeProjectsDelegate
import dagger.Module
import dagger.Provides

@Module
class GameActivityModelModule(val eventId: String) {

    @GameActivityComponentScope
    @Provides
    fun provideGameActivityModel(
        gameActivityRepository: GameActivityRepository,
        soundPoolDelegate: SoundPoolDelegate,
        delegate: DisplayModeProjectsDelegate
    ): GameActivityModel {
        // The event id given when the module was constructed reaches the graph only through this
        // model.
        return GameActivityModelForProd(eventId, gameActivityRepository, soundPoolDelegate, delegate)
    }

    @GameActivityComponentScope
    @Provides
    fun provideGameActivityRepository(
        dataStorageRepository: DataStorageRepository,
        gameActivityCache: GameActivityCache,
        lifeLinesMapper: LifeLinesMapper,
        factory: LiveLinesSelectedBtnDataFactory
    ): GameActivityRepository {
        // Gets the scoped cache from provideGameActivityCache, so the repository shares it with
        // anything else in this component that asks for GameActivityCache.
        return GameActivityRepositoryImpl(
            dataStorageRepository,
            gameActivityCache,
            lifeLinesMapper,
            factory
        )
    }

    @GameActivityComponentScope
    @Provides
    fun provideGameActivityCache(
        factory: LiveLinesSelectedBtnDataFactory
    ): GameActivityCache {
        return GameActivityCache(factory)
    }
}
