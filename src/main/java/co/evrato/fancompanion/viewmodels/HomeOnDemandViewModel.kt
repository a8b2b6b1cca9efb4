/*
 * Drives the home on-demand panel by writing play-button, visibility, counter and caption state
 * into the shared OnDemandEventsDelegate; the getters below expose that state to the view. While
 * the live flag is true, resetView shows the live texts. When the flag turns false, initData
 * fetches the user count and updateCounterState chooses between the remaining-plays layout and the
 * limit-reached layout. The flag reaches this class only after subscribeToLiveShowAvailable is
 * called, and onCleared removes that forever-observer.
 */
package co.evrato.fancompanion.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.data.homeondemand.HomeOnDemandRepository
import co.evrato.fancompanion.util.distinctUntilChanged
import java.util.regex.Pattern
import javax.inject.Inject

class HomeOnDemandViewModel @Inject constructor(
        private val repository: HomeOnDemandRepository,
        homeOnDemandEvents: OnDemandEventsDelegate
) : ViewModel() {
    private val onDemandEvents: OnDemandEventsDelegate = homeOnDemandEvents
    // One filtered view of the live flag for the life of this view model, so re-subscribing on
    // each resume replaces the observer instead of adding another mediator.
    private val liveShowAvailable: LiveData<Boolean> = onDemandEvents.isLiveShowAvailable.distinctUntilChanged()

    /**
     * Holds the last count the repository delivered; it is only written inside the getUserCount
     * callback.
     */
    private var userCount: Int = 0
    /**
     * The caption texts are read once, at construction, so later changes in the repository do not
     * reach them.
     */
    private val captionText = repository.getString("text_odq_homepage_caption")
    private val titleText = repository.getString("text_odq_homepage_title")
    private val liveTitleText = repository.getString("text_odq_homepage_live_title")
    private val liveCaptionText = repository.getString("text_odq_homepage_live_caption")
    private val limitedCaptionText = repository.getString("text_odq_homepage_limited_caption")
    /**
     * The pattern matches the literal "%s", since neither character is special in a regex.
     */
    private val placeholderPattern = Pattern.compile("%s")

    /**
     * Example: with dailyLimit 5 and userScore 3, "2" replaces the first "%s" of the caption, play
     * is enabled and the clock is shown. With a score of 5, play is disabled and the counter reads
     * "5/5". With a score above 5, the live layout from resetView is shown. Every write here uses
     * postValue, so it may run off the main thread.
     */
    private fun updateCounterState(dailyLimit: Int, userScore: Int) {
        when {
            userScore < dailyLimit -> {
                val spinnerText: String = (dailyLimit - userScore).toString()
                val captionTxt = placeholderPattern.matcher(captionText).replaceFirst(spinnerText)

                onDemandEvents.sateEnableFlagBtnPlay.postValue(true)
                onDemandEvents.visibilityFlagClockView.postValue(true)
                onDemandEvents.visibilityFlagCounterView.postValue(false)
                onDemandEvents.titleTextOnDemand.postValue(titleText)
                onDemandEvents.descriptionTextOnDemand.postValue(captionTxt)
            }
            userScore == dailyLimit -> {
                val spinnerText: String = dailyLimit.toString()

                onDemandEvents.sateEnableFlagBtnPlay.postValue(false)
                onDemandEvents.visibilityFlagClockView.postValue(false)
                onDemandEvents.visibilityFlagCounterView.postValue(true)
                onDemandEvents.titleTextOnDemand.postValue("")
                onDemandEvents.onDemandCounterText.postValue("$spinnerText/$spinnerText")
                onDemandEvents.descriptionTextOnDemand.postValue(limitedCaptionText)
            }
            else -> resetView()
        }
    }

    /**
     * A null value is ignored. True switches to the live layout, and false reloads the counter
     * from the repository.
     */
    private val liveShowObserver = Observer<Boolean> { isLive ->
        when {
            isLive == null -> return@Observer
            isLive -> resetView()
            else -> initData()
        }
    }

    init {
        // This is a synchronous setValue, so construction must happen on the main thread. The
        // progress view stays up until a count arrives or the live layout is shown.
        onDemandEvents.visibilityFlagProgressView.value = true
    }

    private fun resetView() {
        // Only the progress flag is posted. The rest use setValue, which requires the main thread,
        // so this method must be called from there.
        onDemandEvents.visibilityFlagProgressView.postValue(false)

        onDemandEvents.sateEnableFlagBtnPlay.value = false
        onDemandEvents.visibilityFlagClockView.value = false
        onDemandEvents.visibilityFlagCounterView.value = true
        onDemandEvents.onDemandCounterText.value = liveTitleText
        onDemandEvents.titleTextOnDemand.value = ""
        onDemandEvents.descriptionTextOnDemand.value = liveCaptionText
    }

    // region Data
    fun initData() {
        onDemandEvents.sateEnableFlagBtnPlay.value = false
        onDemandEvents.descriptionTextOnDemand.postValue("")

        // The repository calls back with the count. Both the layout and the hidden progress view
        // are posted, so the callback thread does not matter.
        repository.getUserCount { count ->
            userCount = count
            // The daily limit is read when the callback runs, not when initData is called.
            updateCounterState(repository.getDailyLimitValue(), userCount)
            onDemandEvents.visibilityFlagProgressView.postValue(false)
        }
    }
    // endregion

    // region Actions
    fun onBtnPlayClick() {
        // The button stays disabled until the repository callback posts a new layout through
        // updateCounterState.
        onDemandEvents.sateEnableFlagBtnPlay.value = false
        // The callback arguments are passed in order as (dailyLimit, userScore).
        repository.onBtnPlayClick { a: Int, b: Int -> updateCounterState(a, b) }
    }

    override fun onCleared() {
        // observeForever has no lifecycle owner, so the observer must be removed here by hand.
        liveShowAvailable.removeObserver(liveShowObserver)
        super.onCleared()
    }

    fun subscribeToLiveShowAvailable() {
        // Removing first keeps repeated calls, such as one on each resume, from registering the
        // observer twice.
        liveShowAvailable.removeObserver(liveShowObserver)
        liveShowAvailable.observeForever(liveShowObserver)
    }
    // endregion

    // region Localization
    fun gameOnDemandCounterText(): LiveData<String> = onDemandEvents.onDemandCounterText
    /**
     * These button texts are fetched on every call, unlike the cached captions.
     */
    fun gameOnDemandPlayText(): String = repository.getString("text_odq_homepage_play_button")
    fun gameOnDemandGetTitleText(): LiveData<String> = onDemandEvents.titleTextOnDemand
    fun gameOnDemandGetDescriptionText(): LiveData<String> = onDemandEvents.descriptionTextOnDemand
    fun gameOnDemandGetExitText(): String = repository.getString("text_odq_homepage_quit_button")
    // endregion

    fun getSateEnableFlagBtnPlay(): LiveData<Boolean> = onDemandEvents.sateEnableFlagBtnPlay

    fun getVisibilityFlagClockView(): LiveData<Boolean> = onDemandEvents.visibilityFlagClockView

    fun getVisibilityFlagCounterView(): LiveData<Boolean> = onDemandEvents.visibilityFlagCounterView

    fun getVisibilityFlagProgressView(): LiveData<Boolean> = onDemandEvents.visibilityFlagProgressView
}
