/*
 * Groups three sets of integer values for a button, one each for the normal, selected and disabled
 * states. StateParameters takes eleven Int arguments whose names end in ResId. It exposes each one
 * unchanged through a read-only property with a different name, so a caller reads
 * shadowOffsetSizeResId back as shadowYOffset.
 */
package co.evrato.fancompanion.ui

class ButtonParameters(
        val normal: StateParameters,
        val selected: StateParameters,
        val disabled: StateParameters) {

    class StateParameters(backgroundColorResId: Int,
                         borderSizeResId: Int,
                         borderColorResId: Int,
                         cornerRadiusSizeResId: Int,
                         heightResId: Int,
                         textFontNameResId: Int,
                         textFontSizeResId: Int,
                         shadowOffsetSizeResId: Int,
                         shadowRadiusSizeResId: Int,
                         shadowOpacityResId: Int,
                         shadowColorResId: Int) {
        val buttonBackgroundColor = backgroundColorResId
        val borderWidth = borderSizeResId
        val borderColor = borderColorResId
        val radiusCorners = cornerRadiusSizeResId
        val buttonHeight = heightResId
        val fontsStyle = textFontNameResId
        val fontTextSize = textFontSizeResId
        val shadowYOffset = shadowOffsetSizeResId
        val shadowRadiusSize = shadowRadiusSizeResId
        val shadowOpacityMetric = shadowOpacityResId
        val shadowColor = shadowColorResId
    }
}
