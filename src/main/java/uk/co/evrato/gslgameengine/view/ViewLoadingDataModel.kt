/*
 * Groups a background drawable, a logo flag and an icon drawable ID.
 */
package uk.co.evrato.gslgameengine.view

data class ViewLoadingDataModel(
    val background: Int,
    val isNeedShowLogo: Boolean,
    val iconId: Int
)
