/*
 * Holds native options from the member-stream builder, which RoomExpress.subscribeToMemberStream
 * requires.
 */
package com.brameren.express;

import com.brameren.environment.JavaObject;

public final class SubscribeToMemberStreamOptions extends JavaObject {

    public SubscribeToMemberStreamOptions(final long reference) {
        super(reference);
    }
}
