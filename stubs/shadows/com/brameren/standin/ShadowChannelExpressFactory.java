/*
 * Builders get handles to empty option records; a channel express reuses the PCast record behind
 * its options, or an empty one.
 */
package com.brameren.standin;

import com.brameren.express.ChannelExpress;
import com.brameren.express.ChannelExpressFactory;
import com.brameren.express.ChannelExpressOptions;
import com.brameren.express.ChannelExpressOptionsBuilder;
import com.brameren.express.JoinChannelOptionsBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ChannelExpressFactory.class, isInAndroidSdk = false)
public class ShadowChannelExpressFactory {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static ChannelExpressOptionsBuilder createChannelExpressOptionsBuilder() {
        return new ChannelExpressOptionsBuilder(PhenixStandIn.newHandle(new PhenixStandIn.ChannelOptions()));
    }

    @Implementation
    protected static JoinChannelOptionsBuilder createJoinChannelOptionsBuilder() {
        return new JoinChannelOptionsBuilder(PhenixStandIn.newHandle(new PhenixStandIn.ChannelOptions()));
    }

    /** The channel express keeps the PCast options its options were built from. */
    @Implementation
    protected static ChannelExpress createChannelExpress(ChannelExpressOptions channelExpressOptions) {
        PhenixStandIn.PCastOptions pcast = PhenixStandIn.data(channelExpressOptions, PhenixStandIn.PCastOptions.class);
        return new ChannelExpress(PhenixStandIn.newHandle(pcast != null ? pcast : new PhenixStandIn.PCastOptions()));
    }
}
