/*
 * Shared set of mutable LiveData. SchedulerEventLiveGame writes isLiveShowAvailable into it, and
 * HomeOnDemandViewModel reads that flag and writes the panel state, so both must hold the same
 * instance.
 */
package co.evrato.fancompanion.viewmodels

import androidx.lifecycle.MutableLiveData

interface OnDemandEventsDelegate {
    val sateEnableFlagBtnPlay: MutableLiveData<Boolean>
    val visibilityFlagClockView: MutableLiveData<Boolean>
    val visibilityFlagCounterView: MutableLiveData<Boolean>
    val visibilityFlagProgressView: MutableLiveData<Boolean>

    val onDemandCounterText: MutableLiveData<String>

    val titleTextOnDemand: MutableLiveData<String>
    val descriptionTextOnDemand: MutableLiveData<String>

    val isLiveShowAvailable: MutableLiveData<Boolean>
}
