/*
 * Backs the leaderboard screens. Leaderboard fetches go straight to LeaderboardManager, which
 * reports each one through the caller's Result callback. User name, avatar, public id and event
 * currency come from DataStorageRepository storage, and localized text comes from its settings.
 * The stored event currency string feeds both getCurrencyFormat and getCurrencySymbol, which take
 * the text after its first underscore as an ISO code. An empty stored value makes both of them
 * return null.
 */
package co.evrato.fancompanion.data.leaderboard

import android.text.TextUtils
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.model.leaderboard.LeaderboardCurrentUser
import co.evrato.fancompanion.model.leaderboard.LeaderboardProfile
import co.evrato.fancompanion.util.LeaderboardManager
import co.evrato.fancompanion.util.Logger
import co.evrato.fancompanion.util.LobbyHelper
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

class LeaderboardData(private val repository: DataStorageRepository,
                      private val leaderboardManager: LeaderboardManager
) : LeaderboardRepository {

    companion object {
        private val logTag = LeaderboardData::class.java.simpleName
    }

    /**
     * Starts from the default locale's currency pattern and swaps only the symbol, so grouping and
     * decimals still follow the device locale. An unknown code makes Currency.getInstance throw;
     * the catch logs it and sets an empty symbol, so amounts print without one.
     */
    private fun createCurrencyFormat(currencyCode: String): DecimalFormat {
        val format = NumberFormat.getCurrencyInstance() as DecimalFormat
        val symbols = format.decimalFormatSymbols
        try {
            val currency = Currency.getInstance(currencyCode.uppercase(Locale.ROOT))
            symbols.currencySymbol = currency.symbol
        } catch (e: Exception) {
            Logger.log(logTag, "currency format exception: $e")
            symbols.currencySymbol = ""
        }
        // getDecimalFormatSymbols hands back a copy, so the edited symbol takes effect only once
        // the symbols are set again here.
        format.decimalFormatSymbols = symbols
        return format
    }

    override fun getLeaderboard(
        userId: String,
        type: String,
        currency: String,
        category: String,
        isFriends: Boolean,
        callback: (Result<ArrayList<LeaderboardProfile>>) -> Unit
    ) {
        leaderboardManager.getLeaderboard(userId, type, currency, category, isFriends, callback)
    }

    override fun getLeaderboardForCurrentUser(
        userId: String,
        type: String,
        currency: String,
        category: String,
        isFriends: Boolean,
        callback: (Result<LeaderboardCurrentUser>) -> Unit
    ) {
        leaderboardManager.getLeaderboardForCurrentUser(userId, type, currency, category, isFriends, callback)
    }

    override fun getName(): String = repository.getStringFromStorage(LobbyHelper.KEY_USERNAME)

    override fun getAvatar(): String = repository.getStringFromStorage("KEY_USER_AVATAR")

    override fun getString(key: String): String = repository.getStringFromSettings(key)

    override fun getUserPublicId() = repository.getStringFromStorage("KEY_USER_ID")

    override fun getCurrency(): String = repository.getStringFromStorage("KEY_EVENT_CURRENCY")

    override fun getCurrencyFormat(): DecimalFormat? {
        val currency= getCurrency()
        // With no underscore, indexOf gives -1 and the substring starts at 0, so the whole string
        // is used: both "EUR" and "event_EUR" yield the code EUR.
        if (!TextUtils.isEmpty(currency)) {
            // the currency code is the part after the first '_'
            val currencyCode = currency.substring(currency.indexOf('_') + 1)
            return createCurrencyFormat(currencyCode)
        }
        return null
    }

    override fun getCurrencySymbol(): String? {
        val currency= getCurrency()

        if (!TextUtils.isEmpty(currency)) {
            // Same derivation as getCurrencyFormat, e.g. "event_usd" becomes "USD". The returned
            // symbol is the one Currency gives for the default locale.
            val currencyCode = currency.substring(currency.indexOf('_') + 1)
            val currencyInstance = Currency.getInstance(currencyCode.uppercase(Locale.ROOT))
            return currencyInstance.symbol
        }
        return null
    }

}
