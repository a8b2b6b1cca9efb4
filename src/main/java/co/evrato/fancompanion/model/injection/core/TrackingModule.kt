/*
 * Builds the two analytics clients, a GATracker and a Mixpanel-backed TrackingService, each
 * configured with an identifier read from DataStorageRepository under a fixed settings key. Both
 * are singletons, so each key is read only once, when its client is first created.
 */
package co.evrato.fancompanion.model.injection.core

import co.evrato.fancompanion.GATracker
import co.evrato.fancompanion.RMApplication
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.model.service.TrackingService
import co.evrato.fancompanion.model.service.TrackingServiceForProd
import com.mixpanel.android.mpmetrics.MixpanelAPI
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class TrackingModule {

    @Provides
    @Singleton
    fun provideGATracker(app: RMApplication, dataStorageRepository: DataStorageRepository): GATracker {
        return GATracker(
            app,
            dataStorageRepository.getStringFromSettings("analytics_google_tracker_id_android")
        )
    }

    @Provides
    @Singleton
    fun provideTrackingService(app: RMApplication, repository: DataStorageRepository): TrackingService {

        // This module always binds the TrackingServiceForProd implementation, wrapping the shared
        // MixpanelAPI instance for the app and token.
        return TrackingServiceForProd(MixpanelAPI.getInstance(
            app,
            repository.getStringFromSettings("analytics_mixpanel_api_token_android")
        ))
    }
}
