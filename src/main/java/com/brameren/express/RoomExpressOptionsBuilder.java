/*
 * Wraps a native builder handle: withPCastExpressOptions and buildRoomExpressOptions each check
 * disposal first, then delegate to native code, returning a builder for chaining or the finished
 * RoomExpressOptions.
 */
package com.brameren.express;

import com.brameren.environment.JavaObject;

public final class RoomExpressOptionsBuilder extends JavaObject {

    public RoomExpressOptionsBuilder(final long reference) {
        super(reference);
    }

    /**
     * Entry point for building room express options\n
     *
     * @return {@link RoomExpressOptions}
     */
    public final RoomExpressOptions buildRoomExpressOptions() {
        // Fails before reaching native code if this wrapper has already been disposed.
        throwIfDisposed();
        return buildRoomExpressOptionsNative();
    }

    /**
     * Set pcast express options\n
     *
     * @return {@link RoomExpressOptionsBuilder}
     */
    public final RoomExpressOptionsBuilder withPCastExpressOptions(PCastExpressOptions options) {
        // Uses the same disposal guard as building, so a disposed builder fails early.
        throwIfDisposed();
        return withPCastExpressOptionsNative(options);
    }

    private native RoomExpressOptionsBuilder withPCastExpressOptionsNative(PCastExpressOptions options);

    private native RoomExpressOptions buildRoomExpressOptionsNative();
}
