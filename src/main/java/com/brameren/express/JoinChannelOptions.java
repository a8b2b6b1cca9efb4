package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * Options for joining a channel. Can be created with {@link JoinChannelOptionsBuilder}.
 */
@SuppressWarnings("unused")
public final class JoinChannelOptions extends JavaObject {

    /**
     * Takes over the native pointer, which is released when this object is disposed or finalized.
     */
    public JoinChannelOptions(final long pointer) {
        super(pointer);
    }
}
