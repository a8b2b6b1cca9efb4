package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.pcast.RendererOptions;
import com.brameren.pcast.VideoRenderSurface;

/**
 * Fluent builder backed by a native object. Each setter checks for disposal and returns the native
 * result for chaining. Apart from withMonitor, arguments pass to native unchecked.
 */
public final class SubscribeToMemberStreamOptionsBuilder extends JavaObject {

    public static final String TAG = SubscribeToMemberStreamOptionsBuilder.class.getSimpleName();

    public SubscribeToMemberStreamOptionsBuilder(final long reference) {
        super(reference);
    }

    /**
     * Entry point for building subscribe to member stream options\n
     *
     * @return {@link SubscribeToMemberStreamOptions}
     */
    public final SubscribeToMemberStreamOptions buildSubscribeToMemberStreamOptions() {
        throwIfDisposed();
        // Throws once disposed, so building cannot use a released native builder.
        return buildSubscribeToMemberStreamOptionsNative();
    }

    /**
     * Sets this subscriber to use an audio only renderer\n
     *
     * @return an instance of builder for {@link SubscribeToMemberStreamOptions}
     */
    public final SubscribeToMemberStreamOptionsBuilder withAudioOnlyRenderer() {
        throwIfDisposed();
        // The audio-only option is set through a different native setter from the video renderer
        // setters.
        return withAudioOnlyRendererNative();
    }

    /**
     * Adds capabilities to the subscription\n
     *
     * @param capabilities List of capabilities\n
     *
     * @return {@link SubscribeToMemberStreamOptionsBuilder}
     */
    public final SubscribeToMemberStreamOptionsBuilder withCapabilities(String[] capabilities) {
        throwIfDisposed();
        // Capabilities are passed as given. A null array is not rejected here.
        return withCapabilitiesNative(capabilities);
    }

    /**
     * Set renderer for video stream instance\n
     *
     * @param videoRenderSurface {@link VideoRenderSurface} to render the video into\n
     *
     * @return {@link SubscribeToMemberStreamOptionsBuilder}
     */
    public final SubscribeToMemberStreamOptionsBuilder withRenderer(VideoRenderSurface videoRenderSurface) {
        throwIfDisposed();
        // Preferred renderer setter. It takes the surface the video is drawn into.
        return withRendererNative(videoRenderSurface);
    }

    /**
     * Set renderer for video stream instance\n
     *
     * @deprecated Please use {@link #withRenderer(VideoRenderSurface)}
     *
     * @return {@link SubscribeToMemberStreamOptionsBuilder}
     */
    @Deprecated
    public final SubscribeToMemberStreamOptionsBuilder withRenderer() {
        throwIfDisposed();
        // Deprecated form with no render surface. It maps to a separate native overload.
        return withRendererNative();
    }

    /**
     * Set options for video renderer creation\n
     *
     * @return {@link SubscribeToMemberStreamOptionsBuilder}
     */
    public final SubscribeToMemberStreamOptionsBuilder withRendererOptions(RendererOptions rendererOptions) {
        throwIfDisposed();
        return withRendererOptionsNative(rendererOptions);
    }

    /**
     * Adds tags to the subscription\n
     *
     * @param initTags a list of tags to apply to the stream
     * @return builder for {@link SubscribeToMemberStreamOptions}
     */
    public final SubscribeToMemberStreamOptionsBuilder withTags(String[] initTags) {
        throwIfDisposed();
        // Tags are passed as given. A null array is not rejected here.
        return withTagsNative(initTags);
    }

    /**
     * Sets connect options for the subscription\n
     *
     * @return {@link SubscribeToMemberStreamOptionsBuilder}
     */
    public final SubscribeToMemberStreamOptionsBuilder withConnectOptions(String[] connectOptions) {
        throwIfDisposed();
        // Connect options are passed as given, without a null check.
        return withConnectOptionsNative(connectOptions);
    }

    /**
     * Skips retrying the subscription when it is unauthorized\n
     *
     * @return {@link SubscribeToMemberStreamOptionsBuilder}
     */
    public final SubscribeToMemberStreamOptionsBuilder withSkipRetryOnUnauthorized() {
        throwIfDisposed();
        // Takes no value. Calling it is what sets the option.
        return withSkipRetryOnUnauthorizedNative();
    }

    /**
     * Sets the stream token used to authorize the subscription\n
     *
     * @return {@link SubscribeToMemberStreamOptionsBuilder}
     */
    public final SubscribeToMemberStreamOptionsBuilder withStreamToken(String streamToken) {
        throwIfDisposed();
        // The token is forwarded without a null or empty check.
        return withStreamTokenNative(streamToken);
    }

    /**
     * Adds monitor options\n
     *
     * @return {@link SubscribeToMemberStreamOptionsBuilder}
     */
    public final SubscribeToMemberStreamOptionsBuilder withMonitor(MonitorOptions.SetupFailedCallback setupFailedCallback,
                                                                   MonitorOptions.StreamEndedCallback streamEndedCallback,
                                                                   MonitorOptions options) {
        // Disposal is checked before the callbacks, so a disposed builder fails first even with
        // null callbacks.
        throwIfDisposed();
        // Both monitor callbacks are required and a null one throws. The options argument is not
        // checked and may reach native as null.
        if (setupFailedCallback == null) {
            final String errorMessage = "SubscribeToMemberStreamOptionsBuilder.withMonitor() called with null setupFailedCallback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        if (streamEndedCallback == null) {
            final String errorMessage = "SubscribeToMemberStreamOptionsBuilder.withMonitor() called with null streamEndedCallback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        // Reached only with both callbacks non-null.
        return withMonitorNative(setupFailedCallback, streamEndedCallback, options);
    }

    private native SubscribeToMemberStreamOptionsBuilder withCapabilitiesNative(String[] capabilities);

    private native SubscribeToMemberStreamOptionsBuilder withRendererNative(VideoRenderSurface videoRenderSurface);

    private native SubscribeToMemberStreamOptionsBuilder withRendererNative();

    private native SubscribeToMemberStreamOptionsBuilder withRendererOptionsNative(RendererOptions rendererOptions);

    private native SubscribeToMemberStreamOptionsBuilder withAudioOnlyRendererNative();

    private native SubscribeToMemberStreamOptionsBuilder withTagsNative(String[] initTags);

    private native SubscribeToMemberStreamOptionsBuilder withConnectOptionsNative(String[] connectOptions);

    private native SubscribeToMemberStreamOptionsBuilder withStreamTokenNative(String streamToken);

    private native SubscribeToMemberStreamOptionsBuilder withSkipRetryOnUnauthorizedNative();

    private native SubscribeToMemberStreamOptionsBuilder withMonitorNative(MonitorOptions.SetupFailedCallback setupFailedCallback,
                                                                           MonitorOptions.StreamEndedCallback streamEndedCallback,
                                                                           MonitorOptions options);

    private native SubscribeToMemberStreamOptions buildSubscribeToMemberStreamOptionsNative();
}
