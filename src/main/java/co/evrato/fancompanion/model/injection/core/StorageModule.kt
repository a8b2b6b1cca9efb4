/*
 * Binds the DataStorageRepository interface to a DataStorageSettings instance built from
 * AndroidResourceManager, so consumers depend only on the interface and share one instance per
 * component.
 */
package co.evrato.fancompanion.model.injection.core

import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.data.DataStorageSettings
import co.evrato.fancompanion.util.AndroidResourceManager
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class StorageModule {

    @Provides
    @Singleton
    fun provideDataStorageRepository(androidResourceManager: AndroidResourceManager): DataStorageRepository {
        return DataStorageSettings(androidResourceManager)
    }
}
