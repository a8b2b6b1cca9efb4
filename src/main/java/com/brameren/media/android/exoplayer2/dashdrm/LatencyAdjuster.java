package com.brameren.media.android.exoplayer2.dashdrm;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.brameren.environment.Logger;
import com.brameren.system.Utilities;

import java.util.Locale;

/**
 * Monitors real time latency in the DASHDRM stream and accelerates playback to reduce the latency.
 *
 * <p>Also can adjust playback starting position after the first video chunk download finish
 * (currently disabled).
 *
 * <p>Listens for {@link Message messages} that allow for monitoring latency calculating components:
 * <ul>
 *     <li>{@link #MSG_ELAPSED_REALTIME_OFFSET_UPDATE} - from {@link PhenixDashChunkSource}</li>
 *     <li>{@link #MSG_AVAILABILITY_START_TIME} - from {@link PhenixManifestParser}</li>
 *     <li>{@link #MSG_FIRST_VIDEO_CHUNK_LOADED} - from {@link ChunkLoadMonitor}</li>
 * </ul>
 *
 * <p>Real time latency is calculated as:
 * <p> <pre><code>
 * currentWallTime = (elapsedRealTime + elapsedRealTimeOffset) - availabilityStartTime
 * realTimeLatency = currentWallTime - currentPlaybackPosition
 * </code></pre>
 *
 * <p>The playback position is converted to the current period position and then combined with
 * current wall time to calculate playback latency.
 *
 * <p>Real time latency can be used as discrepancy indicator between live stream position and
 * current user-facing playback position.
 */
@SuppressLint("HandlerLeak")
public final class LatencyAdjuster extends Handler {

    public static final String TAG = LatencyAdjuster.class.getSimpleName();

    public interface LatencyEventListener {
        void onLatencyChanged(long latencyMs);
    }

    public static final int MSG_CHECK_LATENCY = 1;

    public static final int MSG_FIRST_VIDEO_CHUNK_LOADED = 2;

    public static final int MSG_ELAPSED_REALTIME_OFFSET_UPDATE = 3;

    public static final int MSG_AVAILABILITY_START_TIME = 4;

    public static final long NO_DATA = Long.MIN_VALUE;

    public LatencyEventListener listener;
    public SimpleExoPlayer player;

    public final boolean startAdjustmentFeatureEnabled;

    public static final int MAGIC_SEEK_CORRECTION_MS = 2000;

    public final Timeline.Period period = new Timeline.Period();

    public long elapsedRealTimeOffset = NO_DATA;
    public long availabilityStartTime = NO_DATA;

    public long lastPublishedToListenerLatencyMs = NO_DATA;

    public static final long TARGET_APP_LATENCY_MS = 10_000;
    public static final PlaybackParameters speedup =
            new PlaybackParameters(1.02f, 1);

    public LatencyAdjuster(SimpleExoPlayer player, boolean startAdjustmentFeatureEnabled) {
        this.player = Utilities.requireNonNull(player);
        this.startAdjustmentFeatureEnabled = startAdjustmentFeatureEnabled;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CHECK_LATENCY:
                long latencyMs = calculateRealTimeLatencyMs();
                maybeSpeedupPlayback(latencyMs);
                if (listener != null && latencyMs != lastPublishedToListenerLatencyMs) {
                    listener.onLatencyChanged(latencyMs);
                    lastPublishedToListenerLatencyMs = latencyMs;
                }
                break;
            case MSG_FIRST_VIDEO_CHUNK_LOADED:
                if (startAdjustmentFeatureEnabled) {
                    long chunkLoadDurationMs = (Long) msg.obj;
                    Logger.debug(TAG, "First video chunk downloaded in [" + chunkLoadDurationMs + " ms]");
                    adjustPlaybackStartingPosition(chunkLoadDurationMs);
                } else {
                    Logger.debug(TAG, "Start adjustment feature disabled");
                }
                break;
            case MSG_ELAPSED_REALTIME_OFFSET_UPDATE:
                elapsedRealTimeOffset = (Long) msg.obj;
                break;
            case MSG_AVAILABILITY_START_TIME:
                availabilityStartTime = (Long) msg.obj;
                break;
            default:
                Log.e(TAG, "Don't know how to handle " + msg);
        }
    }

    public void setLatencyEventListener(LatencyEventListener listener) {
        this.listener = listener;
    }

    private void adjustPlaybackStartingPosition(long chunkLoadDurationMs) {
        long playbackStartingPositionMs = SystemClock.elapsedRealtime() + elapsedRealTimeOffset -
                availabilityStartTime - TARGET_APP_LATENCY_MS - chunkLoadDurationMs;
        long seekDiffCorrectionMs = getCurrentPlaybackPosition() - playbackStartingPositionMs - MAGIC_SEEK_CORRECTION_MS;
        Logger.debug(TAG, String.format(Locale.getDefault(), "Adjusting latency [%s ms] by shifting playback on: [%s ms]",
                                        calculateRealTimeLatencyMs(), seekDiffCorrectionMs));
        player.seekTo(player.getCurrentPosition() - seekDiffCorrectionMs);
    }

    private long calculateRealTimeLatencyMs() {
        if (elapsedRealTimeOffset == NO_DATA || availabilityStartTime == NO_DATA) {
            Logger.error(TAG, "Not enough data to calculate real time latency");
            return 0;
        }
        return SystemClock.elapsedRealtime() + elapsedRealTimeOffset -
                (availabilityStartTime + getCurrentPlaybackPosition());
    }

    private long getCurrentPlaybackPosition() {
        long currentPosition = player.getCurrentPosition();
        Timeline timeline = player.getCurrentTimeline();

        if (!timeline.isEmpty()) {
            Timeline.Period period = timeline.getPeriod(player.getCurrentPeriodIndex(), this.period);
            return currentPosition - period.getPositionInWindowMs();
        } else {
            return currentPosition;
        }
    }

    private void maybeSpeedupPlayback(long latencyMs) {
        PlaybackParameters requiredSpeed = latencyMs > TARGET_APP_LATENCY_MS
                ? speedup : PlaybackParameters.DEFAULT;
        if (!player.getPlaybackParameters().equals(requiredSpeed)) {
            player.setPlaybackParameters(requiredSpeed);
        }
    }
}
