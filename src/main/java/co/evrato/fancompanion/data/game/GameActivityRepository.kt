/*
 * Gives game screens one access point to the game cache, storage, lifeline mapper and button data
 * factory. Each method only returns a dependency.
 */
package co.evrato.fancompanion.data.game

import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.data.cache.GameActivityCache
import co.evrato.fancompanion.data.mappers.LifeLinesMapper
import co.evrato.fancompanion.model.LiveLinesSelectedBtnDataFactory

interface GameActivityRepository {
    fun gameActivityCache(): GameActivityCache
    fun dataStorageRepository(): DataStorageRepository
    fun lifeLinesMapper(): LifeLinesMapper
    fun liveLinesSelectedBtnDataFactory(): LiveLinesSelectedBtnDataFactory
}
