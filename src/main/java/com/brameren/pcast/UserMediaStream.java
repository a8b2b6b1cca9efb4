package com.brameren.pcast;

import com.brameren.environment.JavaObject;

/**
 * User media stream. Provides access to sound and video input sources.
 */
public final class UserMediaStream extends JavaObject {

  /**
   * Wraps a native handle. Every method checks disposal before calling native code.
   */
  public UserMediaStream(long nativeHandle) {
    super(nativeHandle);
  }

  /**
   * Applies options.
   * @param userMediaOptions user media options to apply
   */
  public final void applyOptions(UserMediaOptions userMediaOptions) {
    throwIfDisposed();
    // The options are passed unchecked, including null.
    applyOptionsNative(userMediaOptions);
  }
  private native void applyOptionsNative(UserMediaOptions userMediaOptions);

  /**
   * Returns media stream.
   * To publish this stream out, pass it into pcast.publish()
   */
  public final MediaStream getMediaStream() {
    throwIfDisposed();
    // Each call goes to native code. Per the doc comment, the result is what gets passed to
    // pcast.publish().
    return getMediaStreamNative();
  }
  private native MediaStream getMediaStreamNative();

  /**
   * Assigns a callback to receive frames to process
   */
  public final void setFrameReadyCallback(MediaStreamTrack track, FrameReadyForProcessingCallback frameReadyCallback) {
    throwIfDisposed();
    // The callback is bound to one track. Track and callback are both passed unchecked.
    setFrameReadyCallbackNative(track, frameReadyCallback);
  }
  private native void setFrameReadyCallbackNative(MediaStreamTrack track, FrameReadyForProcessingCallback frameReadyCallback);
  public interface FrameReadyForProcessingCallback {
    /**
     * Notification callback for frames to process.
     * @param frame frame to be modified
     */
    void onEvent(FrameNotification frame);
  }

  /**
   * Requests a notification when the last video frame is captured
   */
  public final void requestLastVideoFrameCaptured() {
    throwIfDisposed();
    // The result arrives only through the callback set with
    // setLastVideoFrameCapturedReceivedCallback.
    requestLastVideoFrameCapturedNative();
  }
  private native void requestLastVideoFrameCapturedNative();

  /**
   * Assigns callback to be notified when the last frame sent.
   */
  public final void setLastVideoFrameCapturedReceivedCallback(LastFrameCapturedReceivedCallback callback) {
    throwIfDisposed();
    setLastVideoFrameCapturedReceivedCallbackNative(callback);
  }
  private native void setLastVideoFrameCapturedReceivedCallbackNative(LastFrameCapturedReceivedCallback callback);
  /**
   * The frame is typed Object, so its runtime type is set by native code and callers must cast.
   */
  public interface LastFrameCapturedReceivedCallback {
    /**
     * Notification callback for the last frame sent.
     * @param sender data source
     * @param frame last frame to be sent
     */
    void onEvent(UserMediaStream sender, Object frame);
  }
}
