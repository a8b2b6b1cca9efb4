/*
 * Plays game sound effects through one SoundPool, with volumes read from AppSettings. Construction
 * loads every sample at once and keeps the sample ids. The load-complete listener sets a flag that
 * gates playback, so requests are dropped before any load finishes or while the app is in the
 * background. The countdown's stream id is kept so stopQuestion can end it, and both pause and
 * stop call autoPause.
 */
package co.evrato.fancompanion.ui.game.viewmodel

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

import co.evrato.fancompanion.R
import co.evrato.fancompanion.lvis.AppSettings
import co.evrato.fancompanion.util.Logger
import co.evrato.mercury.tools.AppTools

class SoundPoolDelegate(private val context: Context, private val params: SoundPoolParams) {

    /**
     * loadSounds assigns this, and init runs loadSounds, so it is set once construction ends.
     */
    private lateinit var soundPool: SoundPool

    private val tag = SoundPoolDelegate::class.java.simpleName

    /**
     * These are sample ids from SoundPool.load; answerSoundSelectedSound stays 0 when no resource
     * is given.
     */
    private var countdownQuestionSound = 0
    private var answerCorrectSound = 0
    private var answerWrongSound = 0
    private var extraLifeConsumedSound = 0
    private var answerSoundSelectedSound = 0
    private var countdownQuestionStream = 0

    private var soundPoolLoaded = false

    fun loadSounds() {
        val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build()

        soundPool = SoundPool.Builder().setAudioAttributes(audioAttributes).build()

        soundPool.setOnLoadCompleteListener { _, _, status ->
            Logger.log(tag, " ====>>> SoundPool onLoadComplete. status $status")
            // This is set on the first completion of any sample, whatever its status, while other
            // samples may still be loading.
            soundPoolLoaded = true
        }

        countdownQuestionSound = soundPool.load(context, params.countdownQuestion, 1)
        answerCorrectSound = soundPool.load(context, params.answerCorrect, 1)
        answerWrongSound = soundPool.load(context, params.answerWrong, 1)
        extraLifeConsumedSound = soundPool.load(context, R.raw.extra_life_consumed, 1)
        // Only the millionaire set has this sound; 0 is no resource.
        if (params.answerSoundSelected != 0) answerSoundSelectedSound = soundPool.load(context, params.answerSoundSelected, 1)
    }

    init {
        loadSounds()
    }

    /** Returns the stream id that stop expects, or 0 when the call is dropped. */
    private fun playSound(sound: Int, volume: Float): Int {
        Logger.log(tag, "playSound: $sound")
        if (soundPoolLoaded) {
            if (!AppTools.isApplicationInBackground(context)) {
                // Both channels get the same volume, with priority 1, no loop and normal rate; the
                // return value is the stream id.
                return soundPool.play(sound, volume, volume, 1, 0, 1f)
            }
        }
        return 0
    }

    fun startQuestion() {
        // The stream id is stored for stopQuestion; a dropped call stores 0.
        countdownQuestionStream = playSound(countdownQuestionSound, AppSettings.getQuestionMusicVolume())
    }

    fun answeredCorrectly() {
        playSound(answerCorrectSound, AppSettings.getCorrectAnswerMusicVolume())
    }

    fun answeredWrongly() {
        playSound(answerWrongSound, AppSettings.getWrongAnswerMusicVolume())
    }

    fun answeredIgnore() {
        playSound(answerWrongSound, AppSettings.getCorrectAnswerMusicVolume())
    }

    fun extraLifeConsumed() {
        playSound(extraLifeConsumedSound, AppSettings.getExtraLifeUsedSfxVolume())
    }

    fun answerSoundSelected() {
        playSound(answerSoundSelectedSound, AppSettings.getWrongAnswerMusicVolume())
    }

    fun startVoting() {
        countdownQuestionStream = playSound(countdownQuestionSound, AppSettings.getQuestionMusicVolume())
    }

    fun stopQuestion() {
        // This stops the stream from the latest startQuestion or startVoting.
        soundPool.stop(countdownQuestionStream)
    }

    private fun autoPauseSounds() {
        // Pauses every active stream in this pool.
        soundPool.autoPause()
    }

    fun pauseGame() {
        autoPauseSounds()
    }

    fun stopGame() {
        autoPauseSounds()
    }
}
