package co.evrato.fancompanion.util

import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.model.SMSAttempt
import co.evrato.fancompanion.ui.auth.AuthHelper
import co.evrato.mercury.tools.PrefsTools
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class RegistrationHelper {

    companion object {

        /**
         * Get the stored SMS attempts if available
         */
        fun getSmsAttempts(): ArrayList<SMSAttempt> {
            // A missing or empty stored string makes Gson return null; that case gives an empty
            // list.
            val phoneNumbersString = PrefsTools.readString("string_phone_numbers")
            var smsAttempts: ArrayList<SMSAttempt>? =
                Gson().fromJson(phoneNumbersString, object :
                    TypeToken<List<SMSAttempt>>() {}.type)
            return if (smsAttempts != null) smsAttempts else ArrayList()
        }

        /**
         * Try to verify and update the corresponding SMS limits for this user
         */
        fun attemptRegistration(
            phoneNumber: String,
            callback: RegistrationCallback
        ): Boolean {
            // Get stored data
            val uniqueRegisteredNumbers: MutableSet<String> = HashSet()
            val uniqueNumbersList: MutableList<SMSAttempt> = ArrayList()
            // Keeps only the first attempt per phone number, so this counts distinct numbers ever
            // stored on the device, with no time window. Attempts for A, A, B give 2.
            getSmsAttempts().forEach {
                if (uniqueRegisteredNumbers.add(it.phoneNumber)) {
                    uniqueNumbersList.add(it)
                }
            }
            // With a limit of 3 and numbers A, B, C stored, every number is refused, including one
            // already used.
            if (uniqueNumbersList.size >= AppSettings.getInt("phone_maximum_different_numbers")) {
                // Maximum device limit reached, device banned
                val errorText = AppSettings.getString("text_registration_error_rate_limit_temporary_banned")
                callback.onRegistrationError(errorText)
                return false
            } else {
                // Check if current number can still be used
                val rateLimited = isRateLimited(phoneNumber, callback)
                if (!rateLimited) {
                    callback.onRegistrationAllowed()
                    return true
                } else {
                    // Callback was already notified by isRateLimited
                    return false
                }
            }
        }

        /**
         * No callback is passed, so nothing is reported. Only the per-number limit is checked, not
         * the distinct-number limit.
         */
        fun hasMoreAttempts(phoneNumber: String): Boolean {
            return !isRateLimited(phoneNumber)
        }

        fun storeRegistration(countryCode: String, phoneNumber: String) {
            // Add the new number & time stamp to store
            var smsAttempts = getSmsAttempts()
            // Entries are only appended here; old attempts stay in the stored list and keep
            // counting toward the distinct-number limit.
            smsAttempts.add(SMSAttempt(phoneNumber, System.currentTimeMillis()))
            saveSmsAttempts(smsAttempts)
            // Overwrite area code and phone number
            AuthHelper.saveCountryCode(countryCode)
            AuthHelper.savePhoneNumber(phoneNumber)
        }

        private fun saveSmsAttempts(smsAttempts: ArrayList<SMSAttempt>) {
            val jsonString = Gson().toJson(smsAttempts)
            PrefsTools.writeString("string_phone_numbers", jsonString)
        }

        private fun isRateLimited(phoneNumber: String, callback: RegistrationCallback? = null): Boolean {
            val maximum = AppSettings.getInt("phone_sms_sent_maximum_amount")
            // Converts the setting from minutes to milliseconds in Int arithmetic; 60 minutes
            // gives 3,600,000.
            val period =
                AppSettings.getInt("phone_sms_sent_maximum_amount_period") * 60 * 1000 // Values in minutes
            // Collect the attempts for this number within the period
            val smsAttempts: MutableList<SMSAttempt> = ArrayList()
            getSmsAttempts().forEach {
                // An attempt counts while it is younger than the period. With 60 minutes, one sent
                // 59 minutes ago counts and one sent 60 minutes ago does not.
                if (it.phoneNumber == phoneNumber && it.timestamp + period > System.currentTimeMillis()) {
                    smsAttempts.add(it) // Add items still relevant for the period
                }
            }
            val rateLimited =
                smsAttempts.size >= maximum // Currently reached SMS amount for this period
            if (rateLimited) {
                callback?.let {
                    val errorText = AppSettings.getString("text_registration_error_rate_limit_banned")
                    it.onRegistrationError(errorText)
                }
            }
            return rateLimited
        }
    }
}
