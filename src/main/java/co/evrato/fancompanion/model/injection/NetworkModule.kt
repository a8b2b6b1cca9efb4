/*
 * Builds the HTTP stack. An OkHttpClient with 60-second timeouts and optional body logging is
 * passed into a Retrofit instance that uses Gson and the project base URL. The base URL is
 * computed once in the companion from the game-service setting and the LViS project UUID.
 */
package co.evrato.fancompanion.model.injection

import co.evrato.fancompanion.lvis.AppSettings
import dagger.Module
import dagger.Provides
import android.util.Log
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import uk.co.evrato.lvis.core.LViS

@Module
class NetworkModule @Inject constructor() {

    /**
     * Unscoped, so each injection point that asks for a client gets a newly built OkHttpClient.
     */
    @Provides
    fun provideOkHttpClient(): OkHttpClient {

        val loggingInterceptor = HttpLoggingInterceptor()

        // BODY logging applies only when the OkHttp tag is loggable at DEBUG. Otherwise NONE lets
        // requests pass without logging.
        loggingInterceptor.level = if (Log.isLoggable("OkHttp", Log.DEBUG))
            HttpLoggingInterceptor.Level.BODY
        else
            HttpLoggingInterceptor.Level.NONE

        return OkHttpClient.Builder()
                .connectTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .writeTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
                .build()
    }

    /**
     * Consumers must use the same Named qualifier to receive this Retrofit. It is unscoped, so
     * each request builds a new instance on the supplied client.
     */
    @Provides
    @Named(RETROFIT_FACTORY)
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit
            = Retrofit.Builder().baseUrl(projectBaseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

    companion object {

        // Shared by the connect, read and write timeouts, in seconds.
        const val NETWORK_TIMEOUT = 60L

        // Evaluated once, when the companion is first initialised, so later changes to the setting
        // or the project UUID are not seen. The trailing slash matters because Retrofit requires
        // base URLs to end in '/'.
        private val projectBaseUrl =
                AppSettings.getString("base_url_game_service") + "/projects/${LViS
                        .getInstance().projectUuid}/"

        // Read-only access to the same precomputed string.
        val BASE_SERVER_URL
            get() = projectBaseUrl
    }
}
