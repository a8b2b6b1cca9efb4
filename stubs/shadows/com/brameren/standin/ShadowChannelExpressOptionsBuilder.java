/*
 * Builder calls record data under handles; options built without room express options get an empty
 * PCast record.
 */
package com.brameren.standin;

import com.brameren.express.ChannelExpressOptions;
import com.brameren.express.ChannelExpressOptionsBuilder;
import com.brameren.express.RoomExpressOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = ChannelExpressOptionsBuilder.class, isInAndroidSdk = false)
public class ShadowChannelExpressOptionsBuilder {
    @RealObject
    private ChannelExpressOptionsBuilder real;

    @Implementation
    protected ChannelExpressOptionsBuilder withRoomExpressOptionsNative(RoomExpressOptions roomExpressOptions) {
        PhenixStandIn.data(real, PhenixStandIn.ChannelOptions.class).roomExpressOptions =
                PhenixStandIn.data(roomExpressOptions, PhenixStandIn.PCastOptions.class);
        return real;
    }

    @Implementation
    protected ChannelExpressOptions buildChannelExpressOptionsNative() {
        Object pcast = PhenixStandIn.data(real, PhenixStandIn.ChannelOptions.class).roomExpressOptions;
        return new ChannelExpressOptions(PhenixStandIn.newHandle(pcast != null ? pcast : new PhenixStandIn.PCastOptions()));
    }
}
