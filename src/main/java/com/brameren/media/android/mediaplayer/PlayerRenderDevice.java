/*
 * Plays a stream through Android MediaPlayer and reports status to a listener. The constructor
 * starts asynchronous preparation, and play and stop only record a request. The request is carried
 * out once preparation finishes, or at once if it already has. Both flags are read and written
 * under this object's lock. Only the latest request counts: play then stop before preparation ends
 * gives stop.
 */
package com.brameren.media.android.mediaplayer;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.view.SurfaceHolder;

import com.brameren.environment.Logger;
import com.brameren.environment.android.AndroidContext;
import com.brameren.media.IRenderDeviceListener;
import com.brameren.media.RenderDevicePlaybackStatus;
import com.brameren.media.android.IPlayerRenderDevice;
import com.brameren.media.video.AspectRatioMode;

/**
 * Implementation of {@link com.brameren.media.android.IPlayerRenderDevice}
 * using Android MediaPlayer class.
 */
public final class PlayerRenderDevice implements IPlayerRenderDevice, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    /**
     * Logger class tag
     */
    public static final String TAG = PlayerRenderDevice.class.getSimpleName();

    public final IRenderDeviceListener renderDeviceListener;
    public final MediaPlayer mediaPlayer;
    /**
     * Pending request not yet applied; it goes back to NONE once applied.
     */
    public StateRequested stateRequested;
    /**
     * Set in onPrepared and cleared in release; no request is carried out while false.
     */
    public boolean prepared;

    /**
     * Inner-scope enum to hold signals
     * sent by render device API.
     */
    public enum StateRequested {
        PLAY,
        STOP,
        NONE
    }

    /**
     * Instantiates the {@link PlayerRenderDevice}.
     *
     * @param url                   URL of the stream
     * @param aspectRatioMode       not used by this render device
     * @param surfaceHolder         {@link SurfaceHolder} to render on.
     * @param iRenderDeviceListener {@link IRenderDeviceListener} instance.
     */
    public PlayerRenderDevice(final String url, final AspectRatioMode aspectRatioMode, final SurfaceHolder surfaceHolder, final IRenderDeviceListener iRenderDeviceListener) {
        stateRequested = StateRequested.NONE;
        prepared = false;
        renderDeviceListener = iRenderDeviceListener;
        mediaPlayer = new MediaPlayer();
        // Any setup error reports FAILED and then a permanent failure, but the object is still
        // built, with prepared left false.
        try {
            mediaPlayer.setDataSource(AndroidContext.getContext(), Uri.parse(url));
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnErrorListener(this);
            // Returns at once; onPrepared runs later and carries out any request made meanwhile.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.FAILED);
            renderDeviceListener.onPermanentFailure(e);
        }
    }

    private synchronized void changeStateIfRequestedAndPrepared() {
        if (stateRequested != StateRequested.NONE && prepared) {
            switch (stateRequested) {
                case PLAY:
                    mediaPlayer.start();
                    renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.PLAYING);
                    break;

                case STOP:
                    mediaPlayer.stop();
                    renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.READY);
                    break;

                default:
                    break;
            }
            // Cleared so the same request is not applied twice.
            stateRequested = StateRequested.NONE;
        }
    }

    /**
     * @see MediaPlayer.OnErrorListener#onError(MediaPlayer, int, int)
     */
    @Override
    public boolean onError(final MediaPlayer mediaPlayer, int what, int extra) {
        renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.FAILED);
        renderDeviceListener.onPermanentFailure("Failed with what [" + what + "] and extra [" + extra + "]");
        // Returning false tells MediaPlayer the error was not handled.
        return false;
    }

    /**
     * {@see MediaPlayer.onPrepared(MediaPlayer)}
     */
    @Override
    public synchronized void onPrepared(final MediaPlayer player) {
        prepared = true;
        // setVideoScalingMode exists only from API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            mediaPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
        } else {
            Logger.warn(TAG, "setVideoScalingMode() not supported on API < 16");
        }
        // Carries out a play or stop that arrived before preparation ended.
        changeStateIfRequestedAndPrepared();
    }

    @Override
    public synchronized void play() {
        stateRequested = StateRequested.PLAY;
        changeStateIfRequestedAndPrepared();
    }

    @Override
    public synchronized void release() {
        // Listeners are removed first so no callback arrives while releasing.
        mediaPlayer.setOnPreparedListener(null);
        mediaPlayer.setOnErrorListener(null);
        // After this, play and stop are only recorded and never applied.
        prepared = false;
        try {
            // stop throws IllegalStateException in states where it is not allowed; it is ignored
            // so release always runs.
            mediaPlayer.stop();
        } catch (IllegalStateException e) {
            // ignore
        }
        mediaPlayer.release();
    }

    @Override
    public synchronized void stop() {
        stateRequested = StateRequested.STOP;
        changeStateIfRequestedAndPrepared();
    }
}
