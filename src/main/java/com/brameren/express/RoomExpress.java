package com.brameren.express;

import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.pcast.Renderer;
import com.brameren.room.ImmutableRoom;
import com.brameren.room.Member;
import com.brameren.room.RoomOptions;
import com.brameren.room.RoomService;
import com.brameren.room.Stream;

/**
 * Java handle for a native room express object. Every public method first checks that the object
 * is not disposed, then validates its arguments, and only then calls the matching native method.
 */
public final class RoomExpress extends JavaObject {

    public static final String TAG = RoomExpress.class.getSimpleName();

    public interface CreateRoomCallback {

        /**
         * Called once the room with the given properties has been created
         *
         * @param status Success if room creation was successful, error otherwise
         * @param room   {@link ImmutableRoom} instance if creation was successful
         */
        void onEvent(RequestStatus status, ImmutableRoom room);
    }

    public interface JoinRoomCallback {

        /**
         * Called once we join the room
         *
         * @param status Success if join room was successful, error otherwise
         * @param room   Room service instance from joined room
         */
        void onEvent(RequestStatus status, RoomService room);
    }

    public interface MembersChangedCallback {

        /**
         * Called whenever room member list is changed
         *
         * @param members List of members
         */
        void onEvent(Member[] members);
    }

    public interface PublishToRoomCallback {

        /**
         * Called with the result of publishing to the room
         *
         * @param status    Success if publishing was successful, error otherwise
         * @param room      Room service instance
         * @param publisher Publisher instance
         */
        void onEvent(RequestStatus status, RoomService room,
                     ExpressPublisher publisher);
    }

    public interface PublishToRoomWithPreviewCallback {

        /**
         * Called once the publisher session has been created, providing the room service and the
         * publisher. If video preview is included, there will be a local renderer with your video feed to use\n
         *
         * @param status    Success if publishing session was successful, error otherwise
         * @param room      Room service instance
         * @param publisher Publisher instance
         * @param renderer  Renderer instance if video preview was included in publisher options
         */
        void onEvent(RequestStatus status, RoomService room,
                     ExpressPublisher publisher,
                     Renderer renderer);
    }

