package co.evrato.fancompanion.model.service

import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.model.GameOnDemandData
import co.evrato.fancompanion.model.GameOnDemandResultsData
import co.evrato.fancompanion.model.GameOnDemandResultsRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

import uk.co.evrato.lvis.core.LViS

/**
 * GET and POST share one path; the verb alone selects fetching questions or submitting answers.
 */
interface GameOnDemandService {
    @GET("users/{userId}/on-demand-quiz")
    fun getGameData(@Path(value = "userId") user:String): Call<GameOnDemandData>

    @Headers(value = ["Content-Type: application/json"])
    @POST("users/{userId}/on-demand-quiz")
    fun sendGameResults(@Path(value = "userId") user: String, @Body body: GameOnDemandResultsRequest):Call<GameOnDemandResultsData>

    companion object {
        // Built on each access from the settings URL and the LViS project UUID, so a repository
        // made after the settings or the project change uses the current ones.
        val BASE_URL: String get() = "${AppSettings.getString("base_url_game_service")}/projects/${LViS.getInstance().getProjectUuid()}/"
    }
}
