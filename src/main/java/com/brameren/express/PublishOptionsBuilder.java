package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.pcast.RendererOptions;
import com.brameren.pcast.UserMediaOptions;
import com.brameren.pcast.UserMediaStream;
import com.brameren.pcast.VideoRenderSurface;

/**
 * Builds a new publish parameters object to pass to the publish method.
 *
 * All methods except build methods return this builder instance for chaining calls.
 * Needs at least one mandatory parameter:
 * - streamToken, can be created in Current Account portal service
 *
 * @see PublishOptions
 * @see PCastExpress#publish
 * @see PCastExpressFactory#createPublishOptionsBuilder
 *
 * @export
 * @nodoc
 */
public final class PublishOptionsBuilder extends JavaObject {

  /**
   * Log tag for withMonitor's argument errors; it resolves to "PublishOptionsBuilder".
   */
  public static final String TAG = PublishOptionsBuilder.class.getSimpleName();

  public PublishOptionsBuilder(long handle) {
    // Java holds no option state; every with-method forwards to native and returns the builder
    // that call gives back.
    super(handle);
  }

  /**
   * Build new PublishOptions
   *
   * @return PublishOptions object to pass to the publish method.
   * @see PublishOptions
   */
  public PublishOptions buildPublishOptions() {
    throwIfDisposed();
    // The mandatory streamToken is not checked here; building without it still reaches native.
    return buildPublishOptionsNative();
  }

  /**
   * Describes media stream capabilities and features.
   *
   * @param capabilities String[]
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   */
  public PublishOptionsBuilder withCapabilities(String[] capabilities) {
    throwIfDisposed();
    // Arrays are forwarded as given, null or empty included; Java applies no limit on length or
    // content.
    return withCapabilitiesNative(capabilities);
  }

  /**
   * Pass additional stream connectivity options.
   *
   * @param connectOptions String[]
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   */
  public PublishOptionsBuilder withConnectOptions(String[] connectOptions) {
    throwIfDisposed();
    return withConnectOptionsNative(connectOptions);
  }

  /**
   * Apply media constraints to local user media input.
   *
   * @param mediaConstraints UserMediaOptions
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   */
  public PublishOptionsBuilder withMediaConstraints(UserMediaOptions mediaConstraints) {
    throwIfDisposed();
    return withMediaConstraintsNative(mediaConstraints);
  }

  /**
   * Set a Monitor to start when publishing to a channel/room.
   *
   * @param setupFailedCallback MonitorOptions.SetupFailedCallback
   * @param streamEndedCallback MonitorOptions.StreamEndedCallback
   * @param monitorOptions MonitorOptions
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   * @see MonitorOptions
   * @see MonitorOptions.SetupFailedCallback
   * @see MonitorOptions.StreamEndedCallback
   */
  public PublishOptionsBuilder withMonitor(MonitorOptions.SetupFailedCallback setupFailedCallback,
                                           MonitorOptions.StreamEndedCallback streamEndedCallback,
                                           MonitorOptions monitorOptions) {
    throwIfDisposed();
    // The checks run in parameter order, so when both callbacks are null the error names
    // setupFailedCallback. monitorOptions is not checked and is forwarded as given, null included.
    if (setupFailedCallback == null) {
      Logger.error(TAG, "PublishOptionsBuilder.withMonitor() called with null setupFailedCallback");
      throw new IllegalArgumentException("PublishOptionsBuilder.withMonitor() called with null setupFailedCallback");
    }
    if (streamEndedCallback == null) {
      Logger.error(TAG, "PublishOptionsBuilder.withMonitor() called with null streamEndedCallback");
      throw new IllegalArgumentException("PublishOptionsBuilder.withMonitor() called with null streamEndedCallback");
    }
    return withMonitorNative(setupFailedCallback, streamEndedCallback, monitorOptions);
  }

  /**
   * Set a preview renderer which displays the local user media input as it is being published.
   *
   * @param previewRenderer: VideoRenderSurface
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   * @see VideoRenderSurface
   */
  public PublishOptionsBuilder withPreviewRenderer(VideoRenderSurface previewRenderer) {
    throwIfDisposed();
    // Two withPreviewRenderer overloads exist: this one takes an explicit surface, and the one
    // below takes none. A null surface is not rejected here.
    return withPreviewRendererNative(previewRenderer);
  }

  /**
   * Pass optional rendering parameters for the preview renderer.
   *
   * @param rendererOptions RendererOptions
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   * @see RendererOptions
   */
  public PublishOptionsBuilder withPreviewRendererOptions(RendererOptions rendererOptions) {
    throwIfDisposed();
    return withPreviewRendererOptionsNative(rendererOptions);
  }

  /**
   * Set the security token that verifies your authorization to publish the stream.
   *
   * @param streamToken String
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   */
  public PublishOptionsBuilder withStreamToken(String streamToken) {
    throwIfDisposed();
    return withStreamTokenNative(streamToken);
  }

  /**
   * Assign additional stream identifiers that can be used in stream filtering.
   *
   * @param tags String[]
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   */
  public PublishOptionsBuilder withTags(String[] tags) {
    throwIfDisposed();
    return withTagsNative(tags);
  }

  /**
   * Set user media stream as the media source for publishing.
   *
   * @param userMediaStream UserMediaStream
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   * @see UserMediaStream
   */
  public PublishOptionsBuilder withUserMedia(UserMediaStream userMediaStream) {
    throwIfDisposed();
    return withUserMediaNative(userMediaStream);
  }

  /**
   * Set a preview renderer which displays the local user media input as it is being published.
   *
   * @return PublishOptionsBuilder
   * @see PublishOptionsBuilder
   */
  public PublishOptionsBuilder withPreviewRenderer() {
    throwIfDisposed();
    // Calls the no-argument native overload, distinct from the one taking a VideoRenderSurface.
    return withPreviewRendererNative();
  }

  private native PublishOptions buildPublishOptionsNative();

  private native PublishOptionsBuilder withCapabilitiesNative(String[] capabilities);

  private native PublishOptionsBuilder withConnectOptionsNative(String[] connectOptions);

  private native PublishOptionsBuilder withMediaConstraintsNative(UserMediaOptions mediaConstraints);

  private native PublishOptionsBuilder withMonitorNative(MonitorOptions.SetupFailedCallback setupFailedCallback,
                                                         MonitorOptions.StreamEndedCallback streamEndedCallback,
                                                         MonitorOptions monitorOptions);

  /**
   * withPreviewRendererNative is overloaded, so JNI distinguishes the two only through the
   * argument signature in their symbol names. The parameter list must match the native side
   * exactly.
   */
  private native PublishOptionsBuilder withPreviewRendererNative(VideoRenderSurface previewRenderer);

  private native PublishOptionsBuilder withPreviewRendererOptionsNative(RendererOptions rendererOptions);

  private native PublishOptionsBuilder withStreamTokenNative(String streamToken);

  private native PublishOptionsBuilder withTagsNative(String[] tags);

  private native PublishOptionsBuilder withUserMediaNative(UserMediaStream userMediaStream);

  private native PublishOptionsBuilder withPreviewRendererNative();
}
