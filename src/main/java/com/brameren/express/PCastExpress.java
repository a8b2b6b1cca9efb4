package com.brameren.express;

import com.brameren.common.Observable;
import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.pcast.PCast;
import com.brameren.pcast.Renderer;
import com.brameren.pcast.UserMediaOptions;
import com.brameren.pcast.UserMediaStream;

/**
 * Creates and manages PCast uplink connection and initiates publish to channel or room requests.
 *
 * Expert users should use PCastExpressFactory to create a PCastExpress instance.
 * Standard users should obtain the PCastExpress instance from ChannelExpress.
 *
 * @see ChannelExpress
 * @see PCastExpressFactory
 *
 * @export
 * @nodoc
 */
public final class PCastExpress extends JavaObject {

  /**
   * Log tag for the argument errors below; it resolves to "PCastExpress".
   */
  public static final String TAG = PCastExpress.class.getSimpleName();

  /**
   * Get a getUserMedia callback.
   * @see PCastExpress#getUserMedia
   *
   * @export
   * @nodoc
   */
  public interface GetUserMediaCallback {

    /**
     * The callback will let you know if your getUserMedia call succeeded or not and will provide a
     * UserMediaStream instance upon success.
     * @param status RequestStatus
     * @param userMediaStream UserMediaStream Instance.
     * @see RequestStatus
     * @see UserMediaStream
     */
    void onEvent(RequestStatus status, UserMediaStream userMediaStream);
  }

  /**
   * Get a publish callback.
   * @see PCastExpress#publish
   *
   * @export
   * @nodoc
   */
  public interface PublishCallback {

    /**
     * Callback contains Publisher instance which can be used to stop publishing.
     * @param status RequestStatus
     * @param publisher Publisher
     * @see RequestStatus
     * @see ExpressPublisher
     */
    void onEvent(RequestStatus status, ExpressPublisher publisher);
  }

  /**
   * Get a publish with preview callback.
   * @see PCastExpress#publish
   *
   * @export
   * @nodoc
   */
  public interface PublishWithPreviewCallback {

    /**
     * Callback contains Publisher instance which can be used to stop publishing,
     * and renderer, if PublishOptionsBuilder.withPreviewRenderer was used.
     * @param status RequestStatus
     * @param publisher Publisher
     * @param renderer Renderer
     * @see RequestStatus
     * @see ExpressPublisher
     * @see Renderer
     * @see PublishOptionsBuilder#withPreviewRenderer
     */
    void onEvent(RequestStatus status, ExpressPublisher publisher, Renderer renderer);
  }

  /**
   * Get a subscribe callback.
   * @see PCastExpress#subscribe
   *
   * @export
   * @nodoc
   */
  public interface SubscribeCallback {

    /**
     * Callback contains Subscriber instance which can be used to stop subscribing,
     * and renderer, if SubscribeOptionsBuilder.withRenderer was used.
     * @param status RequestStatus
     * @param subscriber Subscriber
     * @param renderer Renderer
     * @see RequestStatus
     * @see ExpressSubscriber
     * @see Renderer
     * @see SubscribeOptionsBuilder#withRenderer
     */
    void onEvent(RequestStatus status, ExpressSubscriber subscriber, Renderer renderer);
  }

  /**
   * Get a waitForOnline callback.
   * @see PCastExpress#waitForOnline
   *
   * @export
   * @nodoc
   */
  public interface WaitForOnlineCallback {

    /**
     * Callback is called when PhenixSDK is successfully connected to the backend.
     */
    void onEvent();
  }

  /**
   * Default constructor
   * @param handle to PCast instance in SDK
   */
  public PCastExpress(long handle) {
    // The handle is passed unchanged to JavaObject. Instances are normally obtained from
    // PCastExpressFactory or ChannelExpress, which supply the native handle.
    super(handle);
  }

  /**
   * Get an observable which reports online status.
   *
   * Whenever the PCastExpress instance connects, disconnects, or reconnects to the Phenix streaming
   * backend, this method's observable emits true or false to indicate online status. Use this
   * method or waitForOnline to trigger join room, watermark creation, and other actions after the
   * PCastExpress instance connects to the Phenix streaming backend.
   *
   * @return Observable
   * @see Observable
   */
  public Observable<Boolean> getObservableIsOnlineStatus() {
    // Every public method calls throwIfDisposed before anything else, including the null-callback
    // checks, so that check runs before any argument is examined.
    throwIfDisposed();
    // Fetched from native on every call; no Java field caches the observable.
    return getObservableIsOnlineStatusNative();
  }

