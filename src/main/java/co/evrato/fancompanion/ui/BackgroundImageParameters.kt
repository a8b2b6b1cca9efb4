/*
 * Holds three paired integer settings for a background: image name, color and scale type.
 */
package co.evrato.fancompanion.ui

data class BackgroundImageParameters(val backgroundImageName: Pair<Int, Int>,
                                     val backgroundColor: Pair<Int, Int>,
                                     val scaleType: Pair<Int, Int>)
