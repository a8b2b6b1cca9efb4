package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.pcast.RendererOptions;
import com.brameren.pcast.VideoRenderSurface;

/**
 * Fluent builder backed by a native object. Each setter checks for disposal, forwards to native
 * and returns what native returns for chaining. Only withMonitor validates its arguments in Java.
 */
public final class SubscribeOptionsBuilder extends JavaObject {

    public static final String TAG = SubscribeOptionsBuilder.class.getSimpleName();

    public SubscribeOptionsBuilder(final long reference) {
        super(reference);
    }

    /**
     * Entry point for building express subscriber options\n
     *
     * @return {@link SubscribeOptions}
     */
    public final SubscribeOptions buildSubscribeOptions() {
        throwIfDisposed();
        return buildSubscribeOptionsNative();
    }

    /**
     * Adds capabilities to the subscription\n
     *
     * @param capabilities List of capabilities\n
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    public final SubscribeOptionsBuilder withCapabilities(String[] capabilities) {
        throwIfDisposed();
        // The array is handed to native as is. Null is not checked here.
        return withCapabilitiesNative(capabilities);
    }

    /**
     * Set renderer for video stream instance\n
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    public final SubscribeOptionsBuilder withRenderer(VideoRenderSurface renderer) {
        throwIfDisposed();
        // Preferred renderer setter. The no-argument variant below is deprecated in favour of
        // passing a surface.
        return withRendererNative(renderer);
    }

    /**
     * Set renderer for video stream instance\n
     *
     * @deprecated use {@link #withRenderer(VideoRenderSurface)} to pass video render surface
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    @Deprecated
    public final SubscribeOptionsBuilder withRenderer() {
        throwIfDisposed();
        // Deprecated form with no render surface. It maps to a separate native overload.
        return withRendererNative();
    }

    /**
     * Set options for video renderer creation\n
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    public final SubscribeOptionsBuilder withRendererOptions(RendererOptions rendererOptions) {
        throwIfDisposed();
        return withRendererOptionsNative(rendererOptions);
    }

    /**
     * Sets this subscriber to use an audio only renderer\n
     *
     * @return an instance of builder for {@link SubscribeOptions}
     */
    public final SubscribeOptionsBuilder withAudioOnlyRenderer() {
        throwIfDisposed();
        // The audio-only option is set through a different native setter from the video renderer
        // setters.
        return withAudioOnlyRendererNative();
    }

    /**
     * Sets intended stream id to subscribe to\n
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    public final SubscribeOptionsBuilder withStreamId(String streamId) {
        throwIfDisposed();
        // The stream id is forwarded without a null or empty check.
        return withStreamIdNative(streamId);
    }

    /**
     * Adds user defined tags to the subscription\n
     *
     * @param tags Tags to apply to the stream
     * @return builder for {@link SubscribeOptions}
     */
    public final SubscribeOptionsBuilder withTags(String[] tags) {
        throwIfDisposed();
        return withTagsNative(tags);
    }

    /**
     * Sets connect options for the subscription\n
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    public final SubscribeOptionsBuilder withConnectOptions(String[] connectOptions) {
        throwIfDisposed();
        return withConnectOptionsNative(connectOptions);
    }

    /**
     * Sets the stream token used to authorize the subscription\n
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    public final SubscribeOptionsBuilder withStreamToken(String streamToken) {
        throwIfDisposed();
        // The token is forwarded without a null or empty check.
        return withStreamTokenNative(streamToken);
    }

    /**
     * Skips retrying the subscription when it is unauthorized\n
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    public final SubscribeOptionsBuilder withSkipRetryOnUnauthorized() {
        throwIfDisposed();
        // Takes no value. Calling it is what sets the option.
        return withSkipRetryOnUnauthorizedNative();
    }

    /**
     * Adds monitor options\n
     *
     * @return {@link SubscribeOptionsBuilder}
     */
    public final SubscribeOptionsBuilder withMonitor(MonitorOptions.SetupFailedCallback setupFailedCallback,
                                                     MonitorOptions.StreamEndedCallback streamEndedCallback,
                                                     MonitorOptions options) {
        // Disposal is checked before the callbacks, so a disposed builder throws
        // IllegalStateException-style errors from throwIfDisposed first.
        throwIfDisposed();
        // Both monitor callbacks are required and a null one throws. The options argument is not
        // checked and may reach native as null.
        if (setupFailedCallback == null) {
            final String errorMessage = "SubscribeOptionsBuilder.withMonitor() called with null setupFailedCallback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        if (streamEndedCallback == null) {
            final String errorMessage = "SubscribeOptionsBuilder.withMonitor() called with null streamEndedCallback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        // Reached only with both callbacks non-null.
        return withMonitorNative(setupFailedCallback, streamEndedCallback, options);
    }

    private native SubscribeOptionsBuilder withCapabilitiesNative(String[] capabilities);

    private native SubscribeOptionsBuilder withRendererNative(VideoRenderSurface renderer);

    private native SubscribeOptionsBuilder withRendererNative();

    private native SubscribeOptionsBuilder withMonitorNative(MonitorOptions.SetupFailedCallback setupFailedCallback,
                                                             MonitorOptions.StreamEndedCallback streamEndedCallback,
                                                             MonitorOptions options);

    private native SubscribeOptionsBuilder withRendererOptionsNative(RendererOptions rendererOptions);

    private native SubscribeOptionsBuilder withAudioOnlyRendererNative();

    private native SubscribeOptionsBuilder withStreamIdNative(String streamId);

    private native SubscribeOptionsBuilder withTagsNative(String[] tags);

    private native SubscribeOptionsBuilder withConnectOptionsNative(String[] connectOptions);

    private native SubscribeOptionsBuilder withStreamTokenNative(String streamToken);

    private native SubscribeOptionsBuilder withSkipRetryOnUnauthorizedNative();

    private native SubscribeOptions buildSubscribeOptionsNative();
}
