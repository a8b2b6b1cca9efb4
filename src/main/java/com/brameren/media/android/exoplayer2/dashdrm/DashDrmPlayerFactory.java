/*
 * Builds a prepared SimpleExoPlayer for a DASH URL. It first tries to derive a Widevine DRM
 * session manager from the manifest, then creates a track selector whose video height is capped
 * when that manager exists. It builds the player with a load control given BUFFER_TARGET_MS and a
 * latency adjuster bound to that player. The DASH media source hands the adjuster to the chunk
 * source factory, the manifest parser and the load monitor so they can feed it timing messages.
 * The optional logger is attached both to the player and as the load monitor's next listener.
 */
package com.brameren.media.android.exoplayer2.dashdrm;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.FrameworkMediaCrypto;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.brameren.environment.Logger;
import com.brameren.media.android.exoplayer2.EventLogger;
import com.brameren.media.android.exoplayer2.ExoplayerFactory;
import com.brameren.system.PhenixRuntimeException;
import com.brameren.system.Utilities;

/**
 * Provides {@link SimpleExoPlayer} for loading multimedia file that uses
 * MPEG-DASH protocol with DRM enabled.
 */
public final class DashDrmPlayerFactory implements ExoplayerFactory {

    public static final String TAG = DashDrmPlayerFactory.class.getSimpleName();

    /**
     * Passed as the only argument to the load control.
     */
    public static final int BUFFER_TARGET_MS = 7000;
    /**
     * Handed to the adaptive track selection factory in its minimum-duration-for-quality-increase
     * position.
     */
    public static final int MIN_DURATION_FOR_QUALITY_INCREASE_MS = 5000;
    /**
     * Height cap applied only when a DRM session manager was created; width stays unbounded.
     */
    public static final int DRM_HOOK_MAX_VIDEO_HEIGHT = 480;

    /**
     * Because this is false, the adjuster only logs the first-chunk message and never seeks.
     */
    public static final boolean ENABLE_START_ADJUSTMENT_FEATURE = false;

    /**
     * One meter is shared by the track selector and the chunk data source factory, so bandwidth
     * measured on chunk downloads drives adaptive selection. The manifest data source factory gets
     * null and is not measured.
     */
    public final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();

    public final String userAgent;
    public final String url;
    public final Context context;

    /**
     * Constructs DashDrmPlayerFactory with specified URL.
     *
     * @param url URL of streaming multimedia file using DASH protocol.
     */
    public DashDrmPlayerFactory(Context context, String url, String userAgent) {
        this.userAgent = userAgent;
        this.url = url;
        this.context = context;
    }

    @Override
    public SimpleExoPlayer createPlayer(Handler mainHandler, EventLogger logger) {
        // The handler is checked up front because it is given to both the DRM session manager and
        // the media source.
        Utilities.requireNonNull(mainHandler);

        SimpleExoPlayer player;
        try {
            // The result is null when no license URL is found in the manifest. It is passed
            // unchanged to the renderers factory.
            DrmSessionManager<FrameworkMediaCrypto> drmSessionManager =
                    DrmUtilities.createDrmSessionManager(url, userAgent, mainHandler, logger);

            // A non-null manager selects the capped selector. For example, a manifest with a
            // Widevine license URL limits video to 480 lines, while clear content keeps the full
            // adaptive range.
            DefaultTrackSelector trackSelector = createTrackSelector(drmSessionManager != null);
            player = ExoPlayerFactory.newSimpleInstance(
                    new DefaultRenderersFactory(context, drmSessionManager),
                    trackSelector,
                    new RealTimeLoadControl(BUFFER_TARGET_MS));
        } catch (UnsupportedDrmException exception) {
            // The checked exception from DRM creation is rethrown unchecked, so callers get a
            // runtime exception with the cause attached.
            throw new PhenixRuntimeException("DRM scheme not supported.", exception);
        }

        // Created after the player because the adjuster reads the player's position and sets its
        // playback speed.
        LatencyAdjuster latencyAdjuster = new LatencyAdjuster(player, ENABLE_START_ADJUSTMENT_FEATURE);

        // With no logger, no listeners are added, the adjuster has no latency listener and the
        // monitor's next listener is null.
        if (logger != null) {
            player.addAudioDebugListener(logger);
            player.addVideoDebugListener(logger);
            player.addListener(logger);
            player.addVideoListener(logger);
            player.addMetadataOutput(logger);
            latencyAdjuster.setLatencyEventListener(logger);
        }

        // Preparing after the listeners are attached lets the logger receive events from the start
        // of loading.
        player.prepare(buildDashMediaSource(url, latencyAdjuster, mainHandler, logger));
        return player;
    }

    /**
     * Integer.MAX_VALUE leaves width unlimited, so only height is bounded.
     */
    private DefaultTrackSelector createTrackSelector(boolean isProtectedPlaybackWithHooks) {
        DefaultTrackSelector trackSelector = createTrackSelector();
        if (isProtectedPlaybackWithHooks) {
            trackSelector.setParameters(trackSelector.getParameters()
                    .withMaxVideoSize(Integer.MAX_VALUE, DRM_HOOK_MAX_VIDEO_HEIGHT));
            Logger.warn(TAG, "Max quality was reduced to [" + DRM_HOOK_MAX_VIDEO_HEIGHT + "p]");
        }
        return trackSelector;
    }

    private DefaultTrackSelector createTrackSelector() {
        return new DefaultTrackSelector(new AdaptiveTrackSelection.Factory(bandwidthMeter,
                800000, MIN_DURATION_FOR_QUALITY_INCREASE_MS, Integer.MAX_VALUE,
                Integer.MAX_VALUE, 0.75f));
    }

    /**
     * Chunk downloads use the metered data source factory, and the manifest uses a separate
     * unmetered one. The url parameter shadows the field, but the caller passes the same value.
     */
    private DashMediaSource buildDashMediaSource(String url, LatencyAdjuster latencyAdjuster, Handler mainHandler, MediaSourceEventListener nextListener) {
        return new DashMediaSource.Factory(
                new PhenixDashChunkSource(new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter), latencyAdjuster),
                new DefaultHttpDataSourceFactory(userAgent, null))
                .setManifestParser(new PhenixManifestParser(latencyAdjuster))
                .createMediaSource(Uri.parse(url), mainHandler, new ChunkLoadMonitor(latencyAdjuster, nextListener));
    }

}
