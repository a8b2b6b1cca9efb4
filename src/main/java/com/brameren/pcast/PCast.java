package com.brameren.pcast;

import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;

/**
 * <p>The {@link PCast} represents a local peer, connected to the PCast service.
 * </p>
 * <p>
 * To publish and subscribe to media streams, a local PCast instance must be {@link #start started}.
 * </p>
 * <p>
 * When you are finished with a PCast, call {@link #shutdown()}.
 * </p>
 *
 * @see UserMediaStream
 * @see #start(String, AuthenticationCallback, OnlineCallback, OfflineCallback)
 * @see #collectLogMessages(LogMessageCollectionCallback)
 * @see #enumerateSourceDevices(EnumerateSourceDevicesCallback, MediaType)
 * @see #getSessionId()
 * @see #initialize()
 * @see #initialize(PCastInitializeOptions)
 * @see #getUserMedia(UserMediaOptions, UserMediaCallback)
 * @see #publish(String, MediaStream, PublishCallback, String[])
 * @see #publish(String, String, PublishCallback, String[])
 * @see #shutdown()
 * @see #subscribe(String, SubscribeCallback)
 */
public class PCast extends JavaObject {
    /**
     * Native-backed peer. Every public method checks disposal first. A null callback is logged and
     * thrown as IllegalArgumentException. A null required argument is logged and reported as
     * BAD_REQUEST through the callback, synchronously on the caller's thread, with a null result
     * and no native call. Callers must therefore expect the callback to run before the method
     * returns.
     */
    public static final String TAG = PCast.class.getSimpleName();
    public PCast(long objectBase) {
        super(objectBase);
    }

    /**
     * Initializes pcast with default options.
     */
    public final void initialize() {
        throwIfDisposed();
        // Default options are expressed as null and passed straight to native code.
        initialize(null);
    }

    /**
     * Initializes pcast with the given options.
     *
     * @param pCastInitializeOptions initialization options, may be null
     */
    public final void initialize(PCastInitializeOptions pCastInitializeOptions) {
        throwIfDisposed();
        initializeNative(pCastInitializeOptions);
    }

    /**
     * Starts pcast with the given authentication token.
     *
     * @param authenticationToken user authentication token
     * @param callback            called with the result of the authentication request
     * @param onlineCallback      event to be called when pcast goes online
     * @param offlineCallback     event to be called when pcast goes offline
     * @throws IllegalArgumentException callback is null
     */
    public final void start(String authenticationToken, AuthenticationCallback callback, OnlineCallback onlineCallback, OfflineCallback offlineCallback) {
        throwIfDisposed();
        // The callback is checked first because the later null checks report through it.
        if (null == callback) {
            String message = "PCast.start() called with null authenticationCallback";
            Logger.error(TAG, message);
            throw new IllegalArgumentException(message);
        }
        // onlineCallback and offlineCallback are not checked and reach native code as given,
        // possibly null.
        if (null == authenticationToken) {
            Logger.warn(TAG, "PCast.start(): authenticationToken is null, returning status BAD_REQUEST");
            // Reported before returning, with a null message.
            callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
            return;
        }

        startNative(authenticationToken, callback, onlineCallback, offlineCallback);
    }

    /**
     * Stops this pcast.
     */
    public final void stop() {
        throwIfDisposed();
        stopNative();
    }

    /**
     * Shuts down this pcast.
     */
    public final void shutdown() {
        throwIfDisposed();
        shutdownNative();
    }

    /**
     * Enumerate the available source devices.
     *
     * @param callback       callback function, which takes an array of devices {@link SourceDeviceInfo} as the argument.
     * @param mediaTypeFilter mediaType filter {@link MediaType}
     */
    public final void enumerateSourceDevices(EnumerateSourceDevicesCallback callback, MediaType mediaTypeFilter) {
        throwIfDisposed();
        // Neither argument is checked here. Both go to native code as given.
        enumerateSourceDevicesNative(callback, mediaTypeFilter);
    }

    /**
     * Request access to the local media device specified by the
     * constraints object.
     * <p>
     *     A simple example:
     * </p>
     * <pre>{@code
     *      UserMediaOptions.VideoOptions publishVideoOptions = new UserMediaOptions.VideoOptions();
     *      publishVideoOptions.facingMode = new DeviceConstraint(FacingMode.USER);
     * }</pre>
     *
     * @param userMediaOptions constraints specify how the UserMediaStream
     *                         is to be constructed. If null, the callback
     *                         receives BAD_REQUEST.
     * @param callback         returns UserMediaStream if the media
     *                         request is successful, otherwise returns an
     *                         error.
     * @throws IllegalArgumentException    UserMediaCallback is null
     */
    public void getUserMedia(UserMediaOptions userMediaOptions, UserMediaCallback callback) {
        throwIfDisposed();
        if (null == callback) {
            String message = "PCast.getUserMedia() called with null callback";
            Logger.error(TAG, message);
            throw new IllegalArgumentException(message);
        }
        // Null options produce BAD_REQUEST through the callback, not an exception.
        if (null == userMediaOptions) {
            Logger.warn(TAG, "PCast.getUserMedia(): options is null, returning status BAD_REQUEST");
            callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
            return;
        }

        getUserMediaNative(userMediaOptions, callback);
    }

