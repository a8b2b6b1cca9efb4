package com.brameren.standin;

import com.brameren.express.JoinChannelOptions;
import com.brameren.express.JoinChannelOptionsBuilder;
import com.brameren.express.JoinRoomOptions;
import com.brameren.pcast.RendererOptions;
import com.brameren.pcast.VideoRenderSurface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = JoinChannelOptionsBuilder.class, isInAndroidSdk = false)
public class ShadowJoinChannelOptionsBuilder {
    @RealObject
    private JoinChannelOptionsBuilder real;

    private PhenixStandIn.ChannelOptions options() {
        return PhenixStandIn.data(real, PhenixStandIn.ChannelOptions.class);
    }

    @Implementation
    protected JoinChannelOptionsBuilder withJoinRoomOptionsNative(JoinRoomOptions joinRoomOptions) {
        options().joinRoomOptions = joinRoomOptions;
        return real;
    }

    @Implementation
    protected JoinChannelOptionsBuilder withRendererNative(VideoRenderSurface videoRenderSurface) {
        options().videoSurface = videoRenderSurface == null ? null : videoRenderSurface.getSurface();
        options().audioOnly = false;
        return real;
    }

    @Implementation
    protected JoinChannelOptionsBuilder withAudioOnlyRendererNative() {
        options().videoSurface = null;
        options().audioOnly = true;
        return real;
    }

    /**
     * This stub drops the renderer options and they never reach the built join options, unlike the
     * SDK builder, which records them for the renderer it creates.
     */
    @Implementation
    protected JoinChannelOptionsBuilder withRendererOptionsNative(RendererOptions rendererOptions) {
        return real;
    }

    @Implementation
    protected JoinChannelOptions buildJoinChannelOptionsNative() {
        PhenixStandIn.ChannelOptions built = new PhenixStandIn.ChannelOptions();
        built.joinRoomOptions = options().joinRoomOptions;
        built.videoSurface = options().videoSurface;
        built.audioOnly = options().audioOnly;
        return new JoinChannelOptions(PhenixStandIn.newHandle(built));
    }
}
