package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * Options for joining a room. Can be created with {@link JoinRoomOptionsBuilder}.
 */
@SuppressWarnings("unused")
public final class JoinRoomOptions extends JavaObject {

    /**
     * Takes over the native pointer, which is released when this object is disposed or finalized.
     */
    public JoinRoomOptions(final long pointer) {
        super(pointer);
    }
}