    /**
     * Publishing the MediaStream for the specified streamToken.
     * @param mediaStreamToPublish A MediaStream to publish.
     * @param streamToken          Token of the stream to publish.
     * @param callback             call back function with a publisher argument.
     * @param sdkMetadata          array of SDK metadata information.
     * @throws IllegalArgumentException    PublishCallback is null
     */
    public final void publish(String streamToken, MediaStream mediaStreamToPublish, PublishCallback callback, String[] sdkMetadata) {
        throwIfDisposed();
        if (null == callback) {
            String message = "PCast.publish() called with null callback";
            Logger.error(TAG, message);
            throw new IllegalArgumentException(message);
        }
        // The checks run in order: callback, then token, then stream. Only the first null argument
        // is reported, and the callback fires once.
        if (null == streamToken) {
            Logger.warn(TAG, "PCast.publish(): streamToken is null, returning status BAD_REQUEST");
            callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
            return;
        }
        if (null == mediaStreamToPublish) {
            Logger.warn(TAG, "PCast.publish(): mediaStreamToPublish is null, returning status BAD_REQUEST");
            callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
            return;
        }

        // sdkMetadata is passed through unchecked and may be null. The shorter overload always
        // passes null.
        publishNative(streamToken, mediaStreamToPublish, callback, sdkMetadata);
    }

    /**
     * Publish the MediaStream for the specified streamToken.
     *
     * @param mediaStreamToPublish A MediaStream to publish.
     * @param streamToken          Token of the stream to publish.
     * @param callback             Call back function with a publisher argument.
     * @throws IllegalArgumentException    PublishCallback is null
     */
    public final void publish(String streamToken, MediaStream mediaStreamToPublish, PublishCallback callback) {
        throwIfDisposed();
        // Delegates all validation to the four-argument form, which checks disposal again.
        publish(streamToken, mediaStreamToPublish, callback, null);
    }

    /**
     * Publishing for the specified streamToken to a connectUri.
     *
     * @param streamToken          Token of the stream to publish.
     * @param connectUri           Connect URI of the destination.
     * @param callback             call back function with a publisher argument.
     * @param sdkMetadata          array of SDK metadata information.
     * @throws IllegalArgumentException    PublishCallback is null
     */
    public final void publish(String streamToken, String connectUri, PublishCallback callback, String[] sdkMetadata) {
        throwIfDisposed();
        if (null == callback) {
            String message = "PCast.publish() called with null callback";
            Logger.error(TAG, message);
            throw new IllegalArgumentException(message);
        }
        if (null == streamToken) {
            Logger.warn(TAG, "PCast.publish(): streamToken is null, returning status BAD_REQUEST");
            callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
            return;
        }
        // The connectUri form requires a destination in the same way the stream form requires a
        // stream.
        if (null == connectUri) {
            Logger.warn(TAG, "PCast.publish(): connectUri is null, returning status BAD_REQUEST");
            callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
            return;
        }

        // Publishing to a URI uses a separate native entry from publishing a local stream.
        publishRemoteNative(streamToken, connectUri, callback, sdkMetadata);
    }

    /**
     * Publish for the specified streamToken to a connectUri.
     *
     * @param streamToken          Token of the stream to publish.
     * @param connectUri           Connect URI of the destination.
     * @param callback             Call back function with a publisher argument.
     * @throws IllegalArgumentException    PublishCallback is null
     */
    public final void publish(String streamToken, String connectUri, PublishCallback callback) {
        throwIfDisposed();
        publish(streamToken, connectUri, callback, null);
    }

    /**
     * Subscribe to a stream.
     *
     * @param streamToken name of the stream token to subscribe to
     * @param callback    callback function with a MediaStream parameter
     * @throws IllegalArgumentException    SubscribeCallback is null
     */
    public final void subscribe(String streamToken, SubscribeCallback callback) {
        throwIfDisposed();
        if (null == callback) {
            String message = "PCast.subscribe() called with null callback";
            Logger.error(TAG, message);
            throw new IllegalArgumentException(message);
        }
        // A null token is reported as BAD_REQUEST with a null MediaStream.
        if (null == streamToken) {
            Logger.warn(TAG, "PCast.subscribe(): streamToken is null, returning status BAD_REQUEST");
            callback.onEvent(this, RequestStatus.BAD_REQUEST, null);
            return;
        }

        subscribeNative(streamToken, callback);
    }

