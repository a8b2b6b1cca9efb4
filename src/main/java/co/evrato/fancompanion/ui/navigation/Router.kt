/*
 * Publishes requested screen ids through LiveData; navigateToMenu sets value, so it must run on
 * the main thread.
 */
package co.evrato.fancompanion.ui.navigation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class Router {
    private val screenLiveData: MutableLiveData<Int> = MutableLiveData()

    fun navigateToMenu(screen: Int) {
        screenLiveData.value = screen
    }

    fun subscribeOnScreen(): LiveData<Int> = screenLiveData
}