    /**
     * Creates room with given options
     *
     * @param options  Room options built from {@link RoomOptions} to create the desired room
     * @param callback Callback returning the created room
     */
    public final void createRoom(RoomOptions options,
                                 CreateRoomCallback callback) {
        // Runs before argument checks, so a disposed instance fails even when the arguments are
        // valid.
        throwIfDisposed();
        // A null callback throws instead of reporting an error, because there is no callback to
        // report through.
        if (callback == null) {
            final String errorMessage = "RoomExpress.createRoom() called with null callback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        // Null options are reported through the callback on the caller's thread, with BAD_REQUEST
        // and a null room. The native call therefore never receives null options.
        if (options == null) {
            Logger.error(TAG, "RoomExpress.createRoom() called with null options");
            callback.onEvent(RequestStatus.BAD_REQUEST, null);
            return;
        }
        // The callback is non-null here, so the native side can always report its result.
        createRoomNative(options, callback);
    }

    /**
     * Return underlying pcastExpress instance
     */
    public final PCastExpress getPCastExpress() {
        // Throws once disposed, rather than handing out the underlying pcast express.
        throwIfDisposed();
        return getPCastExpressNative();
    }

    /**
     * Joins room with the given options. Room service instance is returned on success\n
     * Whenever the member list changes, the members changed callback will be called\n
     *
     * @param membersChangedCallback Callback returning list of members whenever it changes
     * @param options                {@link JoinRoomOptions} Join room options created with builder
     * @param callback               Callback returning {@link RoomService} to be used for room management
     */
    public final void joinRoom(JoinRoomOptions options,
                               JoinRoomCallback callback,
                               MembersChangedCallback membersChangedCallback) {
        // Both callbacks are required in this overload. Use the two-argument overload to join
        // without membership updates.
        throwIfDisposed();
        if (callback == null) {
            final String errorMessage = "RoomExpress.joinRoom() called with null callback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        // Rejected here because this overload promises member list updates. The other overload
        // passes null on purpose.
        if (membersChangedCallback == null) {
            final String errorMessage = "RoomExpress.joinRoom() called with null membersChangedCallback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        // Null options are reported through the callback with BAD_REQUEST and a null room, so the
        // native join never receives null options.
        if (options == null) {
            Logger.error(TAG, "RoomExpress.joinRoom() called with null options");
            callback.onEvent(RequestStatus.BAD_REQUEST, null);
            return;
        }
        joinRoomNative(options, callback, membersChangedCallback);
    }

    /**
     * Joins room without listening for membership changes\n
     *
     * @param options {@link JoinRoomOptions} Join room options created with builder
     * @param callback Callback returning {@link RoomService} to be used for room management
     */
    public final void joinRoom(JoinRoomOptions options,
                               JoinRoomCallback callback) {
        throwIfDisposed();
        if (callback == null) {
            final String errorMessage = "RoomExpress.joinRoom() called with null callback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        if (options == null) {
            Logger.error(TAG, "RoomExpress.joinRoom() called with null options");
            callback.onEvent(RequestStatus.BAD_REQUEST, null);
            return;
        }
        // Null tells the native join that no member list callback is registered. It shares the
        // same native method as the three-argument overload.
        joinRoomNative(options, callback, null);
    }

    /**
     * Create publish session for given unique alias
     *
     * @param callback Callback returning {@link ExpressPublisher} to be used to control published 
     * stream instance
     * @param options  {@link PublishToRoomOptions} Publish to room options containing publish options 
     * and user alias to be used to publish
     */
    public final void publishToRoom(PublishToRoomOptions options,
                                    PublishToRoomCallback callback) {
        // The same checks as the other publishToRoom overloads. Only the number of nulls passed to
        // the callback differs, and it matches each callback's arity.
        throwIfDisposed();
        if (callback == null) {
            final String errorMessage = "RoomExpress.publishToRoom() called with null callback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        if (options == null) {
            Logger.error(TAG, "RoomExpress.publishToRoom() called with null options");
            // Two nulls, for the room service and the publisher.
            callback.onEvent(RequestStatus.BAD_REQUEST, null, null);
            return;
        }
        // Overload resolution uses the static type of callback to select the native method.
        // Changing the parameter type silently routes the call to a different native method.
        publishToRoomNative(options, callback);
    }

    /**
     * Create publish session for given unique alias\n
     *
     * @param callback   Callback returning {@link RoomService}, {@link ExpressPublisher} to be used to control published
     *                   stream instance and optional {@link Renderer} containing local media
     * @param options {@link PublishToRoomOptions} Publish to room options containing publish options
     *                   and user alias to be used to publish
     */
    public final void publishToRoom(PublishToRoomOptions options,
                                    PublishToRoomWithPreviewCallback callback) {
        throwIfDisposed();
        if (callback == null) {
            final String errorMessage = "RoomExpress.publishToRoom() called with null callback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        if (options == null) {
            Logger.error(TAG, "RoomExpress.publishToRoom() called with null options");
            // Three nulls, for room, publisher and renderer.
            callback.onEvent(RequestStatus.BAD_REQUEST, null, null, null);
            return;
        }
        publishToRoomNative(options, callback);
    }

    /**
     * Create publish session for given unique alias\n
     * @deprecated Use {@link #publishToRoom(PublishToRoomOptions, PublishToRoomWithPreviewCallback)}
     *
     * @param callback   Callback returning {@link ExpressPublisher} to be used to control published
     *                   stream instance and optional {@link Renderer} containing local media
     * @param options {@link PublishToRoomOptions} Publish to room options containing publish options
     *                   and user alias to be used to publish
     */
    @Deprecated
    public final void publishToRoom(PublishToRoomOptions options,
                                    PCastExpress.PublishWithPreviewCallback callback) {
        throwIfDisposed();
        if (callback == null) {
            final String errorMessage = "RoomExpress.publishToRoom() called with null callback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        if (options == null) {
            Logger.error(TAG, "RoomExpress.publishToRoom() called with null options");
            // Two nulls, matching PCastExpress.PublishWithPreviewCallback.
            callback.onEvent(RequestStatus.BAD_REQUEST, null, null);
            return;
        }
        publishToRoomNative(options, callback);
    }

    /**
     * Create publish session of given unique alias without room service instance\n
     * @deprecated Use {@link #publishToRoom(PublishToRoomOptions, PublishToRoomCallback)}
     *
     * @param callback   Callback returning {@link ExpressPublisher} to be used to control published
     *                   stream instance
     * @param options {@link PublishToRoomOptions} Publish to room options containing publish options
     *                   and user alias to be used to publish
     */
    @Deprecated
    public final void publishToRoom(PublishToRoomOptions options,
                                    PCastExpress.PublishCallback callback) {
        throwIfDisposed();
        if (callback == null) {
            final String errorMessage = "RoomExpress.publishToRoom() called with null callback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        if (options == null) {
            Logger.error(TAG, "RoomExpress.publishToRoom() called with null options");
            // One null, matching PCastExpress.PublishCallback.
            callback.onEvent(RequestStatus.BAD_REQUEST, null);
            return;
        }
        publishToRoomNative(options, callback);
    }

    /**
     * Subscribe to provided member stream
     *
     * @param options                {@link SubscribeToMemberStreamOptions} subscription options
     * @param callback               Callback returning the subscription result\n
     *                               Error status will be returned if creation of express subscriber failed
     * @param memberStream Member stream of which you intend to subscribe to -
     *                               found on member stream list\n
     *                               {@link Stream}
     */
    public final void subscribeToMemberStream(Stream memberStream,
                                              SubscribeToMemberStreamOptions options,
                                              PCastExpress.SubscribeCallback callback) {
        // Order of checks: callback, then options, then memberStream. If options and memberStream
        // are both null, the callback fires once and only the options error is logged.
        throwIfDisposed();
        if (callback == null) {
            final String errorMessage = "RoomExpress.subscribeToMemberStream() called with null callback";
            Logger.error(TAG, errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
        if (options == null) {
            Logger.error(TAG, "RoomExpress.subscribeToMemberStream() called with null options");
            // The callback is invoked at most once on this path, because the method returns right
            // after.
            callback.onEvent(RequestStatus.BAD_REQUEST, null, null);
            return;
        }
        if (memberStream == null) {
            Logger.error(TAG, "RoomExpress.subscribeToMemberStream() called with null memberStream");
            callback.onEvent(RequestStatus.BAD_REQUEST, null, null);
            return;
        }
        subscribeToMemberStreamNative(memberStream, options, callback);
    }

    /**
     * Wraps an existing native object identified by reference. It does not create one.
     */
    public RoomExpress(final long reference) {
        super(reference);
    }

    /**
     * The native methods below are private. All argument checks live in the public wrappers above.
     */
    private native void createRoomNative(RoomOptions options,
                                         CreateRoomCallback callback);

    private native PCastExpress getPCastExpressNative();

    private native void joinRoomNative(JoinRoomOptions options,
                                       JoinRoomCallback callback,
                                       MembersChangedCallback membersChangedCallback);

    /**
     * Four publishToRoomNative overloads, one per callback type. They are distinguished only by
     * the callback parameter.
     */
    private native void publishToRoomNative(PublishToRoomOptions options,
                                            PCastExpress.PublishCallback callback);

    private native void publishToRoomNative(PublishToRoomOptions options,
                                            PublishToRoomCallback callback);

    private native void publishToRoomNative(PublishToRoomOptions options,
                                            PCastExpress.PublishWithPreviewCallback callback);

    private native void publishToRoomNative(PublishToRoomOptions options,
                                            PublishToRoomWithPreviewCallback callback);

    private native void subscribeToMemberStreamNative(Stream memberStream,
                                                      SubscribeToMemberStreamOptions options,
                                                      PCastExpress.SubscribeCallback callback);
}
