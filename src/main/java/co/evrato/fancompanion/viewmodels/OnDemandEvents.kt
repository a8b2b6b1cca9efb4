package co.evrato.fancompanion.viewmodels

import androidx.lifecycle.MutableLiveData

/**
 * Owns one LiveData per state of the on-demand home page and exposes the mutable instances
 * themselves: SchedulerEventLiveGame writes them, HomeOnDemandViewModel and the screens observe
 * them. All start with no value (null) until something sets them.
 */
class OnDemandEvents : OnDemandEventsDelegate {

    private val enableFlagBtnPlay: MutableLiveData<Boolean> = MutableLiveData()
    private val clockViewVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val counterViewVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val progressViewVisible: MutableLiveData<Boolean> = MutableLiveData()
    private val counterText: MutableLiveData<String> = MutableLiveData()
    private val titleText: MutableLiveData<String> = MutableLiveData()
    private val descriptionText: MutableLiveData<String> = MutableLiveData()
    private val liveShowAvailable: MutableLiveData<Boolean> = MutableLiveData()

    override val sateEnableFlagBtnPlay: MutableLiveData<Boolean>
        get() = enableFlagBtnPlay

    override val visibilityFlagClockView: MutableLiveData<Boolean>
        get() = clockViewVisible

    override val visibilityFlagCounterView: MutableLiveData<Boolean>
        get() = counterViewVisible

    override val visibilityFlagProgressView: MutableLiveData<Boolean>
        get() = progressViewVisible

    override val onDemandCounterText: MutableLiveData<String>
        get() = counterText

    override val titleTextOnDemand: MutableLiveData<String>
        get() = titleText

    override val descriptionTextOnDemand: MutableLiveData<String>
        get() = descriptionText

    /**
     * True while a live show is on or about to start; the play button is locked meanwhile.
     */
    override val isLiveShowAvailable: MutableLiveData<Boolean>
        get() = liveShowAvailable
}
