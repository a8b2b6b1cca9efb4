package com.brameren.media.android.mediaplayer;

import android.os.Build;
import android.view.SurfaceHolder;

import com.brameren.environment.Logger;
import com.brameren.media.IRenderDeviceListener;
import com.brameren.media.android.IPlayerRenderDevice;
import com.brameren.media.android.IPlayerRenderDeviceFactory;
import com.brameren.media.video.AspectRatioMode;

/**
 * Implementation of {@link IPlayerRenderDeviceFactory} for
 * {@link PlayerRenderDevice} which is the bridge to
 * Android MediaPlayer class used as fallback render device
 * for situations without ExoPlayer available
 */
public final class PlayerRenderDeviceFactory implements IPlayerRenderDeviceFactory {

    public static final String TAG = "PlayerRenderDeviceFactory";
    /**
     * LOLLIPOP is API level 21.
     */
    public static final int MIN_API_LEVEL_FOR_MEDIAPLAYER_RENDERER = Build.VERSION_CODES.LOLLIPOP;

    /**
     * Creates a media player render device
     * @param renderDeviceListener {@link IRenderDeviceListener} observer to pass playback updates to.
     * @param url stream url to be passed to {@link android.media.MediaPlayer}
     * @param renderDeviceConfig not used by this factory
     * @param aspectRatioMode aspect ratio mode for the render device
     * @param surfaceHolder render surface
     */
    @Override
    public IPlayerRenderDevice tryCreatePlayerRenderDevice(final IRenderDeviceListener renderDeviceListener,
                                                           final String url, final String renderDeviceConfig, final AspectRatioMode aspectRatioMode,
                                                           final SurfaceHolder surfaceHolder) throws UnsupportedVersionException {
        // Below API 21 no device is created; the exception asks for ExoPlayer instead.
        if (Build.VERSION.SDK_INT >= MIN_API_LEVEL_FOR_MEDIAPLAYER_RENDERER) {
            // The stream is requested as HLS by swapping ".mpd" for ".m3u8" at every occurrence. A
            // URL without ".mpd" is passed unchanged.
            String hlsUrl = url.replace(".mpd", ".m3u8");
            Logger.warn(TAG, "We were not able to locate ExoPlayer v2 in the classpath. Some features, like DRM, might not be available. Instead we'll use Android MediaPlayer.");
            // aspectRatioMode is passed on, but PlayerRenderDevice does not use it.
            return new PlayerRenderDevice(hlsUrl, aspectRatioMode, surfaceHolder, renderDeviceListener);
        }
        throw new UnsupportedVersionException("MediaPlayer fallback is not supported for API level [" + Build.VERSION.SDK_INT + "], minimum is [" + MIN_API_LEVEL_FOR_MEDIAPLAYER_RENDERER + "]. Deploy your app with ExoPlayer");

    }
}
