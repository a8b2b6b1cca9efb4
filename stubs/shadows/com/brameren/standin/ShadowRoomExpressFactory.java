/*
 * Room express builders get an empty channel record; join-room builders an empty room record.
 */
package com.brameren.standin;

import com.brameren.express.JoinRoomOptionsBuilder;
import com.brameren.express.RoomExpressFactory;
import com.brameren.express.RoomExpressOptionsBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = RoomExpressFactory.class, isInAndroidSdk = false)
public class ShadowRoomExpressFactory {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static RoomExpressOptionsBuilder createRoomExpressOptionsBuilder() {
        return new RoomExpressOptionsBuilder(PhenixStandIn.newHandle(new PhenixStandIn.ChannelOptions()));
    }

    @Implementation
    protected static JoinRoomOptionsBuilder createJoinRoomOptionsBuilder() {
        return new JoinRoomOptionsBuilder(PhenixStandIn.newHandle(new PhenixStandIn.RoomOptions()));
    }
}
