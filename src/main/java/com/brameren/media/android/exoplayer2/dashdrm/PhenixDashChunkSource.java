/*
 * Creates DefaultDashChunkSource instances that, before each next-chunk request, post the current
 * elapsed realtime offset and then a latency check to the latency adjuster. This keeps the
 * adjuster's offset current and triggers a latency recomputation as chunks are requested. Both
 * messages go to the same handler queue in that order, so the check runs with the offset just
 * sent. Each created chunk source gets its own data source from the factory and loads one segment
 * per chunk.
 */
package com.brameren.media.android.exoplayer2.dashdrm;

import android.os.Message;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.ChunkHolder;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.source.dash.DashChunkSource;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.brameren.system.Utilities;

public final class PhenixDashChunkSource implements DashChunkSource.Factory {

    /**
     * The number of segments per chunk.
     */
    public static final int SEGMENTS_PER_LOAD = 1;

    public final DataSource.Factory dataSourceFactory;
    /**
     * The adjuster is a Handler and is used directly as the message target.
     */
    public final LatencyAdjuster latencyListener;

    public PhenixDashChunkSource(DataSource.Factory dataSourceFactory, LatencyAdjuster latencyListener) {
        this.dataSourceFactory = Utilities.requireNonNull(dataSourceFactory);
        this.latencyListener = Utilities.requireNonNull(latencyListener);
    }

    @Override
    public DashChunkSource createDashChunkSource(
            LoaderErrorThrower manifestLoaderErrorThrower,
            DashManifest manifest,
            int periodIndex,
            int[] adaptationSetIndices,
            TrackSelection trackSelection,
            int trackType,
            long elapsedRealtimeOffsetMs,
            boolean enableEventMessageTrack,
            boolean enableCea608Track) {
        // A new data source per chunk source, so sources for different tracks do not share one.
        DataSource dataSource = dataSourceFactory.createDataSource();
        return new DefaultDashChunkSource(manifestLoaderErrorThrower, manifest, periodIndex,
                adaptationSetIndices, trackSelection, trackType, dataSource, elapsedRealtimeOffsetMs,
                SEGMENTS_PER_LOAD, enableEventMessageTrack, enableCea608Track) {
            @Override
            public void getNextChunk(
                    MediaChunk previous,
                    long playbackPositionUs,
                    long loadPositionUs,
                    ChunkHolder out) {
                if (latencyListener != null) {
                    // Sent on every chunk request, even when the offset is unchanged. The adjuster
                    // simply overwrites its field, and the long is boxed to match the handler's
                    // Long cast.
                    latencyListener.sendMessage(Message.obtain(latencyListener,
                            LatencyAdjuster.MSG_ELAPSED_REALTIME_OFFSET_UPDATE,
                            elapsedRealtimeOffsetMs));
                    // Queued after the offset, so the latency check sees it.
                    latencyListener.sendMessage(Message.obtain(latencyListener,
                            LatencyAdjuster.MSG_CHECK_LATENCY));
                }
                // Chunk selection itself is left to the default implementation, after the messages
                // are posted.
                super.getNextChunk(previous, playbackPositionUs, loadPositionUs, out);
            }

            @Override
            @SuppressWarnings("BooleanParameter")
            public boolean onChunkLoadError(Chunk chunk, boolean cancelable, Exception e) {
                // Returning false reports the error as not handled by this source, so no track is
                // excluded here.
                return false;
            }
        };
    }
}
