/*
 * Loads on-demand quiz questions and posts the user's answers through a Retrofit service, with
 * each result published on its own LiveData. getGameData gives every returned question a delay
 * taken from settings, then posts the list and runs onDataReady. sendGameData signs the answers
 * and posts either the server's reply or a zeroed placeholder. A game counter in preferences is
 * capped by a daily limit from settings.
 */
package co.evrato.fancompanion.model.service

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.model.GameOnDemandData
import co.evrato.fancompanion.model.GameOnDemandResultsData
import co.evrato.fancompanion.model.GameOnDemandResultsRequest
import co.evrato.fancompanion.model.Option
import co.evrato.fancompanion.ui.auth.AuthHelper
import co.evrato.fancompanion.util.getIntValueFromString
import co.evrato.mercury.tools.PrefsTools

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import uk.co.evrato.gslgameengine.model.entity.QuestionOnDemand

class GameOnDemandRepository {

    /**
     * getData and getResultsData expose these as MutableLiveData, so observers can also write to
     * them.
     */
    private val dataLiveData = MutableLiveData<GameOnDemandData>()
    private val resultsLiveData = MutableLiveData<GameOnDemandResultsData>()

    private var service: GameOnDemandService? = null
    /**
     * A no-op by default; it runs only after a non-null response body has been posted, never on
     * failure.
     */
    var onDataReady: () -> Unit = {}

    init {
        val okHttpClient = OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()

        // BASE_URL is read once here, so a changed base URL setting or project takes effect only
        // in a newly built repository.
        val retrofit = Retrofit.Builder()
            .baseUrl(GameOnDemandService.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()

        service = retrofit.create(GameOnDemandService::class.java)

    }

    fun getData(): MutableLiveData<GameOnDemandData> {
        return dataLiveData
    }

    fun getResultsData() : MutableLiveData<GameOnDemandResultsData>{
        return resultsLiveData
    }

    private fun getDailyLimit(): Int {
        return Int.getIntValueFromString(AppSettings.getString("odq_daily_limit"))
    }

    fun getUserId(): String {
        return PrefsTools.readString("KEY_USER_ID")
    }

    /**
     * Returns dataLiveData at once and fills it later in the callback. On network failure the
     * callback sets the value to null; when the body is null it leaves the value untouched.
     */
    fun getGameData(): LiveData<GameOnDemandData> {
        service?.getGameData(getUserId())?.enqueue(object : Callback<GameOnDemandData> {
            override fun onFailure(call: Call<GameOnDemandData>, t: Throwable) {
                Log.e("GameODRepository =>", "Game On Demand Error: ${t.localizedMessage}")
                dataLiveData.value = null
            }

            override fun onResponse(
                call: Call<GameOnDemandData>,
                response: Response<GameOnDemandData>?
            ) {
                Log.e("GameODRepository =>", "Game On Demand Response: ${response?.body()?.gameArray}")
                val data = GameOnDemandData()
                response?.body()?.let {
                    // Each question keeps its fields and its order but gets the shared
                    // questionDelayMs.
                    it.gameArray.forEach { questionOD ->
                        data.gameArray.add(
                            QuestionOnDemand(
                                questionOD.id,
                                questionOD.text,
                                questionOD.order,
                                questionOD.credits,
                                questionOD.successRate,
                                questionOD.options,
                                questionDelayMs
                            )
                        )
                    }
                    dataLiveData.value = data
                    onDataReady()
                }
            }

        })
        return dataLiveData
    }

    /**
     * True only on exact equality: with a limit of 3, a count of 3 gives true, while 2 or 4 give
     * false.
     */
    fun isLimitGameCountValue(): Boolean {
        val countGame = PrefsTools.readInt("key_user_count_game")
        return countGame == getDailyLimit()
    }

    fun sendGameData(answers: List<Option>) {
        val signature = AuthHelper.getSignature()
        val timestamp = AuthHelper.getTimestamp()
        val dataRequest = GameOnDemandResultsRequest(signature, timestamp, answers)
        service?.sendGameResults(getUserId(), dataRequest)?.enqueue(object : Callback<GameOnDemandResultsData?> {
            override fun onResponse(call: Call<GameOnDemandResultsData?>?, response: Response<GameOnDemandResultsData?>?) {
                Log.e("--------->>>>>>", "Response: ${response?.body()}")
                // A null body or any status other than success falls to the placeholder, because a
                // null status never equals the string.
                if (response?.body()?.status.equals("success")) {
                    resultsLiveData.value = response?.body() ?: null
                } else {
                    resultsLiveData.value = GameOnDemandResultsData("", "", GameOnDemandResultsData.Data(0.0,0.0,0.0))
                }
            }

            // Only logs; resultsLiveData is not updated, so observers get no new value.
            override fun onFailure(call: Call<GameOnDemandResultsData?>?, t: Throwable?) {
                Log.e("------- ERROR", "error ${t?.localizedMessage}")
            }

        })
    }

    /**
     * With a limit of 3, the stored count goes 0, 1, 2, 3 and then stays at 3. A limit of -1, or a
     * count above the limit, writes nothing.
     */
    fun updateGameCountValue() {
        var countGame = PrefsTools.readInt("key_user_count_game")
        val gameLimit = Int.getIntValueFromString(AppSettings.getString("odq_daily_limit"))

        if (gameLimit != -1 && countGame < gameLimit) {
            PrefsTools.writeInt("key_user_count_game", ++countGame)
        } else if (gameLimit != -1 && countGame == gameLimit) {
            PrefsTools.writeInt("key_user_count_game", countGame)
        }
    }

    companion object {
        /**
         * Computed once, when the companion is initialized. A setting of 5 gives 5000 ms, and a
         * non-numeric setting makes toLong throw.
         */
        private val questionDelayMs = AppSettings.getString("odq_delay_question").toLong() * 1000
    }
}
