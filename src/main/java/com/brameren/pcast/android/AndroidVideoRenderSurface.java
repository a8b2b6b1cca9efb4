package com.brameren.pcast.android;

import android.view.SurfaceHolder;

import com.brameren.pcast.VideoRenderSurface;

/**
 * Android Render surface
 */
public final class AndroidVideoRenderSurface implements VideoRenderSurface {

    public final SurfaceHolder surfaceHolder_;

    /**
     * Create new video render surface
     *
     * @param surfaceHolder - android surface holder to be bound to this render surface
     */
    public AndroidVideoRenderSurface(final SurfaceHolder surfaceHolder) {
        // A null holder is rejected here, so getSurface never returns null. The holder stays fixed
        // for the life of this object.
        if (surfaceHolder == null) {
            throw new IllegalArgumentException("SurfaceHolder cannot be null");
        }
        surfaceHolder_ = surfaceHolder;
    }

    /**
     * Returns the SurfaceHolder itself, typed as Object, not an android.view.Surface.
     */
    @Override
    public Object getSurface() {
        return surfaceHolder_;
    }

}
