package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * This is a builder class for {@link ChannelExpressOptions}.
 */
@SuppressWarnings("unused")
public final class ChannelExpressOptionsBuilder extends JavaObject {

    /**
     * Takes over the native pointer, which is released when this builder is disposed or finalized.
     */
    public ChannelExpressOptionsBuilder(final long pointer) {
        super(pointer);
    }

    /**
     * Specifies the {@link RoomExpressOptions} used by {@link ChannelExpress}.
     */
    public final ChannelExpressOptionsBuilder withRoomExpressOptions(final RoomExpressOptions roomExpressOptions) {
        // Returns the builder supplied by native code, so calls can be chained. Throws once this
        // builder is disposed.
        throwIfDisposed();
        return withRoomExpressOptionsNative(roomExpressOptions);
    }

    private native ChannelExpressOptionsBuilder withRoomExpressOptionsNative(final RoomExpressOptions roomExpressOptions);

    /**
     * Builds {@link ChannelExpressOptions} with the requested parameters.
     */
    public final ChannelExpressOptions buildChannelExpressOptions() {
        // Like every step, throws IllegalStateException after dispose instead of building from a
        // released pointer.
        throwIfDisposed();
        return buildChannelExpressOptionsNative();
    }

    private native ChannelExpressOptions buildChannelExpressOptionsNative();

}
