/*
 * Holds a native reference to options that RoomExpressFactory.createRoomExpress consumes.
 */
package com.brameren.express;

import com.brameren.environment.JavaObject;

public final class RoomExpressOptions extends JavaObject {

    public RoomExpressOptions(final long reference) {
        super(reference);
    }
}
