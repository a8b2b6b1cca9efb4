/*
 * Builds the four lobby summary cards (credits, balance, rank and extra lives) from settings text,
 * stored values and LobbyHelper. It also exposes two account-summary feature flags from Android
 * boolean resources. Titles and button labels are read once, at construction. Each read of
 * lobbyDataModel builds a fresh list and re-reads the card values, so balances and counts reflect
 * storage at that moment.
 */
package co.evrato.fancompanion.data.lobby

import co.evrato.fancompanion.R
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.lvis.lobby.LobbyDataModel
import co.evrato.fancompanion.ui.apadters.LobbyType
import co.evrato.fancompanion.util.LobbyHelper
import java.text.NumberFormat

class LobbyData(private val repository: DataStorageRepository,
                private val lobbyHelper: LobbyHelper
) : LobbyRepository {

    /**
     * These are eager reads, so a settings change after construction is not seen until a new
     * LobbyData is created.
     */
    private val creditsTitle = repository.getStringFromSettings("text_lobby2_credits")
    private val creditsButtonText = repository.getStringFromSettings("text_lobby2_credits_button")

    private val balanceTitle = repository.getStringFromSettings("text_lobby2_balance")
    private val balanceButtonText = repository.getStringFromSettings("text_lobby2_balance_button")

    private val rankTitle = repository.getStringFromSettings("text_lobby2_rank")
    private val rankButtonText = repository.getStringFromSettings("text_lobby2_rank_button")

    private val extraLivesTitle = repository.getStringFromSettings("text_lobby2_extra_lives")
    private val extraLivesButtonText = repository.getStringFromSettings("text_lobby2_extra_lives_button")

    /**
     * Comes from AppSettings directly, not from the repository.
     */
    override fun getDailyRewards() = AppSettings.getDailyRewards()

    /**
     * Held as a lambda so the credit text is recomputed every time the list is built. The amount
     * is grouped with the default locale's NumberFormat, e.g. 12500 gives "12,500" in a US English
     * locale. That text and the virtual currency name are then passed as the first and second
     * arguments to the vc_w_space resource format.
     */
    private val creditsValueProvider = {
        val valueStringBase = NumberFormat.getInstance().format(lobbyHelper.getVirtualCurrency().toDouble())
        val formatString = repository.getStringFromAndroidResource(R.string.vc_w_space)
        val vcName = repository.getStringFromSettings("text_virtual_currency_name")
        String.format(formatString, valueStringBase, vcName)
    }

    /**
     * List order sets card order. Only the credits card passes a colour; the other three rely on
     * LobbyDataModel's defaults for the omitted arguments.
     */
    override val lobbyDataModel: List<LobbyDataModel>
        get() = listOf(
                LobbyDataModel(
                        creditsTitle,
                        creditsButtonText,
                        creditsValueProvider.invoke(),
                        R.color.main_yellow_color,
                        LobbyType.LOBBY_CREDITS
                ),
                LobbyDataModel(
                        balanceTitle,
                        balanceButtonText,
                        repository.getStringFromStorage("key_user_balance"),
                        type = LobbyType.LOBBY_BALANCE
                ),
                LobbyDataModel(
                        rankTitle,
                        rankButtonText,
                        repository.getStringFromStorage("key_rank_user"),
                        type = LobbyType.LOBBY_RANK
                ),
                LobbyDataModel(
                        extraLivesTitle,
                        extraLivesButtonText,
                        lobbyHelper.getLifeCount(),
                        type = LobbyType.LOBBY_EXTRA_LIVES
                )
        )
    override fun getUrlAvatar() = lobbyHelper.getAvatarUrl()

    override fun isAccountSummaryEnable() = repository.getBooleanFromAndroidResource(R.bool.feature_account_summary_lobby_enabled)

    override fun isAccountSummarySwipeEnable() = repository.getBooleanFromAndroidResource((R.bool.feature_extended_account_summary_lobby_enabled))

}
