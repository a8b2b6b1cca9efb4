/*
 * Receives player, audio, video, media-source, DRM and latency callbacks in one object, turns a
 * few of them into log lines and ignores the rest. Only playback parameter changes, the four load
 * outcomes and latency changes produce output; every other callback has an empty body. Load
 * messages carry just the last path segment of the loaded URI, so a request for
 * .../dash/seg-12.m4s logs as [seg-12.m4s]. Nothing is stored between calls, so one instance can
 * serve every interface it implements at once.
 */
package com.brameren.media.android.exoplayer2;

import android.view.Surface;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.brameren.environment.Logger;
import com.brameren.media.android.exoplayer2.dashdrm.LatencyAdjuster;

import java.io.IOException;

/**
 * Event Logger
 */
public class EventLogger implements
        Player.EventListener,
        MetadataOutput,
        AudioRendererEventListener,
        VideoRendererEventListener,
        MediaSourceEventListener,
        DefaultDrmSessionManager.EventListener,
        SimpleExoPlayer.VideoListener,
        LatencyAdjuster.LatencyEventListener {

    /**
     * Log tag shared by every message, equal to the simple class name.
     */
    public static final String TAG = EventLogger.class.getSimpleName();

    /**
     * The Player.EventListener callbacks from here through onSeekProcessed are no-ops, except
     * playback parameter changes, which are logged below.
     */
    @Override
    public void onTimelineChanged(Timeline timeline, Object manifest) {
    }

    @Override
    public void onTracksChanged(TrackGroupArray ignored, TrackSelectionArray trackSelections) {
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        // Prints the parameters through their own toString, wrapped in brackets, whenever playback
        // speed or pitch changes.
        Logger.debug(TAG, "Playback params changed: [" + playbackParameters + "]");
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
    }

    @Override
    public void onSeekProcessed() {
    }

    /**
     * Timed metadata is received but discarded.
     */
    @Override
    public void onMetadata(Metadata metadata) {
    }

    /**
     * Audio renderer callbacks, underruns included, are accepted and ignored, so nothing about
     * audio reaches the log.
     */
    @Override
    public void onAudioEnabled(DecoderCounters counters) {
    }

    @Override
    public void onAudioSessionId(int audioSessionId) {
    }

    @Override
    public void onAudioDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void onAudioInputFormatChanged(Format format) {
    }

    @Override
    public void onAudioDisabled(DecoderCounters counters) {
    }

    @Override
    public void onAudioSinkUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
    }

    /**
     * Video renderer callbacks are ignored in the same way, including dropped-frame counts and
     * size changes.
     */
    @Override
    public void onVideoEnabled(DecoderCounters counters) {
    }

    @Override
    public void onVideoDecoderInitialized(String decoderName, long initializedTimestampMs, long initializationDurationMs) {
    }

    @Override
    public void onVideoInputFormatChanged(Format format) {
    }

    @Override
    public void onDroppedFrames(int count, long elapsedMs) {
    }

    @Override
    public void onVideoDisabled(DecoderCounters counters) {
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }

    /**
     * Two first-frame overloads exist because both the video renderer listener and the player
     * video listener declare one; both are empty.
     */
    @Override
    public void onRenderedFirstFrame(Surface surface) {
    }

    @Override
    public void onRenderedFirstFrame() {
    }

    /**
     * DRM key events and session manager errors produce no log output from this class.
     */
    @Override
    public void onDrmKeysLoaded() {
    }

    @Override
    public void onDrmSessionManagerError(Exception e) {
    }

    @Override
    public void onDrmKeysRestored() {
    }

    @Override
    public void onDrmKeysRemoved() {
    }

    @Override
    public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs) {
        // Only the last path segment is logged; Uri.getLastPathSegment returns null for a URI
        // without a path, which then prints as [null].
        Logger.debug(TAG, "Start loading: [" + dataSpec.uri.getLastPathSegment() + "]");
    }

    @Override
    public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
        // The duration is formatted with %s, so a load that took 350 ms logs as (in [350ms]).
        Logger.debug(TAG, String.format("Finished loading: [%s] (in [%sms])", dataSpec.uri.getLastPathSegment(), loadDurationMs));
    }

    @Override
    public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
        Logger.debug(TAG, "Canceled loading: [" + dataSpec.uri.getLastPathSegment() + "]");
    }

    @Override
    public void onLoadError(DataSpec dataSpec, int dataType, int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded, IOException error, boolean wasCanceled) {
        // Logged at info rather than debug; the IOException and the wasCanceled flag are not part
        // of the message.
        Logger.info(TAG, "Error loading: [" + dataSpec.uri.getLastPathSegment() + "]");
    }

    /**
     * Upstream discards and downstream format changes are ignored.
     */
    @Override
    public void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
    }

    @Override
    public void onDownstreamFormatChanged(int trackType, Format trackFormat, int trackSelectionReason, Object trackSelectionData, long mediaTimeMs) {
    }

    @Override
    public void onLatencyChanged(long latencyMs) {
        // Latency arrives in milliseconds from the latency adjuster, so a value of 1500 logs as
        // [1500 ms].
        Logger.debug(TAG, "Latency changed: [" + latencyMs + " ms]");
    }
}
