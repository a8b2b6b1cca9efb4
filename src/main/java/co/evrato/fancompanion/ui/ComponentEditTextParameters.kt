/*
 * Holds ten Int values for styling a text field, covering border, background, text and placeholder
 * settings, with no logic.
 */
package co.evrato.fancompanion.ui

class ComponentEditTextParameters(
        val borderColor: Int,
        val backgroundColor: Int,
        val bottomBorderWidth: Int,
        val fontName: Int,
        val alignmentText: Int,
        val textSize: Int,
        val fontColor: Int,
        val placeHolderTextSize: Int,
        val placeHolderFontColor: Int,
        val placeHolderFontName: Int)
