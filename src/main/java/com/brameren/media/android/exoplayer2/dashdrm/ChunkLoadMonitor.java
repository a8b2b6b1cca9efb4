/*
 * Forwards each media source event shown here to an optional next listener and, once per instance,
 * tells the latency adjuster how long the first completed video media chunk took to load. The
 * adjuster is required at construction, while the next listener may be null, in which case
 * forwarding is skipped and only the first-chunk message is ever produced. The one-shot state is a
 * plain boolean, so the report is tied to the first matching onLoadCompleted call and later loads
 * send nothing.
 */
package com.brameren.media.android.exoplayer2.dashdrm;

import android.os.Message;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.brameren.system.Utilities;

import java.io.IOException;

public final class ChunkLoadMonitor implements MediaSourceEventListener {

    /**
     * Target of the first-chunk message. The constructor checks it, so onLoadCompleted can send to
     * it without a null test.
     */
    public final LatencyAdjuster latencyAdjuster;
    /**
     * Optional downstream listener, for example the event logger. Null means every callback is
     * observed but not passed on.
     */
    public final MediaSourceEventListener nextListener;

    /**
     * Set to true on the first completed video media chunk. Nothing in this class sets it back, so
     * at most one message is sent per monitor unless outside code resets it.
     */
    public boolean isFirstVideoChunkLoaded = false;

    public ChunkLoadMonitor(LatencyAdjuster latencyAdjuster) {
        // Builds a monitor that forwards nothing and exists only to report the first video chunk
        // load time.
        this(latencyAdjuster, null);
    }

    public ChunkLoadMonitor(LatencyAdjuster latencyAdjuster, MediaSourceEventListener nextListener) {
        // Only the adjuster is checked here; nextListener is stored as given and may be null.
        this.latencyAdjuster = Utilities.requireNonNull(latencyAdjuster);
        this.nextListener = nextListener;
    }

    @Override
    public void onDownstreamFormatChanged(int trackType, Format trackFormat,
                                          int trackSelectionReason, Object trackSelectionData,
                                          long mediaTimeMs) {
        // Every forwarding method guards on null the same way, so a monitor without a next
        // listener quietly drops these events.
        if (nextListener != null) {
            nextListener.onDownstreamFormatChanged(trackType, trackFormat, trackSelectionReason,
                                                   trackSelectionData, mediaTimeMs);
        }
    }

    @Override
    public void onLoadCanceled(DataSpec dataSpec, int dataType, int trackType,
                               Format trackFormat, int trackSelectionReason,
                               Object trackSelectionData, long mediaStartTimeMs, long mediaEndTimeMs,
                               long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
        if (nextListener != null) {
            nextListener.onLoadCanceled(dataSpec, dataType, trackType, trackFormat,
                                        trackSelectionReason, trackSelectionData, mediaStartTimeMs,
                                        mediaEndTimeMs, elapsedRealtimeMs, loadDurationMs,
                                        bytesLoaded);
        }
    }

    @Override
    public void onLoadCompleted(DataSpec dataSpec, int dataType, int trackType,
                                Format trackFormat, int trackSelectionReason,
                                Object trackSelectionData, long mediaStartTimeMs,
                                long mediaEndTimeMs, long elapsedRealtimeMs,
                                long loadDurationMs, long bytesLoaded) {
        // Forwarding comes first, so the next listener sees the completion before the adjuster
        // message is queued.
        if (nextListener != null) {
            nextListener.onLoadCompleted(dataSpec, dataType, trackType, trackFormat,
                                         trackSelectionReason, trackSelectionData, mediaStartTimeMs,
                                         mediaEndTimeMs, elapsedRealtimeMs, loadDurationMs, bytesLoaded);
        }
        // Only media data on a video track counts. If an initialization segment or an audio chunk
        // completes first, the flag stays false and the next completed video media chunk triggers
        // the message.
        if (!isFirstVideoChunkLoaded && dataType == C.DATA_TYPE_MEDIA && trackType == C.TRACK_TYPE_VIDEO) {
            isFirstVideoChunkLoaded = true;

            Message message = new Message();
            message.what = LatencyAdjuster.MSG_FIRST_VIDEO_CHUNK_LOADED;
            // The primitive duration is autoboxed to a Long, so the receiver must read obj as a
            // Long.
            message.obj = loadDurationMs;

            // sendMessage queues the message on the adjuster's looper, so the adjuster handles it
            // later and not inside this callback.
            latencyAdjuster.sendMessage(message);
        }
    }

    @Override
    public void onLoadError(DataSpec dataSpec, int dataType, int trackType, Format trackFormat,
                            int trackSelectionReason, Object trackSelectionData,
                            long mediaStartTimeMs, long mediaEndTimeMs, long elapsedRealtimeMs,
                            long loadDurationMs, long bytesLoaded, IOException error,
                            boolean wasCanceled) {
        if (nextListener != null) {
            nextListener.onLoadError(dataSpec, dataType, trackType, trackFormat,
                                     trackSelectionReason, trackSelectionData, mediaStartTimeMs,
                                     mediaEndTimeMs, elapsedRealtimeMs, loadDurationMs, bytesLoaded,
                                     error, wasCanceled);
        }
    }

    @Override
    public void onLoadStarted(DataSpec dataSpec, int dataType, int trackType,
                              Format trackFormat, int trackSelectionReason,
                              Object trackSelectionData, long mediaStartTimeMs,
                              long mediaEndTimeMs, long elapsedRealtimeMs) {
        if (nextListener != null) {
            nextListener.onLoadStarted(dataSpec, dataType, trackType, trackFormat,
                                       trackSelectionReason, trackSelectionData, mediaStartTimeMs,
                                       mediaEndTimeMs, elapsedRealtimeMs);
        }
    }

    @Override
    public void onUpstreamDiscarded(int trackType, long mediaStartTimeMs, long mediaEndTimeMs) {
        if (nextListener != null) {
            nextListener.onUpstreamDiscarded(trackType, mediaStartTimeMs, mediaEndTimeMs);
        }
    }
}
