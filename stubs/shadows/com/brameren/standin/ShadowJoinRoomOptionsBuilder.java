/*
 * Room id and capabilities go into a record; building puts both into a new record under its own
 * handle.
 */
package com.brameren.standin;

import com.brameren.express.JoinRoomOptions;
import com.brameren.express.JoinRoomOptionsBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = JoinRoomOptionsBuilder.class, isInAndroidSdk = false)
public class ShadowJoinRoomOptionsBuilder {
    @RealObject
    private JoinRoomOptionsBuilder real;

    private PhenixStandIn.RoomOptions options() {
        return PhenixStandIn.data(real, PhenixStandIn.RoomOptions.class);
    }

    @Implementation
    protected JoinRoomOptionsBuilder withRoomIdNative(String roomId) {
        options().roomId = roomId;
        return real;
    }

    @Implementation
    protected JoinRoomOptionsBuilder withCapabilitiesNative(String[] capabilities) {
        options().capabilities = capabilities == null ? new String[0] : capabilities.clone();
        return real;
    }

    @Implementation
    protected JoinRoomOptions buildJoinRoomOptionsNative() {
        PhenixStandIn.RoomOptions built = new PhenixStandIn.RoomOptions();
        built.roomId = options().roomId;
        built.capabilities = options().capabilities;
        return new JoinRoomOptions(PhenixStandIn.newHandle(built));
    }
}