  /**
   * Get the PCast instance used by Express APIs.
   *
   * @return PCast instance.
   * @see PCastExpressFactory#createPCastExpress(PCastExpressOptions, PCast)
   * @see PCast
   */
  public PCast getPCast() {
    throwIfDisposed();
    // No Java field holds the PCast; each call asks native for it.
    return getPCastNative();
  }

  /**
   * Get the UserMediaStream with the settings in the UserMediaOptions.
   *
   * Using UserMediaOptions to specify which user media devices to use and media constraints to
   * apply, this method gets a UserMediaStream with live audio and video that streams captured from
   * local user media input devices. A best practice is to catch all media permission requests by
   * integrating getUserMedia into the login flow.
   *
   * @param userMediaOptions UserMediaOptions
   * @param getUserMediaCallback Callback function that will be executed when the UserMediaStream is
   *                             created or an error occurs.
   * @see UserMediaOptions
   * @see UserMediaStream
   * @see GetUserMediaCallback
   * @see com.brameren.common.RequestStatus
   */
  public void getUserMedia(UserMediaOptions userMediaOptions, GetUserMediaCallback getUserMediaCallback) {
    throwIfDisposed();
    // A null callback is rejected on the Java side. It is logged under TAG, then thrown as
    // IllegalArgumentException before native code sees it. userMediaOptions is not checked and is
    // passed on as given, null included.
    if (getUserMediaCallback == null) {
      Logger.error(TAG, "PCastExpress.getUserMedia() called with null callback");
      throw new IllegalArgumentException("PCastExpress.getUserMedia() called with null callback");
    }
    getUserMediaNative(userMediaOptions, getUserMediaCallback);
  }

  /**
   * Publish a UserMediaStream and receive a Publisher instance.
   *
   * Create a PublishOptions instance using PublishOptionsBuilder. Pass PublishOptions and a
   * callback to the publish method to get a Publisher instance, which you can use to stop
   * publishing, if necessary. Various status codes are possible. Check the error for details.
   *
   * @param publishOptions PublishOptions
   * @param publishCallback Publish callback, which receives status and Publisher.
   * @see PublishOptions
   * @see PublishOptionsBuilder
   * @see PublishCallback
   * @see com.brameren.common.RequestStatus
   */
  public void publish(PublishOptions publishOptions, PublishCallback publishCallback) {
    throwIfDisposed();
    // Same null-callback rule as getUserMedia; publishOptions is forwarded unchecked.
    if (publishCallback == null) {
      Logger.error(TAG, "PCastExpress.publish() called with null callback");
      throw new IllegalArgumentException("PCastExpress.publish() called with null callback");
    }
    // With a PublishCallback argument this binds to the native overload taking PublishCallback.
    publishNative(publishOptions, publishCallback);
  }

  /**
   * Publish a remote stream and receive a Publisher instance.
   *
   * Create a PublishRemoteOptions instance using PublishRemoteOptionsBuilder. Pass
   * PublishRemoteOptions and a callback to the publishRemote method to get a Publisher instance,
   * which you can use to stop publishing, if necessary. Various status codes are possible. Check
   * the error for details.
   *
   * @param publishOptions PublishRemoteOptions
   * @param publishCallback Publish callback, which receives status and ExpressPublisher.
   * @see PublishRemoteOptions
   * @see PublishRemoteOptionsBuilder
   * @see PublishCallback
   * @see com.brameren.common.RequestStatus
   */
  public void publishRemote(PublishRemoteOptions publishOptions, PublishCallback publishCallback) {
    // Same null-callback rule; the options object is forwarded unchecked, null included.
    throwIfDisposed();
    if (publishCallback == null) {
      Logger.error(TAG, "PCastExpress.publishRemote() called with null callback");
      throw new IllegalArgumentException("PCastExpress.publishRemote() called with null callback");
    }
    publishRemoteNative(publishOptions, publishCallback);
  }

