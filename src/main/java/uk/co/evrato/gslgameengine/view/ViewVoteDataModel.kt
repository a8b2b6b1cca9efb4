/*
 * Wraps a single background drawable resource ID, chosen per display mode by ViewsDataFactory.
 */
package uk.co.evrato.gslgameengine.view

data class ViewVoteDataModel(
    val background: Int
)
