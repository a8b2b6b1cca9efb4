/*
 * Dagger module that builds a LeaderboardService from the Retrofit and OkHttp client of the
 * injected NetworkModule, scoped to the leaderboard page component.
 */
package co.evrato.fancompanion.retrofit

import co.evrato.fancompanion.model.injection.NetworkModule
import co.evrato.fancompanion.model.injection.leaderboard.LeaderboardPageScope
import dagger.Module
import dagger.Provides
import javax.inject.Inject

@Module
class LeaderboardServiceModule @Inject constructor() {
    /**
     * Must be injected before provideLeaderboardService runs, or the lateinit access throws.
     */
    @Inject lateinit var networkModule: NetworkModule

    @Provides
    @LeaderboardPageScope
    fun provideLeaderboardService(): LeaderboardService {
        return networkModule.provideRetrofit(networkModule.provideOkHttpClient()).create(
                LeaderboardService::class.java
        )
    }
}
