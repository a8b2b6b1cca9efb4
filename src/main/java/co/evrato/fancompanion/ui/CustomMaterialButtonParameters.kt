/*
 * Combines a custom and a default ButtonParameters into per-state bundles for normal, selected and
 * disabled. Each ButtonStates pairs the matching StateParameters field from both sources and
 * leaves the choice between them to whoever resolves the pair. CustomMaterialButton reads the
 * color, size and font pairs, while CustomShadow reads the corner radius, height and shadow pairs.
 */
package co.evrato.fancompanion.ui

class CustomMaterialButtonParameters(
    customButton: ButtonParameters,
    defaultButton: ButtonParameters) {

    /**
     * Each state reads the same-named property from both parameter objects, so both sources must
     * describe all three states.
     */
    val normal: ButtonStates =
        ButtonStates(customButton.normal, defaultButton.normal)
    val selected: ButtonStates =
        ButtonStates(customButton.selected, defaultButton.selected)
    val disabled: ButtonStates =
        ButtonStates(customButton.disabled, defaultButton.disabled)

    // Each pair holds the custom value first and the default value second.
    inner class ButtonStates(
        customButton: ButtonParameters.StateParameters,
        defaultButton: ButtonParameters.StateParameters
    ) {
        // All pairs hold Ints that the views resolve later through AndroidResourceManager.
        val buttonBackgroundColor: Pair<Int, Int> =
            Pair(customButton.buttonBackgroundColor, defaultButton.buttonBackgroundColor)
        val borderWidth: Pair<Int, Int> =
            Pair(customButton.borderWidth, defaultButton.borderWidth)
        val borderColor: Pair<Int, Int> =
            Pair(customButton.borderColor, defaultButton.borderColor)
        val radiusCorners: Pair<Int, Int> =
            Pair(customButton.radiusCorners, defaultButton.radiusCorners)
        val buttonHeight: Pair<Int, Int> =
            Pair(customButton.buttonHeight, defaultButton.buttonHeight)
        val fontsStyle: Pair<Int, Int> =
            Pair(customButton.fontsStyle, defaultButton.fontsStyle)
        val fontTextSize: Pair<Int, Int> =
            Pair(customButton.fontTextSize, defaultButton.fontTextSize)
        val shadowColor: Pair<Int, Int> =
            Pair(customButton.shadowColor, defaultButton.shadowColor)
        // CustomShadow resolves this pair as a float and subtracts it from 255 to get the paint
        // alpha.
        val shadowOpacityMetric: Pair<Int, Int> =
            Pair(customButton.shadowOpacityMetric, defaultButton.shadowOpacityMetric)
        val shadowRadiusSize: Pair<Int, Int> =
            Pair(customButton.shadowRadiusSize, defaultButton.shadowRadiusSize)
        val shadowYOffset: Pair<Int, Int> =
            Pair(customButton.shadowYOffset, defaultButton.shadowYOffset)
    }
}
