/*
 * Bundles resource IDs that style one text view; the last two fields default to null.
 */
package co.evrato.fancompanion.ui

data class CustomTexViewParameters(
    val color: Int,
    val fontName: Int,
    val alignmentText: Int,
    val numberOfLines: Int?,
    val fontSize: Int,
    val alternativeColor: Int? = null,
    val viewVisibility: Int? = null
) {
}
