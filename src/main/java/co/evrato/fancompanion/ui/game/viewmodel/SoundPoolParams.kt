/*
 * Raw resource ids for game sounds; answerSoundSelected defaults to 0, meaning no sound.
 */
package co.evrato.fancompanion.ui.game.viewmodel

data class SoundPoolParams(
    val countdownQuestion: Int,
    val answerCorrect: Int,
    val answerWrong: Int,
    val extraLifeConsumed: Int,
    val answerSoundSelected: Int = 0
)
