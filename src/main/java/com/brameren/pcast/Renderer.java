package com.brameren.pcast;

import com.brameren.common.Disposable;
import com.brameren.common.Observable;
import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;

/**
 * Renderer enables watching of the streams received via subscription.
 * Use it to get information about streams, monitor status and changes and control audio mute/unmute behaviour.
 * Use @ref stop() to stop it.
 */
public final class Renderer extends JavaObject {
  /**
   * Log tag used for the warning in start().
   */
  public static final String TAG = Renderer.class.getSimpleName();

  /**
   * Wraps a native handle. Every method checks disposal before calling native code.
   */
  public Renderer(long nativeHandle) {
    super(nativeHandle);
  }

  /*
   * Stops streaming
   */
  public final void stop() {
    throwIfDisposed();
    stopNative();
  }
  private native void stopNative();

  /*
   * Mutes the underlying audio renderer.
   */
  public final void muteAudio() {
    // Pairs with unmuteAudio(). Neither method takes or returns state, so callers track mute state
    // themselves.
    throwIfDisposed();
    muteAudioNative();
  }
  private native void muteAudioNative();


  /*
   * Unmutes the underlying audio renderer.
   */
  public final void unmuteAudio() {
    throwIfDisposed();
    unmuteAudioNative();
  }
  private native void unmuteAudioNative();


  /*
   * Returns an observable of the playout delay.
   */
  public final Observable<Long> getObservablePlayoutDelay() {
    throwIfDisposed();
    // Each call goes to native code for an Observable of the delay as a Long.
    return getObservablePlayoutDelayNative();
  }
  private native Observable<Long> getObservablePlayoutDelayNative();

  /*
   * Overrides default playout delay for this stream.
   * @param playoutDelayInMilliSeconds new desired playout delay
   * @returns disposable which backs to default playout delay value on dispose
   */
  public final Disposable overridePlayoutDelay(long playoutDelayInMilliSeconds) {
    throwIfDisposed();
    // The value is unchecked, so negative delays reach native code. Per the doc comment, disposing
    // the returned Disposable restores the default delay.
    return overridePlayoutDelayNative(playoutDelayInMilliSeconds);
  }
  private native Disposable overridePlayoutDelayNative(long playoutDelayInMilliSeconds);

  /*
   * Assigns a callback to receive frames of the given track to process
   */
  public final void setFrameReadyCallback(MediaStreamTrack track, FrameReadyForProcessingCallback callback) {
    throwIfDisposed();
    // Track and callback are both passed unchecked. The callback applies only to frames of the
    // given track.
    setFrameReadyCallbackNative(track, callback);
  }
  private native void setFrameReadyCallbackNative(MediaStreamTrack track, FrameReadyForProcessingCallback callback);
  public interface FrameReadyForProcessingCallback {
    /*
     * @param frame renderer frame descriptor
     */
    void onEvent(FrameNotification frame);
  }

  /*
   * Returns a snapshot of the current renderer statistics
   */
  public final RendererStatistics getStats() {
    throwIfDisposed();
    // A fresh snapshot per call. The returned object never updates afterwards.
    return getStatsNative();
  }
  private native RendererStatistics getStatsNative();

  /*
   * Requests a notification when the last video frame is rendered
   */
  public final void requestLastVideoFrameRendered() {
    throwIfDisposed();
    // The result is delivered only through the callback set with
    // setLastVideoFrameRenderedReceivedCallback. This method returns nothing itself.
    requestLastVideoFrameRenderedNative();
  }
  private native void requestLastVideoFrameRenderedNative();

  /*
   * Sets the callback to be notified when the last video frame is rendered
   */
  public final void setLastVideoFrameRenderedReceivedCallback(LastFrameRenderedReceivedCallback callback) {
    throwIfDisposed();
    setLastVideoFrameRenderedReceivedCallbackNative(callback);
  }
  private native void setLastVideoFrameRenderedReceivedCallbackNative(LastFrameRenderedReceivedCallback callback);
  /**
   * The frame is typed Object, so its runtime type is set by native code and callers must cast.
   */
  public interface LastFrameRenderedReceivedCallback {
    /**
     * Notification callback for the last frame sent.
     * @param sender data source
     * @param frame last frame to be rendered
     */
    void onEvent(Renderer sender, Object frame);
  }

  /*
   * Callback to be set to receive data quality updates
   */
  public final void setDataQualityChangedCallback(DataQualityChangedCallback callback) {
    throwIfDisposed();
    // Passed through unchecked, like the other callback setters.
    setDataQualityChangedCallbackNative(callback);
  }
  private native void setDataQualityChangedCallbackNative(DataQualityChangedCallback callback);
  public interface DataQualityChangedCallback {
    /**
     * Invoked by renderer to notify of subscription status.
     * @param sender a reference to renderer which changed quality
     * @param quality quality of current video
     * @param reason reason for current quality
     */
    void onEvent(Renderer sender, DataQualityStatus quality, DataQualityReason reason);
  }
  /*
   * Returns the dimensions of the rendering video
   */
  public final Dimensions getVideoDisplayDimensions() {
    throwIfDisposed();
    return getVideoDisplayDimensionsNative();
  }
  private native Dimensions getVideoDisplayDimensionsNative();

  /*
   * Sets the callback to be invoked when the video rendering dimensions change
   */
  public final void setVideoDisplayDimensionsChangedCallback(VideoDisplayDimensionsChangedCallback callback) {
    throwIfDisposed();
    // Pairs with getVideoDisplayDimensions(), which reads the same value on demand.
    setVideoDisplayDimensionsChangedCallbackNative(callback);
  }
  private native void setVideoDisplayDimensionsChangedCallbackNative(VideoDisplayDimensionsChangedCallback callback);
  public interface VideoDisplayDimensionsChangedCallback {
    void onEvent(Renderer sender, Dimensions dimensions);
  }

  /*
   * Starts the renderer and begins to render video to VideoRenderSurface.
   * @param videoRenderSurface the surface to render video on to
   */
  public final RendererStartStatus start(VideoRenderSurface videoRenderSurface) {
    throwIfDisposed();
    // A null surface returns BAD_REQUEST instead of throwing, unlike PCastAdmin's null-callback
    // checks.
    if (videoRenderSurface == null) {
      Logger.warn(TAG, "Renderer.start() videoRenderSurface is null, returning status BAD_REQUEST");
      return RendererStartStatus.BAD_REQUEST;
    }
    // Only the object from getSurface() crosses into native code, not the VideoRenderSurface
    // wrapper.
    return startNative(videoRenderSurface.getSurface());
  }
  private native RendererStartStatus startNative(Object surface);

  /*
   * Start a renderer without a surface.
   */
  public final RendererStartStatus start() {
    throwIfDisposed();
    // Distinct native overload for rendering without a surface. Nothing is validated beyond
    // disposal.
    return startNative();
  }
  private native RendererStartStatus startNative();
}
