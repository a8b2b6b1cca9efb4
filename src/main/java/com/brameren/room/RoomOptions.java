package com.brameren.room;

import com.brameren.environment.JavaObject;

/**
 * <p>
 * Immutable option object passed to <code>RoomService.createRoom()</code> method.
 * @see Room
 */
public final class RoomOptions extends JavaObject {
    /**
     * Only wraps the handle. There are no setters here, so different options mean building a new
     * object through RoomOptionsBuilder.
     */
    public RoomOptions(final long handle) {
        super(handle);
    }
}
