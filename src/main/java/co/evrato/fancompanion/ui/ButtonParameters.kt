package co.evrato.fancompanion.ui

/**
 * One StateParameters set per button state, so each of normal, selected and disabled can be styled
 * on its own.
 */
class ButtonParameters(
        val normal: StateParameters,
        val selected: StateParameters,
        val disabled: StateParameters) {

    /**
     * Every field is a non-null Int, so each state must supply all eleven values.
     */
    class StateParameters(val buttonBackgroundColor: Int,
                         val borderWidth: Int,
                         val borderColor: Int,
                         val radiusCorners: Int,
                         val buttonHeight: Int,
                         val fontsStyle: Int,
                         val fontTextSize: Int,
                         val shadowYOffset: Int,
                         val shadowRadiusSize: Int,
                         val shadowOpacityMetric: Int,
                         val shadowColor: Int)
}
