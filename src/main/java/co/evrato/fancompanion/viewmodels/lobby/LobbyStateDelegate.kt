/*
 * Holds lobby screen state: the bottom sheet position, which only setStateLobby can change, and
 * voucher fields that callers read and write directly.
 */
package co.evrato.fancompanion.viewmodels.lobby

import co.evrato.fancompanion.KEY_LAST_START_TIME_VOUCHER
import co.evrato.fancompanion.data.DataStorageRepository
import co.evrato.fancompanion.ui.CustomAnchorBottomSheetBehavior

class LobbyStateDelegate(
    repository: DataStorageRepository
) {
    var state: Int = CustomAnchorBottomSheetBehavior.STATE_COLLAPSED
        private set
    var isVoucherEnabled: Boolean = false
    /**
     * Read from storage once, when the delegate is constructed.
     */
    var voucherStartTime: Long = repository.getLongFromStorage(KEY_LAST_START_TIME_VOUCHER)
    var voucherLivePeriod: Long = 0L

    fun setStateLobby(state: Int) {
        this.state = state
    }

}
