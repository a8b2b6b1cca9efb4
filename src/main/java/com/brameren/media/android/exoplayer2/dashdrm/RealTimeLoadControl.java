/*
 * Decides buffering for live playback: start at once, then keep loading only while less than a
 * fixed duration is buffered. Memory is sized by adding the default buffer size of each renderer
 * that has a selected track.
 */
package com.brameren.media.android.exoplayer2.dashdrm;

import com.google.android.exoplayer2.LoadControl;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.util.Util;

public final class RealTimeLoadControl implements LoadControl {

    // 64KB
    public static final DefaultAllocator allocator = new DefaultAllocator(true, 65536);

    public final long buffertargetUs;

    public RealTimeLoadControl(long bufferTarget) {
        // Takes milliseconds and stores microseconds, e.g. 2000 becomes 2,000,000.
        buffertargetUs = bufferTarget * 1000L;
    }

    @Override
    public void onPrepared() {
        allocator.reset();
    }

    @Override
    public void onTracksSelected(Renderer[] renderers, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
        allocator.setTargetBufferSize(calculateTargetBufferSize(renderers, trackSelectionArray));
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public void onStopped() {
        allocator.reset();
    }

    @Override
    public void onReleased() {
        allocator.reset();
    }

    @Override
    public boolean shouldStartPlayback(long bufferedForDurationUs, boolean rebuffering) {
        // Playback starts whatever is buffered, even while rebuffering.
        return true;
    }

    @Override
    public boolean shouldContinueLoading(long bufferedForDurationUs) {
        // With a 2000 ms target, 1.5 s buffered gives true and 2 s gives false.
        return bufferedForDurationUs < buffertargetUs;
    }

    private int calculateTargetBufferSize(Renderer[] renderers, TrackSelectionArray trackSelectionArray) {
        int targetBufferSize = 0;
        for (int i = 0; i < renderers.length; i++) {
            // Renderers and selections share indices; an unselected renderer adds nothing, so no
            // selections gives 0.
            if (trackSelectionArray.get(i) != null) {
                targetBufferSize += Util.getDefaultBufferSize(renderers[i].getTrackType());
            }
        }
        return targetBufferSize;
    }
}
