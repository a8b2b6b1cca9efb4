/*
 * Supports the splash screen. On creation it warms the image cache with the sponsor logo from
 * settings. It also reports whether a stored registration exists and whether the sign-up feature
 * is on.
 */
package co.evrato.fancompanion.viewmodels.splash

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.R
import co.evrato.fancompanion.common.tools.UrlTools
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.ui.auth.AuthHelper
import co.evrato.fancompanion.util.LobbyHelper
import com.squareup.picasso.Picasso
import javax.inject.Inject

class SplashViewModel @Inject constructor(
    private val repository: DataStorageRepository
) : ViewModel() {

    init {
        preloadSponsorLogo()
    }

    fun preloadSponsorLogo() {
        val logoUrl = repository.getStringFromSettings("app_header_sponsor_logo_image")
        if (!TextUtils.isEmpty(logoUrl)) {
            // fetch() downloads the image with no target and only fills Picasso's cache; it is
            // skipped when the setting is empty.
            Picasso.get()
                    .load(UrlTools.fixUrl(logoUrl))
                    .fetch()
        }
    }

    fun checkIsValidRegistration(): Boolean {
        val ticket = AuthHelper.getRegistrationTicket()
        val username = repository.getStringFromStorage(LobbyHelper.KEY_USERNAME)
        // Both the ticket and the stored username must be present and non-empty.
        return !ticket.isNullOrEmpty() && !username.isNullOrEmpty()
    }

    fun isSignUpFeatureEnable() = repository.getBooleanFromAndroidResource(R.bool.feature_registration_tutorial_enabled)

}
