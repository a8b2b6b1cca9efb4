/*
 * Pairs an Int music value with a Float volume; as a data class, it compares by value.
 */
package co.evrato.fancompanion.model

data class MusicUpcomingParams(val music: Int, val volume: Float)