    /**
     * Get the current session ID.
     * @return string with a current session ID
     */
    public final String getSessionId() {
        throwIfDisposed();
        // Taken from native code on each call.
        return getSessionIdNative();
    }

    /**
     * Collects the SDK log messages and passes them to the callback.
     *
     * @throws IllegalArgumentException callback is null
     */
    public final void collectLogMessages(LogMessageCollectionCallback callback) {
        throwIfDisposed();
        // Unlike the other callbacks, this one is the only argument, so only the null-callback
        // rule applies.
        if (null == callback) {
            String message = "PCast.collectLogMessages() called with null callback";
            Logger.error(TAG, message);
            throw new IllegalArgumentException(message);
        }

        collectLogMessagesNative(callback);
    }

    private native void initializeNative(PCastInitializeOptions pCastInitializeOptions);

    private native void startNative(String authenticationToken, AuthenticationCallback callback, OnlineCallback onlineCallback, OfflineCallback offlineCallback);

    private native void stopNative();

    private native void shutdownNative();

    private native void enumerateSourceDevicesNative(EnumerateSourceDevicesCallback callback, MediaType mediaTypeFilter);

    private native void getUserMediaNative(UserMediaOptions userMediaOptions, UserMediaCallback callback);

    private native void publishNative(String streamToken, MediaStream mediaStreamToPublish, PublishCallback callback, String[] sdkMetadata);

    private native void publishRemoteNative(String streamToken, String connectUri, PublishCallback callback, String[] sdkMetadata);

    private native void subscribeNative(String streamToken, SubscribeCallback callback);

    private native String getSessionIdNative();

    private native void collectLogMessagesNative(LogMessageCollectionCallback callback);

    /**
     * Callback template for authentication callback.
     */
    public interface AuthenticationCallback {
        /**
         * Callback template for authentication callback.
         *
         * @param pCast   pcast instance which authentication result was received
         * @param status  whether was authenticated or not
         * @param message string message with details about authentication
         */
        void onEvent(PCast pCast, RequestStatus status, String message);
    }

    /**
     * Callback template for pCast online status.
     */
    public interface OnlineCallback {
        /**
         * Called when pCast is online.
         *
         * @param pCast the pcast instance which went online
         */
        void onEvent(PCast pCast);
    }

    /**
     * Callback template for pCast offline status.
     */
    public interface OfflineCallback {
        /**
         * Called when pCast went offline.
         *
         * @param pCast the pcast instance which went offline
         */
        void onEvent(PCast pCast);
    }

    /**
     * Callback template for enumerate source devices callback.
     */
    public interface EnumerateSourceDevicesCallback {
        /**
         * Callback template for enumerate source devices callback.
         *
         * @param pCast   pcast instance which has responded with media devices
         * @param sourceDeviceInfos array of media device information {@link SourceDeviceInfo}
         */
        void onEvent(PCast pCast, SourceDeviceInfo[] sourceDeviceInfos);
    }

    /**
     * Callback template for User Media callback.
     */
    public interface UserMediaCallback {
        /**
         * Callback template for User Media callback.
         *
         * @param pCast         pcast instance which has initiated request for User Media
         * @param requestStatus whether user media was granted for current source constraints
         * @param userMediaStream     media stream created from source
         */
        void onEvent(PCast pCast, RequestStatus requestStatus, UserMediaStream userMediaStream);
    }

    /**
     * Callback template for Publish callback.
     */
    public interface PublishCallback {
        /**
         * Callback template for Publish callback.
         *
         * @param pCast         pcast instance which has initiated the publish request
         * @param requestStatus status of the publish request
         * @param publisher     publisher instance
         */
        void onEvent(PCast pCast, RequestStatus requestStatus, Publisher publisher);
    }

    /**
     * Callback template for Subscribe callback.
     */
    public interface SubscribeCallback {
        /**
         * Callback template for Subscribe callback.
         *
         * @param pCast         pcast instance which has initiated the subscribe request
         * @param requestStatus status of the subscribe request
         * @param mediaStream   media stream instance that has been created with a subscription
         *                      stream token
         */
        void onEvent(PCast pCast, RequestStatus requestStatus, MediaStream mediaStream);
    }

    /**
     * Callback template for Log Message collection callback.
     */
    public interface LogMessageCollectionCallback {
        /**
         * Callback template for Log Message collection callback.
         *
         * @param pCast         which has initiated collection of SDK messages
         * @param status        status information that indicates if method has been successful or has failed
         * @param formattedLogs string with the collected logs
         */
        void onEvent(PCast pCast, RequestStatus status, String formattedLogs);
    }
}
