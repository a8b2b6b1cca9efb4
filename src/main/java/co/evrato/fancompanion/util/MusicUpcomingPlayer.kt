/*
 * Plays a raw audio resource in a loop at a volume taken from MusicUpcomingParams.
 * prepareCountdownMusic must run first; until then play and pause do nothing and isPlaying is
 * false.
 */
package co.evrato.fancompanion.util

import android.content.res.Resources
import android.media.MediaPlayer

import co.evrato.fancompanion.model.MusicUpcomingParams

import java.io.IOException

class MusicUpcomingPlayer(
    private val resources: Resources,
    private val musicUpcomingParams: MusicUpcomingParams
) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * True only until the first prepare, since nothing here sets the player back to null.
     */
    val isMediaPlayerRelease: Boolean
        get() = mediaPlayer == null

    val isPlaying: Boolean
        get() = mediaPlayer?.isPlaying ?: false

    fun pause() {
        mediaPlayer?.let {
            it.pause()
        }
    }

    fun play() {
        mediaPlayer?.let {
            it.start()
        }
    }

    /**
     * Releases any earlier player, then prepares synchronously. The file descriptor is closed in
     * finally once the data source is set. On IOException the new player stays assigned but
     * unprepared.
     */
    fun prepareCountdownMusic() {
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer()
        try {
            val afd = resources.openRawResourceFd(musicUpcomingParams.music)
            try {
                val fileDescriptor = afd.fileDescriptor
                mediaPlayer?.let {
                    it.setDataSource(fileDescriptor, afd.startOffset, afd.length)
                    it.isLooping = true
                    it.setVolume(musicUpcomingParams.volume, musicUpcomingParams.volume)
                    it.prepare()
                }
            } finally {
                afd.close()
            }
        } catch (ex: IOException) {
            Logger.log(TAG, "prepareCountdownMusic IOException: " + ex)
        }
    }

    companion object {
        private const val TAG = "MusicUpcomingPlayer"
    }
}
