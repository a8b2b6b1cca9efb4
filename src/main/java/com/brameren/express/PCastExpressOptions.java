package com.brameren.express;

import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;

/**
 * Contains PCastExpress instantiation parameters.
 *
 * Created by PCastExpressOptionsBuilder.buildPCastExpressOptions().
 *
 * @see PCastExpressOptionsBuilder#buildPCastExpressOptions()
 * @see PCastExpressFactory#createPCastExpress
 *
 * @export
 * @nodoc
 */
public final class PCastExpressOptions extends JavaObject {

  public PCastExpressOptions(long handle) {
    // Holds no Java-side state. The handle refers to the native options built by
    // PCastExpressOptionsBuilder.buildPCastExpressOptions and is passed to JavaObject unchanged.
    super(handle);
  }

  /**
   * Get an unrecoverable error callback.
   * @see PCastExpressOptionsBuilder#withUnrecoverableErrorCallback
   *
   * @export
   * @nodoc
   */
  public interface UnrecoverableErrorCallback {

    /**
     * @param status RequestStatus
     * @param message String
     * @see UnrecoverableErrorCallback
     * @see PCastExpressOptionsBuilder#withUnrecoverableErrorCallback
     * @see com.brameren.common.RequestStatus
     */
    void onEvent(RequestStatus status, String message);
  }
}
