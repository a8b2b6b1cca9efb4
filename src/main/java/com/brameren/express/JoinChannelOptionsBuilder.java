package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.pcast.RendererOptions;
import com.brameren.pcast.VideoRenderSurface;

/**
 * <p>This is a builder class for {@link JoinChannelOptions}</p>
 */
@SuppressWarnings("unused")
public final class JoinChannelOptionsBuilder extends JavaObject {
    /**
     * Takes over the native pointer, which is released when this builder is disposed or finalized.
     */
    public JoinChannelOptionsBuilder(final long pointer) {
        super(pointer);
    }

    /**
     * Specifies that a renderer should be created without a specific render surface.
     *
     * @see #withRenderer(VideoRenderSurface)
     */
    @Deprecated
    public final JoinChannelOptionsBuilder withRenderer() {
        // Deprecated. withRenderer(VideoRenderSurface) is the form that names a surface.
        throwIfDisposed();
        // Each step returns the builder supplied by native code, so calls can be chained.
        return withRendererNative();
    }

    private native JoinChannelOptionsBuilder withRendererNative();

    /**
     * Sets a specific {@link VideoRenderSurface} to render the joined stream.
     *
     * @see #withAudioOnlyRenderer()
     * @see #withRenderer()
     * @see #withRendererOptions(RendererOptions)
     */
    public final JoinChannelOptionsBuilder withRenderer(final VideoRenderSurface videoRenderSurface) {
        // The surface goes to native code as given, with no null check.
        throwIfDisposed();
        return withRendererNative(videoRenderSurface);
    }

    private native JoinChannelOptionsBuilder withRendererNative(VideoRenderSurface videoRenderSurface);


    /**
     * Specifies {@link RendererOptions} to be applied to the new <code>Renderer</code>.
     *
     * @see #withRenderer()
     */
    public final JoinChannelOptionsBuilder withRendererOptions(final RendererOptions rendererOptions) {
        // Options go to native code unchanged and apply to the renderer created on join.
        throwIfDisposed();
        return withRendererOptionsNative(rendererOptions);
    }

    private native JoinChannelOptionsBuilder withRendererOptionsNative(RendererOptions rendererOptions);

    /**
     * Specifies that a stream should be joined with an audio only renderer.
     */
    public final JoinChannelOptionsBuilder withAudioOnlyRenderer() {
        // Requests a renderer without video output for the joined stream.
        throwIfDisposed();
        return withAudioOnlyRendererNative();
    }

    private native JoinChannelOptionsBuilder withAudioOnlyRendererNative();

    /**
     * Specifies the stream token used for the new {@link ExpressSubscriber}
     */
    public final JoinChannelOptionsBuilder withStreamToken(final String streamToken) {
        // The token is passed unchanged. An empty or null token is not rejected here.
        throwIfDisposed();
        return withStreamTokenNative(streamToken);
    }

    private native JoinChannelOptionsBuilder withStreamTokenNative(String streamToken);

    /**
     * Specifies {@link JoinRoomOptions} used to join the channel room.
     */
    public final JoinChannelOptionsBuilder withJoinRoomOptions(final JoinRoomOptions joinRoomOptions) {
        throwIfDisposed();
        return withJoinRoomOptionsNative(joinRoomOptions);
    }

    private native JoinChannelOptionsBuilder withJoinRoomOptionsNative(JoinRoomOptions joinRoomOptions);

    /**
     * Specifies {@link StreamSelectionStrategy}
     * Should be used in order to select stream for subscription.
     */
    public final JoinChannelOptionsBuilder withStreamSelectionStrategy(final StreamSelectionStrategy streamSelectionStrategy) {
        // The strategy decides which stream is subscribed. It is passed through without checks.
        throwIfDisposed();
        return withStreamSelectionStrategyNative(streamSelectionStrategy);
    }

    private native JoinChannelOptionsBuilder withStreamSelectionStrategyNative(StreamSelectionStrategy streamSelectionStrategy);

    /**
     * If specified, a join request rejected as unauthorized is not retried automatically.
     */
    public final JoinChannelOptionsBuilder withSkipRetryOnUnauthorized() {
        // Takes no argument: calling it turns retry-on-unauthorized off, and there is no way to
        // turn it back on from here.
        throwIfDisposed();
        return withSkipRetryOnUnauthorizedNative();
    }

    private native JoinChannelOptionsBuilder withSkipRetryOnUnauthorizedNative();

    /**
     * Builds immutable {@link JoinChannelOptions} with the previously set parameters.
     */
    public final JoinChannelOptions buildJoinChannelOptions() {
        // Throws IllegalStateException after dispose, like every other step.
        throwIfDisposed();
        return buildJoinChannelOptionsNative();
    }

    private native JoinChannelOptions buildJoinChannelOptionsNative();
}
