package com.brameren.express;

import com.brameren.pcast.PCast;

/**
 * Factory to create PCastExpress instances with operating options.
 *
 * @see PCastExpress
 *
 * @export
 * @nodoc
 */
@SuppressWarnings("classmarker")
public final class PCastExpressFactory {
  static {
    // Loads libPhenixSdk when this class is first initialized. The native factory methods below
    // cannot link until this has run. A missing library makes this initializer throw
    // UnsatisfiedLinkError, and later uses of the class then get NoClassDefFoundError.
    System.loadLibrary("PhenixSdk");
  }

  /**
   * @param options PCastExpressOptions instance contains all the parameters required for initialization.
   *                Options can be created using PCastExpressOptionsBuilder.
   * @see PCastExpressOptions
   * @see PCastExpressOptionsBuilder
   */
  public static native PCastExpress createPCastExpress(PCastExpressOptions options);

  /**
   *
   * @param options PCastExpressOptions instance contains all the parameters required for initialization.
   *                Options can be created using PCastExpressOptionsBuilder.
   * @param pcast Connection to backend, can be shared between multiple Express classes.
   * @see PCast
   * @see PCastExpressOptions
   * @see PCastExpressOptionsBuilder
   */
  public static native PCastExpress createPCastExpress(PCastExpressOptions options, PCast pcast);

  /**
   * @return PCastExpressOptionsBuilder instance.
   * @see PCastExpressOptionsBuilder
   */
  public static native PCastExpressOptionsBuilder createPCastExpressOptionsBuilder();

  /**
   * @return PublishOptionsBuilder instance.
   * @see PublishOptionsBuilder
   */
  public static native PublishOptionsBuilder createPublishOptionsBuilder();

  /**
   * @return PublishRemoteOptionsBuilder instance.
   * @see PublishRemoteOptionsBuilder
   */
  public static native PublishRemoteOptionsBuilder createPublishRemoteOptionsBuilder();

  /**
   * @return SubscribeOptionsBuilder instance.
   * @see SubscribeOptionsBuilder
   */
  public static native SubscribeOptionsBuilder createSubscribeOptionsBuilder();

  /**
   * @return MonitorOptionsBuilder instance.
   * @see MonitorOptionsBuilder
   */
  public static native MonitorOptionsBuilder createMonitorOptionsBuilder();
}
