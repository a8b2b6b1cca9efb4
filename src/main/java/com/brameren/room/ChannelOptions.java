package com.brameren.room;

import com.brameren.environment.JavaObject;

/**
 * <p>
 * Immutable option object associated with <code>Room</code> channel type.
 * @see Room
 */
public final class ChannelOptions extends JavaObject {

    /**
     * Only wraps the given handle. This class has no setters, so the options cannot be changed
     * through it.
     */
    public ChannelOptions(final long handle) {
        super(handle);
    }

}
