package com.brameren.standin;

import com.brameren.common.RequestStatus;
import com.brameren.express.ChannelExpress;
import com.brameren.express.ExpressSubscriber;
import com.brameren.express.JoinChannelOptions;
import com.brameren.express.PCastExpress;
import com.brameren.pcast.Renderer;
import com.brameren.room.RoomService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Joining the stand-in channel answers as the SDK does, on the main thread after the call returns: the room
 * first, then the subscriber and its renderer (OK, or NO_STREAM_PLAYING when nothing is on air). Options the
 * stand-in can't read, or a backend that can't be reached, answer BAD_REQUEST with nulls.
 */
@Implements(value = ChannelExpress.class, isInAndroidSdk = false)
public class ShadowChannelExpress {
    @RealObject
    private ChannelExpress real;

    @Implementation
    protected void joinChannelNative(final JoinChannelOptions joinChannelOptions,
                                     final ChannelExpress.JoinChannelCallback joinChannelCallback,
                                     final PCastExpress.SubscribeCallback subscriberCallback) {
        final PhenixStandIn.ChannelOptions channel = PhenixStandIn.data(joinChannelOptions, PhenixStandIn.ChannelOptions.class);
        final PhenixStandIn.PCastOptions pcast = PhenixStandIn.data(real, PhenixStandIn.PCastOptions.class);
        final boolean reachable = PhenixStandIn.joinCalled();
        PhenixStandIn.answerLater(new Runnable() {
            @Override
            public void run() {
                if (channel == null || !reachable) {
                    joinChannelCallback.onEvent(RequestStatus.BAD_REQUEST, null);
                    subscriberCallback.onEvent(RequestStatus.BAD_REQUEST, null, null);
                    return;
                }
                PhenixStandIn.Join join = PhenixStandIn.joinFor(channel, pcast);
                join.roomService = new RoomService(PhenixStandIn.newHandle(join));
                PhenixStandIn.addJoin(join);
                joinChannelCallback.onEvent(RequestStatus.OK, join.roomService);
                join.subscriber = new ExpressSubscriber(PhenixStandIn.newHandle(join));
                join.renderer = new Renderer(PhenixStandIn.newHandle(join));
                subscriberCallback.onEvent(PhenixStandIn.subscribeStatus(), join.subscriber, join.renderer);
            }
        }, reachable ? 0 : PhenixStandIn.UNREACHABLE_TIMEOUT_MILLIS);
    }
}
