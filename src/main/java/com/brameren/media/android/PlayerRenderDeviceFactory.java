package com.brameren.media.android;

import android.view.SurfaceHolder;

import com.brameren.environment.Logger;
import com.brameren.media.IRenderDeviceListener;
import com.brameren.media.video.AspectRatioMode;
import com.brameren.system.PhenixRuntimeException;

/**
 * This factory switches between multiple implementations of a render device
 * just safely instantiates new render device
 */
public final class PlayerRenderDeviceFactory {

    public static final String TAG = PlayerRenderDeviceFactory.class.getSimpleName();
    /**
     * Order matters: ExoPlayer is tried first and MediaPlayer is the fallback.
     */
    public static final IPlayerRenderDeviceFactory[] PLAYER_RENDER_DEVICE_FACTORIES = new IPlayerRenderDeviceFactory[]{
            new com.brameren.media.android.exoplayer2.PlayerRenderDeviceFactory(),
            new com.brameren.media.android.mediaplayer.PlayerRenderDeviceFactory()
    };

    /**
     * This is a simple method that produces a player render device. It will try to find
     * which player render device implementation to use.
     * Order of checks is:
     * 1. Exoplayer2
     * 2. MediaPlayer
     * If any of them check is successful then player render device will be instantiated
     * and only then returned. Otherwise an exception is thrown
     * @param listener Player render device event listener
     * @param playlist Playlist uri
     * @param widevineServiceCertificate Exoplayer widevine service certificate
     * @param aspectRatioMode Aspect ratio fixed mode
     * @param texture Surface holder
     * @return Player render device
     */
    public static IPlayerRenderDevice createPlayerRenderDevice(IRenderDeviceListener listener,
                                                               String playlist,
                                                               String widevineServiceCertificate,
                                                               AspectRatioMode aspectRatioMode,
                                                               SurfaceHolder texture) {
        for (final IPlayerRenderDeviceFactory playerRenderDeviceFactory : PLAYER_RENDER_DEVICE_FACTORIES) {
            try {
                // Returns the first device that any factory creates. Exceptions other than the two
                // caught types leave the loop at once, and the remaining factories are not tried.
                return playerRenderDeviceFactory.tryCreatePlayerRenderDevice(listener,
                        playlist,
                        widevineServiceCertificate,
                        aspectRatioMode,
                        texture);
            } catch (IPlayerRenderDeviceFactory.ImplementationNotFoundException  e) {
                // A missing implementation is expected, so the loop simply moves on to the next
                // factory.
                Logger.debug(TAG, e.getMessage());
            } catch (IPlayerRenderDeviceFactory.UnsupportedVersionException e) {
                // A too-old ExoPlayer aborts the search instead of falling back to MediaPlayer.
                // Any other unsupported version only skips that factory.
                if (e instanceof com.brameren.media.android.exoplayer2.PlayerRenderDeviceFactory.ExoplayerVersionException) {
                    throw new PhenixRuntimeException("Can't start playback. Your Exoplayer version is not supported.", e);
                }
                Logger.debug(TAG, e.getMessage());
            }
        }
        // Reached only when every factory reported a missing implementation or a non-ExoPlayer
        // version problem.
        throw new UnsupportedOperationException("Cannot find an available player");
    }
}
