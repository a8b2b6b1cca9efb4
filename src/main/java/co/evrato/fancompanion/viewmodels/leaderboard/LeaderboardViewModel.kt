/*
 * Loads leaderboard rankings and the current user's own rank from the repository, formats scores
 * for the chosen category, and publishes the results through LiveData. getLeaderboard fetches the
 * list and, on success, posts the list and the selection. It then chains into
 * getLeaderboardForCurrentUser, which posts the user's own row and clears the loading flag.
 * Selection, loading and error state live in the injected delegate, while the list and the current
 * user are held here. The user's identity and the currency strings are read once, at construction.
 */
package co.evrato.fancompanion.viewmodels.leaderboard

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.data.leaderboard.LeaderboardRepository
import co.evrato.fancompanion.model.leaderboard.LeaderboardCategory
import co.evrato.fancompanion.model.leaderboard.LeaderboardProfileDto
import co.evrato.fancompanion.model.leaderboard.LeaderboardTime
import co.evrato.fancompanion.model.leaderboard.LeaderboardUsers
import co.evrato.fancompanion.util.LobbyHelper
import java.util.Locale
import javax.inject.Inject

class LeaderboardViewModel @Inject constructor(
        private val repository: LeaderboardRepository,
        private val lobbyHelper: LobbyHelper,
        private val eventsDelegate: LeaderboardEventsDelegate
) : ViewModel() {

    private var leaderboardList = MutableLiveData<ArrayList<LeaderboardProfileDto>>()
    private var currentUser = MutableLiveData<LeaderboardProfileDto>()
    /**
     * These getters return the mutable holders themselves, so callers can also post to them.
     */
    fun getLeaderboardList() = leaderboardList
    fun getCurrentUser() = currentUser
    /**
     * Read once, so later changes in the repository do not reach requests made by this instance.
     */
    private val currentUserPublicId = repository.getUserPublicId()
    private val currentUserName = repository.getName()
    private val currentUserAvatar = repository.getAvatar()
    private val currentUserCurrency = repository.getCurrency()
    /**
     * A null symbol becomes an empty string, which leaves SCORE results without a symbol.
     */
    private val scoreCurrencySymbol = repository.getCurrencySymbol() ?: ""
    private val virtualCurrencyName = repository.getString("text_virtual_currency_name")


    init {

        // Loading is shown before any request is made, so the view starts in its loading state.
        showLoading()
    }

    /**
     * SCORE uses the score currency symbol, and every other category uses the virtual currency
     * name.
     */
    private fun getCategoryCurrency(category: LeaderboardCategory) =
            if (category == LeaderboardCategory.SCORE) scoreCurrencySymbol else virtualCurrencyName

    private fun hideLoading() {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.isError.postValue(false)
    }

    fun showError() {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.isError.postValue(true)
    }

    private fun showLoading() {
        eventsDelegate.isLoading.postValue(true)
        eventsDelegate.isError.postValue(false)
    }

    val allTimeText: String
        get() = repository.getString("text_leaderboard_all_time_list")

    val allUsersText: String
        get() = repository.getString("text_leaderboard_all_users_list")

    fun getCategory(): LiveData<LeaderboardCategory> = eventsDelegate.category

    /**
     * Fills the {money} placeholder with the score symbol, so a template "Total {money}" with
     * symbol "$" becomes "Total $".
     */
    val currencyText: String
        get() = repository.getString("text_leaderboard_total_currency").replace("{money}", scoreCurrencySymbol)

    val friendsText: String
        get() = repository.getString("text_leaderboard_friends_list")

    fun getLeaderboard(time: LeaderboardTime, users: LeaderboardUsers, category: LeaderboardCategory) {

        showLoading()

        // Enum names are sent lowercased, so SCORE becomes "score". The friends flag is true only
        // for LeaderboardUsers.FRIENDS.
        repository.getLeaderboard(currentUserPublicId, time.name.lowercase(Locale.getDefault()), currentUserCurrency,
                category.name.lowercase(Locale.getDefault()), (LeaderboardUsers.FRIENDS == users)) { result ->
            if (result.isSuccess) {
                // A successful result carrying null is treated the same as a failure.
                result.getOrNull()?.let {
                    val leaderTempList = ArrayList<LeaderboardProfileDto>()
                    val currency = getCategoryCurrency(category)
                    // Each entry is rebuilt with its id, name, avatar and rank kept, and its
                    // numeric score replaced by the formatted string.
                    it.forEach{
                        val score = formatScore(it.score, currency)
                        leaderTempList.add(
                                with(it) {
                                    LeaderboardProfileDto(public_id, name, avatar, rank, score) })
                    }
                    leaderboardList.postValue(leaderTempList)
                    // postSelection posts loading as false, but the chained call below posts it
                    // true again until the user's own row arrives.
                    postSelection(time, users, category)
                    getLeaderboardForCurrentUser(time, users, category)
                } ?: showError()
            } else if (result.isFailure) {
                showError()
            }
        }
    }

    /**
     * Also callable on its own. Its request depends on the same time, users and category values as
     * the list request.
     */
    fun getLeaderboardForCurrentUser(time: LeaderboardTime, users: LeaderboardUsers, category: LeaderboardCategory) {

        showLoading()

        repository.getLeaderboardForCurrentUser(currentUserPublicId, time.name.lowercase(Locale.getDefault()), currentUserCurrency,
                category.name.lowercase(Locale.getDefault()), (LeaderboardUsers.FRIENDS == users)) { result ->
            if (result.isSuccess) {
                result.getOrNull()?.let {
                    hideLoading()
                    val currency = getCategoryCurrency(category)
                    val score = formatScore(it.score, currency)
                    // Only rank and score come from the response. The id, name and avatar are the
                    // values cached at construction.
                    currentUser.postValue(LeaderboardProfileDto(currentUserPublicId, currentUserName,
                            currentUserAvatar, it.rank, score))
                } ?: showError()
            } else if (result.isFailure) {
                showError()
            }
        }

    }

    fun getLeaderboardTitle() = repository.getString("text_leaderboard_header")

    fun getSortByText() = repository.getString("text_leaderboard_sort_by")

    val time: LiveData<LeaderboardTime>
        get() = eventsDelegate.time

    fun getUsers(): LiveData<LeaderboardUsers> = eventsDelegate.users

    fun getVirtualCurrencyText() = virtualCurrencyName

    val weeklyText: String
        get() = repository.getString("text_leaderboard_weekly_list")

    val isLoading: LiveData<Boolean>
        get() = eventsDelegate.isLoading

    /**
     * Matches "QP" case-insensitively and formats it with the English locale; any other currency
     * goes through the symbol formatter. If formatting throws, the error is logged and the raw
     * double is returned, so 1500.0 becomes "1500.0".
     */
    fun formatScore(score: Double, currency: String): String {
        return try {
            if (currency.equals(QUEST_POINT_TEXT, true))
                lobbyHelper.formatQpForLeaderBoard(score, currency, Locale.ENGLISH) else
                lobbyHelper.getFormatedTextByCurrencySymbol(score, currency)
        } catch (e: Exception) {
            Log.e("Error getScore ", " " + e.localizedMessage)
            score.toString()
        }
    }

    /**
     * postValue delivers on the main thread later, and several posts to one holder before delivery
     * reach observers only as the last value.
     */
    fun postSelection(time: LeaderboardTime, users: LeaderboardUsers, category: LeaderboardCategory) {
        eventsDelegate.isLoading.postValue(false)
        eventsDelegate.time.postValue(time)
        eventsDelegate.users.postValue(users)
        eventsDelegate.category.postValue(category)
        eventsDelegate.isError.postValue(false)
    }

    companion object {
        private const val QUEST_POINT_TEXT = "QP"
    }
}
