/*
 * Holds drawable and font resource IDs plus two label visibility flags, filled by
 * ViewsDataFactory.
 */
package uk.co.evrato.gslgameengine.view

data class ViewGameDataModel(
    val background: Int?,
    val imageViewerCount: Int?,
    val imageLivesUser: Int?,
    val btnQuitImage: Int?,
    val isVisibleLivesLabel: Boolean,
    val viewersLabelFontName: Int,
    val isVisibleVcLabel: Boolean
)
