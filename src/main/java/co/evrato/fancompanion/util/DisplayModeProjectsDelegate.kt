/*
 * Picks the display mode from the feature_display_mode string resource by matching its text,
 * ignoring case, against the MILLIONAIRE and QUIPP enum names. Any other value, e.g. "Standard",
 * falls back to CLASSIC.
 */
package co.evrato.fancompanion.util

import co.evrato.fancompanion.R
import dagger.Reusable
import javax.inject.Inject
import uk.co.evrato.gslgameengine.model.enums.DisplayModeProjects

@Reusable
class DisplayModeProjectsDelegate @Inject constructor(
    private val resourceManager: AndroidResourceManager
) {

    fun getCurrentProject(): DisplayModeProjects {

        val feature = resourceManager.getString(R.string.feature_display_mode)

        if (feature.equals(DisplayModeProjects.MILLIONAIRE.name, true)) {
            return DisplayModeProjects.MILLIONAIRE
        } else if (feature.equals(DisplayModeProjects.QUIPP.name, true)) {
            return DisplayModeProjects.QUIPP
        } else {
            return DisplayModeProjects.CLASSIC
        }
    }

}
