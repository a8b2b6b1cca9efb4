/*
 * Drives a SimpleExoPlayer from a private worker thread: each action posts a Runnable to
 * workerThreadHandler, so callers return at once and the player is touched only on that thread, in
 * posting order. prepare() creates the player and must be posted before play, stop or release,
 * which would otherwise find player null; the factory calls it right after construction. State
 * changes and errors flow back through ExoToPhenixStateForwarder to the listener.
 */
package com.brameren.media.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.brameren.media.IRenderDeviceListener;
import com.brameren.media.RenderDevicePlaybackStatus;
import com.brameren.media.android.IPlayerRenderDevice;

/**
 * Exoplayer2 Player Render Device
 */
public final class PlayerRenderDevice implements IPlayerRenderDevice {

    /**
     * Milliseconds between release() and quitting the worker thread; Looper.quit drops messages
     * still queued at that moment.
     */
    public static final int CLOSE_WORKER_THREAD_DELAY_MILLIS = 2000;

    public final IRenderDeviceListener renderDeviceListener;
    public final ExoplayerFactory playerFactory;
    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Started in the constructor, so each instance holds one live thread until the delayed quit
     * after release().
     */
    public final HandlerThread handlerThread = new HandlerThread("Exoplayer 2 handler thread");
    public final Handler workerThreadHandler;

    public SurfaceHolder surfaceHolder;
    /**
     * Written and read only inside Runnables on the worker thread; null until the prepare task has
     * run.
     */
    public SimpleExoPlayer player;

    public PlayerRenderDevice(ExoplayerFactory playerFactory,
                       SurfaceHolder surfaceHolder,
                       IRenderDeviceListener renderDeviceListener) {
        handlerThread.start();
        workerThreadHandler = new Handler(handlerThread.getLooper());

        this.playerFactory = playerFactory;
        this.surfaceHolder = surfaceHolder;
        this.renderDeviceListener = renderDeviceListener;
    }

    @Override
    public void play() {
        workerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Once set, the player reports STATE_READY with playWhenReady true, which the
                // forwarder turns into PLAYING.
                player.setPlayWhenReady(true);
            }
        });
    }

    public final void prepare() {
        workerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                player = playerFactory.createPlayer(workerThreadHandler, new EventLogger());
                player.addListener(new ExoToPhenixStateForwarder());
                player.setVideoSurfaceHolder(surfaceHolder);
            }
        });
    }

    @Override
    public void release() {
        // Like the other actions, this runs on the worker queue, after any work already posted.
        workerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                surfaceHolder = null;
                player.release();
            }
        });
        // The delay counts from the call to release(), not from when the posted release task
        // finishes.
        mainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handlerThread.quit();
            }
        }, CLOSE_WORKER_THREAD_DELAY_MILLIS);
    }

    @Override
    public void stop() {
        workerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                player.stop();
            }
        });
    }

    public class ExoToPhenixStateForwarder extends Player.DefaultEventListener {

        private ExoToPhenixStateForwarder() {
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            renderDeviceListener.onPermanentFailure(error);
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {

            // READY maps to PLAYING when playWhenReady is true and to PAUSED otherwise, for
            // example after prepare but before play(); IDLE, as after stop(), maps to READY; ENDED
            // maps to ENDED.
            switch (playbackState) {
                case Player.STATE_READY:
                    if (playWhenReady) {
                        renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.PLAYING);
                    } else {
                        renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.PAUSED);
                    }
                    break;
                case Player.STATE_IDLE:
                    renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.READY);
                    break;
                case Player.STATE_ENDED:
                    renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.ENDED);
                    break;
                // BUFFERING and any unknown state fall through to a break and report nothing, so
                // the listener keeps the last status it received.
                default:
                case Player.STATE_BUFFERING:
                    break;
            }
        }
    }
}
