/*
 * Serves the lobby screen. On creation it fills the exposed user-info adapter with the
 * repository's lobby data. It then gives the view feature flags from the repository and styling
 * parameters from the injected factories. Most getters only forward to those factories or the
 * repository, so the view gets both its look and its switches through this one object.
 */
package co.evrato.fancompanion.viewmodels.lobby

import android.text.TextUtils
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import co.evrato.fancompanion.data.lobby.LobbyRepository
import co.evrato.fancompanion.model.EventData
import co.evrato.fancompanion.ui.BackgroundImageParameters
import co.evrato.fancompanion.ui.CustomBackgroundImagesFactory
import co.evrato.fancompanion.ui.CustomMaterialButtonParameters
import co.evrato.fancompanion.ui.CustomTexViewParameters
import co.evrato.fancompanion.ui.CustomTextViewsFactory
import co.evrato.fancompanion.ui.apadters.LobbyExpandedUserInfoAdapter
import javax.inject.Inject

class LobbyViewModel @Inject constructor(
    val expandedUserInfoAdapter: LobbyExpandedUserInfoAdapter,
    private val repository: LobbyRepository,
    private val customMaterialButtonParameters: CustomMaterialButtonParameters,
    private val customTextViewsFactory: CustomTextViewsFactory,
    private val customBackgroundImagesFactory: CustomBackgroundImagesFactory
) : ViewModel(), LifecycleObserver {

    /**
     * Runs on construction, so the adapter already holds data when the view first reads
     * expandedUserInfoAdapter.
     */
    init {
        initData()
    }

    fun initData() {
        expandedUserInfoAdapter.setData(repository.lobbyDataModel)
    }

    fun getLobbyCustomButtonState(): CustomMaterialButtonParameters {
        return customMaterialButtonParameters
    }

    fun subscribeOnAccountSummary(): Boolean {
        return repository.isAccountSummaryEnable()
    }

    /**
     * Returns the part of prize_currency after the first underscore, or an empty string for a null
     * event or an empty currency.
     */
    fun getEventCurrencyText(eventData: EventData?): String {
        eventData?.let {
            val prize_currency = eventData.prize_currency
            if (!TextUtils.isEmpty(prize_currency)) {
                // For example, "ab_cd" gives a start of 2 and returns "cd". With no underscore,
                // indexOf is -1, so the start is 0 and the whole string is returned.
                val startIndex = prize_currency.indexOf('_') + 1
                val length = prize_currency.length
                return prize_currency.substring(startIndex, length)
            }
        }
        return ""
    }

    fun getUserUrlAvatar() = repository.getUrlAvatar()

    fun getTitleTexParameters(): CustomTexViewParameters {
        return customTextViewsFactory.lobbyTitleTextParameters()
    }

    fun getCaptionTexParameters(): CustomTexViewParameters {
        return customTextViewsFactory.lobbyCaptionTextParameters()
    }

    fun getBackgroundImageParameters(): BackgroundImageParameters {
        return customBackgroundImagesFactory.lobbyMainBackground
    }

    fun getCustomTexViewParameters(): CustomTexViewParameters {
        return customTextViewsFactory.lobbyAnnouncementTextView()
    }

    /**
     * These getters forward straight to the factories or the repository and keep nothing, so each
     * call returns whatever the source gives at that moment.
     */
    fun getAccountSummaryUsername()= customTextViewsFactory.accountSummaryUsernameTitle()
    fun getAccountSummaryRank()= customTextViewsFactory.accountSummaryRankTitle()
    fun getAccountSummaryPoints()= customTextViewsFactory.accountSummaryPointsTitle()
    fun getAccountSummaryMoney()= customTextViewsFactory.accountSummaryMoneyTitle()
    fun getAccountSummaryBackground()= customBackgroundImagesFactory.accountSummaryBackground()
    fun getCountdownParameters()= customTextViewsFactory.lobbyCountdownParameters()
    fun subscribeOnAccountSummarySwipe() = repository.isAccountSummarySwipeEnable()
}
