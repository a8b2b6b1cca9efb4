/*
 * Setting PCast options stores their record in the builder's channel record; building without any
 * gives an empty one.
 */
package com.brameren.standin;

import com.brameren.express.PCastExpressOptions;
import com.brameren.express.RoomExpressOptions;
import com.brameren.express.RoomExpressOptionsBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/** Room express options carry the PCast options they were built with (the stand-in keeps the PCastOptions). */
@Implements(value = RoomExpressOptionsBuilder.class, isInAndroidSdk = false)
public class ShadowRoomExpressOptionsBuilder {
    @RealObject
    private RoomExpressOptionsBuilder real;

    @Implementation
    protected RoomExpressOptionsBuilder withPCastExpressOptionsNative(PCastExpressOptions options) {
        PhenixStandIn.data(real, PhenixStandIn.ChannelOptions.class).roomExpressOptions =
                PhenixStandIn.data(options, PhenixStandIn.PCastOptions.class);
        return real;
    }

    @Implementation
    protected RoomExpressOptions buildRoomExpressOptionsNative() {
        Object pcast = PhenixStandIn.data(real, PhenixStandIn.ChannelOptions.class).roomExpressOptions;
        return new RoomExpressOptions(PhenixStandIn.newHandle(pcast != null ? pcast : new PhenixStandIn.PCastOptions()));
    }
}
