package co.evrato.fancompanion.retrofit

import co.evrato.fancompanion.model.injection.NetworkModule
import co.evrato.fancompanion.model.injection.friends.FriendsPageScope
import dagger.Module
import dagger.Provides
import javax.inject.Inject

/**
 * This module provides the network service classes used to communicate with the backend
 * for the friends and friends request system.
 */
@Module
class FriendServiceModule @Inject constructor() {
    /**
     * Lateinit field, so it must be injected before provideFriendsService runs, or access throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var networkModule: NetworkModule

    @Provides
    @FriendsPageScope
    fun provideFriendsService(): FriendsService {
        // Scoped binding, so Dagger builds this service once per FriendsPageScope component.
        return networkModule.provideRetrofit(networkModule.provideOkHttpClient()).create(
                FriendsService::class.java
        )
    }
}
