package com.brameren.pcast;

import com.brameren.common.Disposable;
import com.brameren.environment.JavaObject;

/**
 * Publisher is an interface to manage published streams.
 * Use it to get information about the stream, monitor status changes and stop publishing the stream
 */
public final class Publisher extends JavaObject {

  /**
   * Wraps a native handle. Every method calls throwIfDisposed first, so use after disposal throws
   * instead of reaching native code.
   */
  public Publisher(long nativeHandle) {
    super(nativeHandle);
  }

  /*
   * Get the id of the stream
   */
  public final String getStreamId() {
    throwIfDisposed();
    return getStreamIdNative();
  }
  private native String getStreamIdNative();

  /*
   * Checks if stream was stopped
   */
  public final boolean hasEnded() {
    throwIfDisposed();
    return hasEndedNative();
  }
  private native boolean hasEndedNative();

  /*
   * Stops publishing the stream
   */
  public final void stop() {
    throwIfDisposed();
    // The no-argument form sends an empty reason, never null.
    stop("");
  }
  public final void stop(String reason) {
    throwIfDisposed();
    // The reason is not null-checked before reaching native code.
    stopNative(reason);
  }
  private native void stopNative(String reason);

  /*
   * Sets a callback to be invoked when the published stream ends.
   */
  public final void setPublisherEndedCallback(PublisherEndedCallback callback) {
    throwIfDisposed();
    // The callback is passed straight through. Null is not rejected here.
    setPublisherEndedCallbackNative(callback);
  }
  private native void setPublisherEndedCallbackNative(PublisherEndedCallback callback);
  public interface PublisherEndedCallback {
    /*
     * @param sender the publisher whose stream ended
     * @param reason the reason for stream ending
     */
    void onEvent(Publisher sender, StreamEndedReason reason, String message);
  }

  /*
   * Sets a callback to be invoked to notify of data quality status change
   */
  public final void setDataQualityChangedCallback(DataQualityChangedCallback callback) {
    throwIfDisposed();
    setDataQualityChangedCallbackNative(callback);
  }
  private native void setDataQualityChangedCallbackNative(DataQualityChangedCallback callback);
  public interface DataQualityChangedCallback {
    /*
     * Invoked when the data quality of the published stream changes.
     * @param sender the publisher which sent this status
     * @param status new data quality status
     * @param reason reason of status change
     */
    void onEvent(Publisher sender, DataQualityStatus status, DataQualityReason reason);
  }

  /*
   * Limits video and audio bandwidths for the stream.
   */
  public final Disposable limitBandwidth(long maxBandwidth) {
    // maxBandwidth is not range-checked, so zero or negative values reach native code. Keep the
    // returned Disposable so the limit can be released.
    throwIfDisposed();
    return limitBandwidthNative(maxBandwidth);
  }
  private native Disposable limitBandwidthNative(long maxBandwidth);
}
