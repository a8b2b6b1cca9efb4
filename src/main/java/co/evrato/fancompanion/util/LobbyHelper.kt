package co.evrato.fancompanion.util

import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import co.evrato.fancompanion.common.tools.HttpTools
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.model.LeaderboardItem
import co.evrato.fancompanion.model.RedeemedPrifileItem
import co.evrato.fancompanion.ui.auth.AuthHelper
import co.evrato.mercury.tools.ThreadTools
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject
import uk.co.evrato.enmasse.util.ResultCallback
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

/**
 * Class containing lobby-related helper methods.
 *
 * @property repository   data repository.
 * @property BASE_INT_URL base url of the connection.
 */
class LobbyHelper(
    private val repository: DataStorageRepository,
    private val BASE_INT_URL: String,
    private val displayMode: DisplayModeProjectsDelegate
) {

  /**
   * Built once, when this helper is constructed, from the default locale at that moment.
   * getCurrencyNumberFormatWithoutSymbol hands out this same instance to every caller.
   */
  private val currencyFormatWithoutSymbol = getCurrencyFormatWithoutSymbol()
  var usernameLiveData: MutableLiveData<String> = MutableLiveData()

  /**
   * Sends request to server about applying referral code
   *
   * @param code       referral code
   * @param callback   result callback to be called
   */
  fun applyRefCode(code: String, callback: ResultCallback) {
    // The request and the callback both run inside the worker task, not on the caller's thread.
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/referral-codes"

        val body = JSONObject()
        body.put("signature", AuthHelper.getSignature())
        body.put("timestamp", AuthHelper.getTimestamp())
        body.put("referral_code", code)

        val responseString = HttpTools.httpPut(request, body.toString())
        val result = JSONObject(responseString)
        val status = result.getString("status")

        if ("fail" == status) {
          // Server failure codes 41 to 48 map to localized settings texts. Any other code gets the
          // unknown-error text.
          val errorMessage = when (result.getInt("code")) {
            41 -> repository.getStringFromSettings("text_extra_lives_error_no_life_available")
            42 -> repository.getStringFromSettings("text_extra_lives_error_code_required")
            43 -> repository.getStringFromSettings("text_extra_lives_error_code_does_not_exists")
            44 -> repository.getStringFromSettings("text_extra_lives_error_cannot_use_own_code")
            45 -> repository.getStringFromSettings("text_extra_lives_error_code_already_redeemed")
            46 -> repository.getStringFromSettings("text_extra_lives_error_cannot_redeem_another_code")
            47 -> repository.getStringFromSettings("text_extra_lives_error_invalid_code")
            48 -> repository.getStringFromSettings("text_extra_lives_error_code_expired")
            else -> repository.getStringFromSettings("text_extra_lives_error_unknown_error")
          }
          callback.onFailure(errorMessage)
        } else if ("success" == status) {
          // On success the stored count is incremented locally instead of being read back from the
          // server. getLifeCount returns "0" when nothing is stored, so the first success stores
          // "1".
          val lifeCount = Integer.valueOf(getLifeCount()) + 1
          saveLifeCount(lifeCount.toString())
          callback.onSuccess("success")
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "applyRefCode exception: $e")
      }
    })
  }

  /**
   * Stores ref code
   *
   * @param refCode   ref code to store
   */
  private fun saveRefCode(refCode: String) {
    repository.writeStringToStorage("KEY_REF_CODE", refCode)
  }

  /**
   * Parses response from server, saves data from response
   *
   * @param response   response containing user data
   */
  private fun saveUserProfileData(response: JSONObject) {
    // Fields are read and saved in order: avatar, name, referral code. getString throws on a
    // missing key, so values read before that key are already stored.
    val data = response.getJSONObject("data")
    val avatar = data.getString("avatar")
    saveAvatarUrl(avatar)
    val name = data.getString("name")
    saveUsername(name)
    val refCode = data.getString("referral_code")
    saveRefCode(refCode)
  }

  /**
   * Gets current reward date flag
   *
   * @param callback   result callback to be called
   */
  fun checkCurrentReward(callback: ResultCallback) {
    // In the MILLIONAIRE project nothing is sent and the callback is never called, so callers must
    // not wait on it.
    if (displayMode.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
      ThreadTools.getWorker().execute(Runnable {
        try {
          val request = "${BASE_INT_URL}users/${getUserId()}/flags/last_claim_reward_date"

          val responseString = HttpTools.httpGet(request)
          val result = JSONObject(responseString)

          val status = result.getString("status")
          // The data object is read before the status is checked. A response without "data"
          // therefore reaches the catch block and reports the exception message.
          val data = result.getJSONObject("data")

          when (status) {
            "success" -> {
              callback.onSuccess(data.getString("value"))
            }
            "fail" -> {
              callback.onFailure("fail")
            }
          }
        } catch (e: Exception) {
          callback.onFailure(e.localizedMessage)
          Logger.log(logTag, "get flags exception: $e")
        }
      })
    }
  }

  /**
   * Sends request to server about consuming the extra life
   *
   * @param eventID    ID of current event
   * @param elementID  ID of current element
   * @param callback   result callback to be called
   */
  fun consumeExtraLife(eventID: String, elementID: String, callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/extra-lives/1"

        val body = JSONObject()
        body.put("signature", AuthHelper.getSignature())
        body.put("timestamp", AuthHelper.getTimestamp())
        body.put("event_uuid", eventID)
        body.put("element_id", elementID)

        Logger.log(logTag, "deleteExtraLife body: $body")
        val responseString = HttpTools.httpDelete(request, body.toString())
        // The body is parsed before the status code is checked, so a non-JSON error body is
        // reported through the catch block.
        val result = JSONObject(responseString.second)
        val statusCode = responseString.first

        // Only HTTP 200 counts as success. The server's "amount" then replaces the stored life
        // count.
        if (statusCode != null && statusCode == HttpsURLConnection.HTTP_OK) {
          parseLifeCount(result)
          callback.onSuccess("success")
        } else {
          Logger.log(logTag, "deleteExtraLife: bad response code")
          callback.onFailure(getErrorMessage(result))
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "deleteExtraLife exception: $e")
      }
    })
  }

  /**
   * Sends request to server to exchange currency for an extra lives pack
   *
   * @param packId    the id of pack which user wants to convert
   * @param callback the callback to be called when done.
   */
  fun exchangeCurrency(packId: String, callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/extra-lives"

        val body = JSONObject()
        body.put("signature", AuthHelper.getSignature())
        body.put("timestamp", AuthHelper.getTimestamp())
        body.put("pack_id", packId)

        val responseString = HttpTools.httpPostExtra(request, body.toString())
        val statusCode = responseString.first
        val result = JSONObject(responseString.second)
        Logger.log(logTag, "exchangeCurrency: ${statusCode}, ${responseString.second}")

        // Any status below 400, including 3xx, is treated as success.
        if (statusCode!! < HttpsURLConnection.HTTP_BAD_REQUEST) {
          callback.onSuccess("success")
        } else {
          callback.onFailure(getErrorMessage(result))
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "exchangeCurrency exception: $e")
      }
    })
  }

  /**
   * NumberFormat groups digits by locale, and every comma then becomes a dot. Example: 1234.5 in
   * Locale.US gives "1,234.5", returned as "1.234.5 " plus the symbol. In Locale.GERMANY,
   * "1.234,5" also becomes "1.234.5".
   */
  fun formatQpForLeaderBoard(score: Double, symbol: String, locale: Locale): String {
    return try {
      val format = NumberFormat.getNumberInstance(locale)
      val formattedNumber = format.format(score)
      // commas are shown as dots
      formattedNumber.replace(",", ".") + " " + symbol
    } catch (e: Exception) {
      Log.e(logTag, "formatQpForLeaderBoard " + e.localizedMessage)
      score.toString() + " " + symbol
    }
  }

  /**
   * gets if analytics disabled
   *
   * @return if analytics disabled
   */
  fun getAnalyticsDisabled(): Boolean {
    return repository.getBooleanFromStorage("KEY_ANALYTICS_DISABLED")
  }

  /**
   * gets user`s avatar url
   *
   * @return user`s avatar url
   */
  fun getAvatarUrl(): String {
    return repository.getStringFromStorage("KEY_USER_AVATAR")
  }

  /**
   * Gets currency for common usage.
   *
   * @return currency.
   */
  fun getCurrency(): String {
    return repository.getStringFromStorage("KEY_EVENT_CURRENCY")
  }

  /**
   * gets currency format
   *
   * @return currency format
   */
  fun getCurrencyFormat(currencyCode: String): DecimalFormat {
    // Only the currency symbol is replaced. Separators and fraction digits stay those of the
    // default locale. An unknown or malformed code makes Currency.getInstance throw, and the
    // symbol is then left empty.
    val format = NumberFormat.getCurrencyInstance() as DecimalFormat
    val symbols = format.decimalFormatSymbols
    try {
      val currency = Currency.getInstance(currencyCode.toUpperCase(Locale.ROOT))
      symbols.currencySymbol = currency.symbol
    } catch (e: Exception) {
      Logger.log(logTag, "currency exception: $e")
      symbols.currencySymbol = ""
    }
    format.decimalFormatSymbols = symbols
    return format
  }

  /**
   * gets currency format with symbol
   *
   * @return currency format with symbol
   */
  fun getCurrencyFormatWithSymbol(): DecimalFormat? {
    val currencyString = getCurrency()
    var currencyFormat: DecimalFormat? = null
    if (!TextUtils.isEmpty(currencyString)) {
      // Everything up to and including the first '_' is dropped, so "event_GBP" becomes "GBP".
      // With no '_' the index is -1 + 1 = 0 and the whole string is kept. An empty stored currency
      // returns null.
      val init = currencyString.indexOf('_') + 1
      val substring = currencyString.substring(init)
      currencyFormat = getCurrencyFormat(substring)
    }
    return currencyFormat
  }

  /**
   * gets currency format without symbol
   *
   * @return currency format without symbol
   */
  fun getCurrencyFormatWithoutSymbol(): DecimalFormat {
    // Only the symbol is blanked. Grouping, fraction digits and sign patterns still come from the
    // default locale's currency format, so 12.5 formats as "12.50" in a US locale.
    val format = NumberFormat.getCurrencyInstance() as DecimalFormat
    val symbols = format.decimalFormatSymbols
    symbols.currencySymbol = ""
    format.decimalFormatSymbols = symbols
    return format
  }

  /**
   * gets currency format without symbol
   *
   * @return currency format without symbol
   */
  fun getCurrencyNumberFormatWithoutSymbol(): DecimalFormat {
    // Always the instance created at construction. A later change of default locale is not
    // reflected, and changes made by one caller are seen by all.
    return currencyFormatWithoutSymbol
  }

  /**
   * gets currency symbol format
   *
   * @return currency symbol format
   */
  fun getCurrencySymbolFormat(currencyCode: String): String {
    return try {
      // An unknown code yields an empty symbol instead of an exception.
      Currency.getInstance(currencyCode).symbol
    } catch (e: Exception) {
      Logger.log(logTag, "currency exception: $e")
      ""
    }
  }

  /**
   * Obtain extra life count.
   *
   * @param callback update result callback
   */
  fun getExtraLife(callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/extra-lives"

        val responseString = HttpTools.httpGetExtra(request)
        val result = JSONObject(responseString.second)
        val statusCode = responseString.first

        if (statusCode != null && statusCode == HttpsURLConnection.HTTP_OK) {
          callback.onSuccess(parseLifeCount(result))
        } else {
          Logger.log(logTag, "getExtraLife: bad response code")
          callback.onFailure(getErrorMessage(result))
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "getExtraLife exception: $e")
      }
    })
  }

  /**
   * Gives formated text: text and amount. Depending on the first character of the stored
   * balance text, the text goes first
   *
   * @param amount amount
   * @param text   text to put beside the amount
   *
   * @return formated text with values
   */
  fun getFormatedTextByCurrencySymbol(amount: Double, text: String): String {
    // Example in a US locale: amount 12.5 and text "coins" give "12.50 coins". If formatting
    // throws, the result is an empty string.
    var formatedString = ""
    try {
      val amountWithoutSymbol: String = getCurrencyNumberFormatWithoutSymbol().format(amount)
      formatedString = "$amountWithoutSymbol $text"

      // An empty stored balance makes first() throw, so the catch keeps the amount-first string
      // already built. Letters, digits, underscores and currency signs such as '$' all count as
      // identifier parts, so any of them puts the text before the amount.
      val firstChar = repository.getStringFromStorage("key_user_balance").first()
      if (Character.isJavaIdentifierPart(firstChar)) {
        formatedString = "$text $amountWithoutSymbol"
      }
    } catch (e: Exception) {
      Log.e(logTag, "getFormatedTextByCurrencySymbol " + e.localizedMessage)
    }
    return formatedString
  }

  /**
   * Loads friends notification count.
   *
   * @param callback update result callback
   */
  fun getFriendsNotificationCount(callback: ResultCallback) {
    if (displayMode.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
      ThreadTools.getWorker().execute(Runnable {
        try {
          val request =
            "${BASE_INT_URL}users/${getUserId()}/friendship/get-counter-for-unfriendly-statuses-friendships"

          val responseString = HttpTools.httpGetExtra(request)
          val result = JSONObject(responseString.second)
          val statusCode = responseString.first

          if (statusCode != null && statusCode == HttpsURLConnection.HTTP_OK) {
            val friendsInc = result.getInt("data")
            callback.onSuccess(friendsInc)
          } else {
            Logger.log(logTag, "getFriendsNotificationCount: bad response code")
            callback.onFailure(getErrorMessage(result))
          }
        } catch (e: Exception) {
          callback.onFailure(e.localizedMessage)
          Logger.log(logTag, "getFriendsNotificationCount exception: $e")
        }
      })
    }
  }

  /**
   * Loads current user leaderboard data from server
   *
   * @param type      leaderboard type
   * @param currency  currency to parse
   * @param callback  result callback to be called
   */
  fun getLeaderboardForCurrentUser(type: String, currency: String, callback: ResultCallback) {
    if (displayMode.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
      ThreadTools.getWorker().execute(Runnable {
        try {
          val request =
            "${BASE_INT_URL}leaderboard/users/${getUserId()}?limit=100&type=$type&currency=$currency"

          val responseString = HttpTools.httpGetExtra(request)
          val result = JSONObject(responseString.second)
          val statusCode = responseString.first

          if (statusCode != null && statusCode == HttpsURLConnection.HTTP_OK) {
            val data = result.getJSONObject("data")
            val score = when {
              // A null score is reported as 0.0.
              data.isNull("score") -> 0.0
              else -> data.getDouble("score")
            }

            val rank = when {
              // A null rank is reported as -1.
              data.isNull("rank") -> -1
              else -> data.getInt("rank")
            }

            // Name and avatar come from local storage, not from this response.
            val item = LeaderboardItem(getUsername(), getAvatarUrl(), score, rank)

            callback.onSuccess(item)
          } else {
            Logger.log(logTag, "getLeaderboardForCurrentUser: bad response code")
            callback.onFailure(getErrorMessage(result))
          }
        } catch (e: Exception) {
          callback.onFailure(e.localizedMessage)
          Logger.log(logTag, "getLeaderboardForCurrentUser exception: $e")
        }
      })
    }
  }

  /**
   * gets extra life count
   *
   * @return extra life count
   */
  fun getLifeCount(): String {
    val count = repository.getStringFromStorage(KEY_LIVES_COUNT)
    // An empty stored count is reported as "0", so callers can parse it as an integer.
    return if (TextUtils.isEmpty(count)) "0" else count
  }

  /**
   * Request to server about new redemptions
   *
   * @param callback   result callback to be called
   */
  fun getNewRedemptions(callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/redemptions?type=new"

        val responseString = HttpTools.httpGetExtra(request)
        val result = JSONObject(responseString.second)
        val statusCode = responseString.first

        if (statusCode != null && statusCode == HttpsURLConnection.HTTP_OK) {
          val data = result.getJSONArray("data")
          // An empty list calls neither onSuccess nor onFailure.
          if (data.length() > 0) {

            val redeemedList: MutableList<RedeemedPrifileItem> = mutableListOf()
            // Tracks the newest "date" among the items, starting from 0, in whatever unit the
            // server sends.
            var lastCheck = 0L
            for (i in 0 until data.length()) {
              val jsonItem = data.getJSONObject(i)

              val currentDate = jsonItem.getLong("date")
              if (currentDate > lastCheck) {
                lastCheck = currentDate
              }
              redeemedList.add(
                RedeemedPrifileItem(
                  jsonItem.getString("name"),
                  jsonItem.getString("avatar"),
                  currentDate
                )
              )
            }

            // Posted as its own worker task, so the callback below does not wait for it.
            saveRedemptionsLastCheck(lastCheck)

            // One redemption gives (false, name). Several give (true, count), so three items give
            // (true, "3").
            if (redeemedList.size == 1) {
              callback.onSuccess(Pair(false, redeemedList[0].name))
            } else {
              callback.onSuccess(Pair(true, redeemedList.size.toString()))
            }
          }
        } else {
          Logger.log(logTag, "getRedemptions: bad response code")
          callback.onFailure(getErrorMessage(result))
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "getRedemptions exception: $e")
      }
    })
  }

  /**
   * Loads already played games count.
   *
   * @param callback   update result callback
   */
  fun getPlayedGamesCount(callback: (Int) -> Unit) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/flags/already_played_games_by_last_day"

        val responseString = HttpTools.httpGet(request)
        val result = JSONObject(responseString)
        val status = result.getString("status")
        // The value is read before the status, so a response missing it ends in the catch block.
        // Every path except "success" yields 0.
        val data = result.getJSONObject("data")
        val value = data.getInt("value")

        when (status) {
          "success" -> {
              callback.invoke(value)
          }
          "fail" -> {
            callback.invoke(0)
          }
        }
      } catch (e: Exception) {
        callback.invoke(0)
        Logger.log(logTag, "getPlayedGamesCount exception: $e")
      }
    })
  }

  /**
   * Gets flag for push prompt
   *
   * @param callback   result callback to be called
   */
  fun getPushPromptFlag(callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/flags/reenable_push_notifications"

        val responseString = HttpTools.httpGet(request)
        val result = JSONObject(responseString)
        val status = result.getString("status")
        val data = result.getJSONObject("data")
        val value = data.getBoolean("value")

        when (status) {
          "success" -> {
            callback.onSuccess(value)
          }
          "fail" -> {
            callback.onFailure("fail")
          }
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "get flags exception: $e")
      }
    })
  }

  /**
   * gets ref code
   *
   * @return ref code
   */
  fun getRefCode(): String {
    return repository.getStringFromStorage("KEY_REF_CODE")
  }

  /**
   * Loads user balance from server
   *
   * @param currency currency name
   * @param callback result callback
   */
  fun getUserBalance(currency: String, callback: ResultCallback) {
    if (displayMode.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
      ThreadTools.getWorker().execute(Runnable {
        try {
          val request = "${BASE_INT_URL}balance/users/${getUserId()}?currency=$currency"

          val responseString = HttpTools.httpGetExtra(request)
          val result = JSONObject(responseString.second)
          val statusCode = responseString.first

          if (statusCode != null && statusCode == HttpsURLConnection.HTTP_OK) {
            val data = result.getJSONObject("data")
            val value = when {
              // A null balance is reported as 0.0.
              data.isNull("value") -> 0.0
              else -> data.getDouble("value")
            }

            callback.onSuccess(value)
          } else {
            Logger.log(logTag, "getUserBalance: bad response code")
            callback.onFailure(getErrorMessage(result))
          }
        } catch (e: Exception) {
          callback.onFailure(e.localizedMessage)
          Logger.log(logTag, "getUserBalance exception: $e")
        }
      })
    }
  }

  /**
   * gets user email
   *
   * @return user email
   */
  fun getUserEmail(): String {
    return repository.getStringFromStorage("KEY_USER_EMAIL")
  }

  /**
   * gets user id
   *
   * @return user id
   */
  fun getUserId(): String {
    return repository.getStringFromStorage("KEY_USER_ID")
  }

  /**
   * Loads user profile from server and stores it
   *
   * @param userId     id of user to get info about
   * @param callback   result callback to be called
   */
  fun getUserProfile(userId: String, callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        // Uses the given userId rather than the stored one, but a successful response is still
        // saved as the local profile.
        val request = "${BASE_INT_URL}users/$userId"

        val responseString = HttpTools.httpGetExtra(request)
        val result = JSONObject(responseString.second)
        val statusCode = responseString.first

        if (statusCode != null && statusCode == HttpsURLConnection.HTTP_OK) {
          saveUserProfileData(result)
          // The success payload is a bare Object that carries no data.
          callback.onSuccess(Object())
        } else {
          Logger.log(logTag, "getUserProfile: bad response code")
          callback.onFailure(getErrorMessage(result))
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "getUserProfile exception: $e")
      }
    })
  }

  /**
   * gets username
   *
   * @return username
   */
  fun getUsername(): String {
    return repository.getStringFromStorage(KEY_USERNAME)
  }

  /**
   * Gets virtual currency amount.
   *
   * @return amount of virtual currency stored locally.
   */
  fun getVirtualCurrency(): String {
    val amount = repository.getStringFromStorage("KEY_VIRTUAL_CURRENCY")
    // An empty stored amount is reported as "0".
    return if (TextUtils.isEmpty(amount)) "0" else amount
  }

  /**
   * get amount of virtual currency.
   *
   * @param callback to be set
   */
  fun getVirtualCurrencyForUser(callback: ResultCallback) {
    if (displayMode.getCurrentProject() != DisplayModeProjects.MILLIONAIRE) {
      ThreadTools.getWorker().execute(Runnable {
        try {
          val request = "${BASE_INT_URL}users/${getUserId()}/credits"

          val responseString = HttpTools.httpGet(request)
          val result = JSONObject(responseString)

          val status = result.getString("status")

          when (status) {
            "success" -> {
              // The value is stored exactly as the string the server returned.
              val amount = result.getJSONObject("data").getString("value")
              saveVirtualCurrency(amount)
              callback.onSuccess(Object())
            }
            "fail" -> {
              callback.onFailure("fail")
            }
          }
        } catch (e: Exception) {
          callback.onFailure(e.localizedMessage)
          Logger.log(logTag, "getVirtualCurrency exception: $e")
        }
      })
    }
  }

  /**
   * checks if is valid email
   *
   * @param target   string to check if is valid email
   *
   * @return is valid email
   */
  fun isValidEmail(target: CharSequence): Boolean {
    // Empty input is rejected before the pattern is applied.
    return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
  }

  /**
   * Sends request for cashing
   *
   * @param email      email of the user
   * @param currency   currency name
   * @param callback   result callback to be called
   */
  fun makeCashTransaction(email: String, currency: String, callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        Logger.log(logTag, "makeCashTransaction for: $email")
        val request = "${BASE_INT_URL}balance/users/${getUserId()}/transact?currency=$currency"

        val body = JSONObject()
        body.put("email", email)
        body.put("signature", AuthHelper.getSignature())
        body.put("timestamp", AuthHelper.getTimestamp())

        val responseString = HttpTools.httpPostExtra(request, body.toString())
        val statusCode = responseString.first
        val result = JSONObject(responseString.second)
        Logger.log(logTag, "makeCashTransaction: ${statusCode}, ${responseString.second}")

        if (statusCode!! < HttpsURLConnection.HTTP_BAD_REQUEST) {
          callback.onSuccess("success")
        } else {
          callback.onFailure(getErrorMessage(result))
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "makeCashTransaction exception: $e")
      }
    })
  }

  /**
   * Sends user profile to server
   *
   * @param userId      user id
   * @param name        user name
   * @param avatar      user avatar url
   * @param phoneNumber user phone
   * @param countryCode user country code
   * @param callback    result callback to be called
   */
  fun postUserProfile(userId: String, name: String, avatar: String, phoneNumber: String, countryCode: String, callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        Logger.log(logTag, "postUserProfile for id: $userId")
        val request = "${BASE_INT_URL}users/$userId"

        val body = JSONObject()
        body.put("name", name)
        body.put("avatar", avatar)
        body.put("signature", AuthHelper.getSignature())
        body.put("timestamp", AuthHelper.getTimestamp())
        body.put("phone_number", phoneNumber)
        body.put("country_code", countryCode)

        Logger.log(logTag, "postUserProfile body: $body")
        val responseString = HttpTools.httpPostExtra(request, body.toString())
        val statusCode = responseString.first
        val result = JSONObject(responseString.second)
        Logger.log(logTag, "postUserProfile: ${statusCode}, ${responseString.second}")

        // Success saves the profile returned by the server, which also updates the username
        // LiveData.
        if (statusCode!! < HttpsURLConnection.HTTP_BAD_REQUEST) {
          saveUserProfileData(result)
          callback.onSuccess("success")
        } else {
          if (result.has("code")) {
            // Codes 13, 14 and 18 map to localized settings texts. Other codes use the server's
            // "message".
            when (result.getInt("code")) {
              13 -> callback.onFailure(repository.getStringFromSettings("text_username_in_use_error"))
              14 -> callback.onFailure(repository.getStringFromSettings("text_profanity_error"))
              18 ->
                callback.onFailure(repository.getStringFromSettings("text_username_too_long"))
              else -> callback.onFailure(getErrorMessage(result))
            }
          } else {
            callback.onFailure(getErrorMessage(result))
          }
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "postUserProfile exception: $e")
      }
    })
  }

  /**
   * prepares string format to default locale
   *
   * @return string format for default locale
   */
  fun prepareStrFormatDefaultLocale(text: String, params: String?): String {
    return try {
      // Exactly one argument is supplied. "Hi %s" with "Bob" gives "Hi Bob". A text that cannot be
      // formatted with one string, such as "%d" or two "%s", falls back to the text and the
      // parameter joined by a space.
      String.format(Locale.getDefault(), text, params)
    } catch (e: Exception) {
      Log.e(logTag, "ERROR String.format" + e.localizedMessage)
      "$text $params"
    }
  }

  /**
   * Sends reward claim date to server
   *
   * @param date       date of the reward claim
   * @param callback   result callback to be called
   */
  fun putRewardDate(date: String, callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/flags/last_claim_reward_date"

        val body = JSONObject()
        body.put("signature", AuthHelper.getSignature())
        body.put("timestamp", AuthHelper.getTimestamp())
        body.put("value", date)

        val responseString = HttpTools.httpPut(request, body.toString())
        val result = JSONObject(responseString)
        val status = result.getString("status")

        when (status) {
          "success" -> {
            callback.onSuccess("success")
          }
          "fail" -> {
            callback.onFailure("fail")
          }
        }
        Logger.log(logTag, "putRewardDate: $result")
      } catch (e: Exception) {
        Logger.log(logTag, "putRewardDate: $e")
        callback.onFailure(e.localizedMessage ?: "putRewardDate failed")
      }
    })
  }

  /**
   * Sets what if an analytics disabled
   *
   * @param disabled - value of boolean to save
   */
  fun saveAnalyticsDisabled(disabled: Boolean) {
    repository.writeBooleanToStorage("KEY_ANALYTICS_DISABLED", disabled)
  }

  /**
   * Stores user`s avatar url
   *
   * @param avatarUrl user`s avatar url
   */
  fun saveAvatarUrl(avatarUrl: String) {
    repository.writeStringToStorage("KEY_USER_AVATAR", avatarUrl)
  }

  /**
   * Stores currency separately.
   *
   * @param currency - currency to save.
   */
  fun saveCurrency(currency: String) {
    repository.writeStringToStorage("KEY_EVENT_CURRENCY", currency)
  }

  /**
   * stores extra life count
   *
   * @param lifeCount extra life`s count
   */
  private fun saveLifeCount(lifeCount: String) {
    repository.writeStringToStorage(KEY_LIVES_COUNT, lifeCount)
  }

  /**
   * stores user email
   *
   * @param mail user email
   */
  fun saveUserEmail(mail: String) {
    repository.writeStringToStorage("KEY_USER_EMAIL", mail)
  }

  /**
   * stores user id
   *
   * @param userId user id
   */
  fun saveUserId(userId: String) {
    repository.writeStringToStorage("KEY_USER_ID", userId)
  }

  /**
   * stores username
   *
   * @param username user`s name
   */
  fun saveUsername(username: String) {
    // postValue lets this run on worker threads. Observers receive the value later on the main
    // thread, and only the latest pending value is delivered.
    usernameLiveData.postValue(username)
    repository.writeStringToStorage(KEY_USERNAME, username)
  }

  /**
   * Stores virtual currency locally.
   *
   * @param vcAmount amount of virtual currency.
   */
  fun saveVirtualCurrency(vcAmount: String) {
    repository.writeStringToStorage("KEY_VIRTUAL_CURRENCY", vcAmount)
  }

  /**
   * Request to server about updating flag
   *
   * @param value      flag value
   * @param callback   result callback to be called
   */
  fun setPushPromptFlag(value: Boolean, callback: ResultCallback) {
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/flags/reenable_push_notifications"

        val body = JSONObject()
        body.put("signature", AuthHelper.getSignature())
        body.put("timestamp", AuthHelper.getTimestamp())
        body.put("value", value)

        val responseString = HttpTools.httpPut(request, body.toString())
        val result = JSONObject(responseString)
        val status = result.getString("status")

        when (status) {
          "success" -> {
            callback.onSuccess("success")
          }
          "fail" -> {
            callback.onFailure("fail")
          }
        }
      } catch (e: Exception) {
        callback.onFailure(e.localizedMessage)
        Logger.log(logTag, "set flags exception: $e")
      }
    })
  }

  /**
   *
   * @return error message
   */
  private fun getErrorMessage(result: JSONObject): String {
    // error message to be received from server
    return result.getString("message")
  }

  /**
   * parses response from server and saves it as lifecount
   *
   * @return amount of life count
   */
  private fun parseLifeCount(result: JSONObject): String {
    // life count to be received from server
    val amount: String = result.getJSONObject("data").getString("amount")
    // Stored before being returned, so local storage matches what the callback receives.
    saveLifeCount(amount)
    return amount
  }

  /**
   * Request to server about redemptions dates
   *
   * @param lastCheckTime - date of last check
   */
  private fun saveRedemptionsLastCheck(lastCheckTime: Long) {
    // No callback is involved: the result and any exception are only logged.
    ThreadTools.getWorker().execute(Runnable {
      try {
        val request = "${BASE_INT_URL}users/${getUserId()}/redemptions-dates/last-check"

        val body = JSONObject()
        body.put("signature", AuthHelper.getSignature())
        body.put("timestamp", AuthHelper.getTimestamp())
        body.put("date", lastCheckTime)

        val responseString = HttpTools.httpPut(request, body.toString())
        val result = JSONObject(responseString)

        Logger.log(logTag, "putRedemptionsTimeStamp: $result")
      } catch (e: Exception) {
        Logger.log(logTag, "putRedemptionsTimeStamp: $e")
      }
    })
  }

  /**
   * The key constants are public so other code can read and write the same storage entries.
   */
  companion object {
    private val logTag = LobbyHelper::class.java.simpleName
    const val KEY_LIVES_COUNT = "KEY_LIVES_COUNT"
    const val KEY_USERNAME = "KEY_USERNAME"
  }
}
