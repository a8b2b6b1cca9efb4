/*
 * Reports whether the menu feature is on by reading a boolean resource through the injected
 * repository; @Reusable lets Dagger reuse instances.
 */
package co.evrato.fancompanion.ui

import co.evrato.fancompanion.R
import co.evrato.fancompanion.data.DataStorageRepository
import dagger.Reusable
import javax.inject.Inject

@Reusable
class DrawerLayoutMenuDelegate @Inject constructor(private val repository: DataStorageRepository) {

    fun isMenuFeatureEnabled(): Boolean {
        return repository.getBooleanFromAndroidResource(R.bool.feature_menu_enabled)
    }
}