  /**
   * Subscribe to a stream and receive a Subscriber instance.
   *
   * Create a SubscribeOptions instance using SubscribeOptionsBuilder. Pass SubscribeOptions and a
   * callback to the subscribe method to get a Subscriber instance, which you can use to stop
   * subscribing, if necessary. Various status codes are possible. Check the error for details.
   *
   * @param subscribeOptions SubscribeOptions
   * @param subscribeCallback Subscribe callback, which receives status and ExpressSubscriber.
   * @see SubscribeOptions
   * @see SubscribeOptionsBuilder
   * @see SubscribeCallback
   * @see com.brameren.common.RequestStatus
   */
  public void subscribe(SubscribeOptions subscribeOptions, SubscribeCallback subscribeCallback) {
    throwIfDisposed();
    // Same rule for subscribeCallback; subscribeOptions is forwarded unchecked.
    if (subscribeCallback == null) {
      Logger.error(TAG, "PCastExpress.subscribe() called with null callback");
      throw new IllegalArgumentException("PCastExpress.subscribe() called with null callback");
    }
    subscribeNative(subscribeOptions, subscribeCallback);
  }

  /**
   * Calls back when PCastExpress has connected (or reconnected) to the Phenix streaming backend.
   *
   * Whenever the PCastExpress instance connects, disconnects, or reconnects to the Phenix streaming
   * backend, the waitForOnline method calls back to indicate successful connection to the Phenix
   * streaming backend. Use this method or getObservableIsOnlineStatus to trigger join room,
   * watermark creation, and other actions after the PCastExpress instance connects to the Phenix
   * streaming backend.
   *
   * @param onlineCallback WaitForOnline callback.
   */
  public void waitForOnline(WaitForOnlineCallback onlineCallback) {
    throwIfDisposed();
    // Same null-callback rule; the callback is the only argument.
    if (onlineCallback == null) {
      Logger.error(TAG, "PCastExpress.waitForOnline() called with null callback");
      throw new IllegalArgumentException("PCastExpress.waitForOnline() called with null callback");
    }
    waitForOnlineNative(onlineCallback);
  }

  /**
   * Publish a UserMediaStream with an attached renderer and receive a Publisher instance.
   *
   * Create a PublishOptions instance using PublishOptionsBuilder. Pass PublishOptions and a
   * callback to the publish method to get a Publisher instance, which you can use to stop
   * publishing, if necessary. Various status codes are possible. Check the error for details.
   * PublishWithPreviewCallback includes a renderer if one was specified in PublishOptions.
   *
   * @param publishOptions PublishOptions
   * @param publishCallback Publish callback, which receives status, Publisher, and Renderer.
   * @see PublishOptions
   * @see PublishOptionsBuilder
   * @see PublishWithPreviewCallback
   * @see PublishOptionsBuilder#withPreviewRenderer
   * @see com.brameren.common.RequestStatus
   */
  @SuppressWarnings("overloads")
  public void publish(PublishOptions publishOptions, PublishWithPreviewCallback publishCallback) {
    // Overload resolution picks this method by the callback's static type. A two-parameter lambda
    // selects the other publish, and a three-parameter one selects this one. A bare null second
    // argument matches both overloads and does not compile without a cast, so a null reaching this
    // check is always typed as PublishWithPreviewCallback.
    throwIfDisposed();
    if (publishCallback == null) {
      Logger.error(TAG, "PCastExpress.publish() called with null callback");
      // The message is identical to the other publish overload's, so the log alone does not show
      // which overload was called.
      throw new IllegalArgumentException("PCastExpress.publish() called with null callback");
    }
    // Binds to the native overload taking PublishWithPreviewCallback.
    publishNative(publishOptions, publishCallback);
  }

  /**
   * These native methods are linked by JNI against the loaded PhenixSdk library. Changing a name,
   * parameter type or return type breaks that link, and the first call then throws
   * UnsatisfiedLinkError.
   */
  private native void getUserMediaNative(UserMediaOptions userMediaOptions, GetUserMediaCallback getUserMediaCallback);

  private native PCast getPCastNative();

  /**
   * The two publishNative overloads share a name, so JNI tells them apart only by the argument
   * signature in their symbol names. Their callback parameter types must match the native side
   * exactly.
   */
  private native void publishNative(PublishOptions publishOptions, PublishCallback publishCallback);

  private native void publishNative(PublishOptions publishOptions, PublishWithPreviewCallback publishCallback);

  private native void publishRemoteNative(PublishRemoteOptions publishOptions, PublishCallback publishCallback);

  private native void subscribeNative(SubscribeOptions subscribeOptions, SubscribeCallback subscribeCallback);

  private native Observable<Boolean> getObservableIsOnlineStatusNative();

  private native void waitForOnlineNative(WaitForOnlineCallback onlineCallback);
}
