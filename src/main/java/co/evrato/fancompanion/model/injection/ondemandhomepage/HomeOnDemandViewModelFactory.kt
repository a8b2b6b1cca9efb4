/*
 * Creates HomeOnDemandViewModel objects wired to the repository and events delegate passed in once
 * at construction.
 */
package co.evrato.fancompanion.model.injection.ondemandhomepage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import co.evrato.fancompanion.data.homeondemand.HomeOnDemandRepository
import co.evrato.fancompanion.viewmodels.HomeOnDemandViewModel
import co.evrato.fancompanion.viewmodels.OnDemandEventsDelegate

class HomeOnDemandViewModelFactory(
    private val homeOnDemandRepository: HomeOnDemandRepository,
    private val onDemandEventsDelegate: OnDemandEventsDelegate
) : ViewModelProvider.NewInstanceFactory() {

    /**
     * modelClass is ignored and the cast is unchecked, so callers must request
     * HomeOnDemandViewModel. Any other class fails only where the result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return HomeOnDemandViewModel(
            homeOnDemandRepository,
            onDemandEventsDelegate
        ) as T
    }
}
