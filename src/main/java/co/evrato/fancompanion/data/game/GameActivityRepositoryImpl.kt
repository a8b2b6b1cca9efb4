/*
 * Returns the four dependencies passed to its constructor, so each getter gives back the same
 * instance on every call. The cache and the factory arrive as separate arguments; nothing here
 * ties the cache to this particular factory instance.
 */
package co.evrato.fancompanion.data.game

import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.data.cache.GameActivityCache
import co.evrato.fancompanion.data.mappers.LifeLinesMapper
import co.evrato.fancompanion.model.LiveLinesSelectedBtnDataFactory

class GameActivityRepositoryImpl(
    private val dataStorageRepository: DataStorageRepository,
    private val gameActivityCache: GameActivityCache,
    private val lifeLinesMapper: LifeLinesMapper,
    private val factory: LiveLinesSelectedBtnDataFactory
) : GameActivityRepository {

    override fun gameActivityCache(): GameActivityCache = gameActivityCache

    override fun dataStorageRepository(): DataStorageRepository = dataStorageRepository

    override fun lifeLinesMapper(): LifeLinesMapper = lifeLinesMapper

    override fun liveLinesSelectedBtnDataFactory(): LiveLinesSelectedBtnDataFactory =
        factory
}
