/*
 * Chooses, once at construction, the first configured interstitial whose date window covers today,
 * and keeps its background image, content image and dark-theme flag. The getters return those
 * values, or empty strings and false when no interstitial matched. Texts are read from the
 * settings repository on each call, and openMainScreen hands navigation to the router. The
 * selection runs only in init, so a ViewModel that outlives midnight keeps the interstitial it
 * chose first.
 */
package co.evrato.fancompanion.viewmodels.interstitial

import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.ui.BackgroundImageParameters
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.navigation.Router
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Named

class InterstitialViewModel @Inject constructor(
        private val router: Router,
        private val repository: DataStorageRepository,
        @Named("interstitial_button") val interstitialButtonParams: CustomMaterialButtonParameters,
        private val imagesFactory: CustomBackgroundImagesFactory) : ViewModel() {

    private var backgroundImage: String? = null
    private var contentImage: String? = null
    private var isDarkTheme: Boolean = false
    /**
     * Read once when the object is built, and scanned in list order, so an earlier entry wins
     * where date windows overlap.
     */
    private val interstitials: List<AppSettings.Interstitial> = AppSettings.getInterstitialItems()


    init {
        selectCurrentInterstitial()
    }

    // Picks the first interstitial whose date range includes today.
    private fun selectCurrentInterstitial() {
        // SimpleDateFormat.parse throws ParseException for a date string that does not fit this
        // pattern, and that exception would leave init uncaught.
        val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH)
        // Formatting then parsing drops the time of day, so a run at 15:00 gives midnight of
        // today. That midnight compares equal to a start or end date set to today, which makes
        // both ends of the window inclusive.
        val currentDate = sdf.parse(sdf.format(Date()))
        for (interstitial in interstitials) {
            val startDate = sdf.parse(interstitial.interstitial_start_date)
            val endDate = sdf.parse(interstitial.interstitial_end_date)
            if (currentDate.after(startDate) || currentDate == startDate) {
                if (currentDate.before(endDate) || currentDate == endDate) {
                    backgroundImage = interstitial.interstitial_image_background
                    contentImage = interstitial.interstitial_image_content
                    isDarkTheme = interstitial.interstitial_is_dark_theme
                    break
                }
            }
        }
    }

    fun getMainBgImage(): String {
        // Returns an empty string when no interstitial matched today.
        return if (backgroundImage == null) "" else backgroundImage!!
    }

    fun getImageProgramShow(): String {
        return if (contentImage == null) "" else contentImage!!
    }

    fun mainTitleText(): String {
        return repository.getStringFromSettings("interstitial_text_title")
    }

    fun textBtnBack(): String {
        return repository.getStringFromSettings("interstitial_text_back_button")
    }


    fun textNotification(): String {
        return repository.getStringFromSettings("interstitial_text_notification")
    }


    fun getCustomBackgroundImageParameters(): BackgroundImageParameters {
        return imagesFactory.interstitialBackground()
    }

    /**
     * Stays false when no interstitial matched.
     */
    fun isColorDark(): Boolean {
        return isDarkTheme
    }

    fun openMainScreen() {
        router.navigateToMenu(0)
    }
}
