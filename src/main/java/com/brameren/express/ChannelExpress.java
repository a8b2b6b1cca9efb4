package com.brameren.express;

import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;
import com.brameren.pcast.Renderer;
import com.brameren.room.ChannelOptions;
import com.brameren.room.ImmutableRoom;
import com.brameren.room.RoomService;

/**
 * This class serves as a wrapper for other Express classes.
 * It can be used to retrieve lower level APIs and to create Rooms.
 */
@SuppressWarnings("unused")
public final class ChannelExpress extends JavaObject {
    /**
     * Prefix for every log line written by this class.
     */
    public static final String TAG = ChannelExpress.class.getSimpleName();

    /**
     * This object owns the native pointer and releases it when disposed or finalized.
     */
    public ChannelExpress(final long pointer) {
        super(pointer);
    }

    /**
     * This callback will be called from {@link #createChannel(ChannelOptions, CreateChannelCallback)} with the room.
     *
     * @see #createChannel(ChannelOptions, CreateChannelCallback)
     */
    public interface CreateChannelCallback {
        /**
         * This callback will be called after {@link #createChannel(ChannelOptions, CreateChannelCallback)} is executed.
         *
         * @param requestStatus request status
         * @param room          newly created room
         */
        void onEvent(RequestStatus requestStatus, ImmutableRoom room);
    }

    /**
     * This callback will be called from {@link #joinChannel(JoinChannelOptions, JoinChannelCallback, SubscribeCallback)} with joined room service.
     */
    public interface JoinChannelCallback {
        /**
         * This callback will be called after {@link #joinChannel(JoinChannelOptions, JoinChannelCallback, SubscribeCallback)} is called
         *
         * @param requestStatus request status
         * @param roomService   service of a room channel which was joined
         */
        void onEvent(RequestStatus requestStatus, RoomService roomService);
    }

    /**
     * This callback will be called from {@link #publishToChannel(PublishToChannelOptions, PublishToChannelCallback)}.
     *
     * @see #publishToChannel(PublishToChannelOptions, PublishToChannelCallback)
     */
    public interface PublishToChannelCallback {
        /**
         * This callback will be called after {@link #publishToChannel(PublishToChannelOptions, PublishToChannelCallback)} is called
         *
         * @param requestStatus request status
         * @param roomService   service of a room channel which was joined
         * @param publisher     publisher representing published stream
         */
        void onEvent(RequestStatus requestStatus, RoomService roomService, ExpressPublisher publisher);
    }

    /**
     * This callback will be called from {@link #publishToChannel(PublishToChannelOptions, PublishToChannelWithPreviewCallback)}.
     * The Renderer param is <b>@deprecated</b>.
     *
     * @see #publishToChannel(PublishToChannelOptions, PublishToChannelWithPreviewCallback)
     */
    public interface PublishToChannelWithPreviewCallback {
        /**
         * This callback will be called after {@link #publishToChannel(PublishToChannelOptions, PublishToChannelWithPreviewCallback)} is executed.
         *
         * @param requestStatus request status
         * @param roomService   service of a room channel which was joined
         * @param publisher     publisher representing published stream
         * @param renderer      <b>@deprecated</b> preview renderer of the published stream
         */
        void onEvent(RequestStatus requestStatus, RoomService roomService, ExpressPublisher publisher, Renderer renderer);
    }

    /**
     * Create room.
     * Room can be joined using API included in {@link RoomService}
     */
    public final void createChannel(final ChannelOptions channelOptions,
                                    final CreateChannelCallback createChannelCallback) {
        // Disposal is checked first, so a disposed instance throws IllegalStateException before
        // any argument check or callback.
        throwIfDisposed();
        // A null callback is thrown rather than reported, because there is nothing to report it
        // through. It is logged first so the error reaches the native log too.
        if (createChannelCallback == null) {
            Logger.error(TAG, "ChannelExpress.createChannel() called with null callback");
            throw new IllegalArgumentException("ChannelExpress.createChannel() called with null callback");
        }
        // Null options are reported through the callback instead: BAD_REQUEST with a null room,
        // called synchronously on the caller's thread. Native code is not reached.
        if (channelOptions == null) {
            Logger.error(TAG, "ChannelExpress.createChannel() called with null options");
            createChannelCallback.onEvent(RequestStatus.BAD_REQUEST, null);
            return;
        }
        createChannelNative(channelOptions, createChannelCallback);
    }

    /**
     * Join channel room and subscribe to joined publisher.
     */
    public final void joinChannel(final JoinChannelOptions joinChannelOptions,
                                  final JoinChannelCallback joinChannelCallback,
                                  final PCastExpress.SubscribeCallback subscriberCallback) {
        // Only the two callbacks are checked here. joinChannelOptions goes to native code as
        // given.
        throwIfDisposed();
        if (joinChannelCallback == null) {
            Logger.error(TAG, "ChannelExpress.joinChannel() called with null callback");
            throw new IllegalArgumentException("ChannelExpress.joinChannel() called with null callback");
        }
        // Both callbacks are required. Either one null throws before the join starts, so neither
        // callback is ever invoked.
        if (subscriberCallback == null) {
            Logger.error(TAG, "ChannelExpress.joinChannel() called with null subscriberCallback");
            throw new IllegalArgumentException("ChannelExpress.joinChannel() called with null subscriberCallback");
        }
        joinChannelNative(joinChannelOptions, joinChannelCallback, subscriberCallback);
    }

    /**
     * Publish a stream to a channel room identified by the PublishToChannelOptions.
     */
    public final void publishToChannel(final PublishToChannelOptions publishToChannelOptions,
                                       final PublishToChannelCallback publishToChannelCallback) {
        // Same order as createChannel: disposal, then callback, then options.
        throwIfDisposed();
        if (publishToChannelCallback == null) {
            Logger.error(TAG, "ChannelExpress.publishToChannel() called with null callback");
            throw new IllegalArgumentException("ChannelExpress.publishToChannel() called with null callback");
        }
        if (publishToChannelOptions == null) {
            Logger.error(TAG, "ChannelExpress.publishToChannel() called with null options");
            // Options failure yields BAD_REQUEST with both the room service and the publisher
            // null.
            publishToChannelCallback.onEvent(RequestStatus.BAD_REQUEST, null, null);
            return;
        }
        publishToChannelNative(publishToChannelOptions, publishToChannelCallback);
    }

    /**
     * Publish a stream to a channel room identified by the PublishToChannelOptions.
     */
    public final void publishToChannel(final PublishToChannelOptions publishToChannelOptions,
                                       final PublishToChannelWithPreviewCallback publishToChannelWithPreviewCallback) {
        throwIfDisposed();
        if (publishToChannelWithPreviewCallback == null) {
            Logger.error(TAG, "ChannelExpress.publishToChannel() called with null callback");
            throw new IllegalArgumentException("ChannelExpress.publishToChannel() called with null callback");
        }
        if (publishToChannelOptions == null) {
            Logger.error(TAG, "ChannelExpress.publishToChannel() called with null options");
            // All three results are null on this path, including the renderer.
            publishToChannelWithPreviewCallback.onEvent(RequestStatus.BAD_REQUEST, null, null, null);
            return;
        }
        publishToChannelNative(publishToChannelOptions, publishToChannelWithPreviewCallback);
    }

    /**
     * Publish a stream to a channel room identified by the PublishToChannelOptions.
     * @deprecated Please use publishToChannel(PublishToChannelOptions, PublishToChannelCallback) instead.
     */
    @Deprecated
    public final void publishToChannel(final PublishToChannelOptions publishToChannelOptions,
                                       final PCastExpress.PublishCallback publishCallback) {
        // This deprecated overload still applies the same disposal, callback and options checks as
        // the current ones.
        throwIfDisposed();
        if (publishCallback == null) {
            Logger.error(TAG, "ChannelExpress.publishToChannel() called with null callback");
            throw new IllegalArgumentException("ChannelExpress.publishToChannel() called with null callback");
        }
        if (publishToChannelOptions == null) {
            Logger.error(TAG, "ChannelExpress.publishToChannel() called with null options");
            // The older callback gets BAD_REQUEST with a null publisher.
            publishCallback.onEvent(RequestStatus.BAD_REQUEST, null);
            return;
        }
        publishToChannelNative(publishToChannelOptions, publishCallback);
    }

    /**
     * @deprecated Please use publishToChannel(PublishToChannelOptions, PublishToChannelWithPreviewCallback) instead.
     * <p>Publish a stream to a channel room identified by the PublishToChannelOptions.</p>
     */
    @Deprecated
    public final void publishToChannel(final PublishToChannelOptions publishToChannelOptions,
                                       final PCastExpress.PublishWithPreviewCallback publishWithPreviewCallback) {
        throwIfDisposed();
        if (publishWithPreviewCallback == null) {
            Logger.error(TAG, "ChannelExpress.publishToChannel() called with null callback");
            throw new IllegalArgumentException("ChannelExpress.publishToChannel() called with null callback");
        }
        if (publishToChannelOptions == null) {
            Logger.error(TAG, "ChannelExpress.publishToChannel() called with null options");
            // BAD_REQUEST with both remaining arguments null.
            publishWithPreviewCallback.onEvent(RequestStatus.BAD_REQUEST, null, null);
            return;
        }
        publishToChannelNative(publishToChannelOptions, publishWithPreviewCallback);
    }

    /**
     * Gets access to the PCast layer.
     */
    public final PCastExpress getPCastExpress() {
        // Throws once disposed. Otherwise returns whatever the native layer supplies for this
        // instance.
        throwIfDisposed();
        return getPCastExpressNative();
    }

    /**
     * Gets access to the Room layer.
     */
    public final RoomExpress getRoomExpress() {
        throwIfDisposed();
        return getRoomExpressNative();
    }

    /**
     * Each public method delegates to the native method with the same callback type.
     */
    private native void createChannelNative(ChannelOptions channelOptions,
                                            CreateChannelCallback createChannelCallback);

    private native void joinChannelNative(JoinChannelOptions joinChannelOptions,
                                          JoinChannelCallback joinChannelCallback,
                                          PCastExpress.SubscribeCallback subscriberCallback);

    /**
     * These overloads are chosen by the callback's static type, so each public publishToChannel
     * reaches the matching native entry. Changing a public parameter type would reroute the call.
     */
    private native void publishToChannelNative(PublishToChannelOptions publishToChannelOptions,
                                               PCastExpress.PublishCallback publishCallback);

    private native void publishToChannelNative(PublishToChannelOptions publishToChannelOptions,
                                               PCastExpress.PublishWithPreviewCallback publishWithPreviewCallback);

    private native void publishToChannelNative(PublishToChannelOptions publishToChannelOptions,
                                               PublishToChannelCallback publishToChannelCallback);

    private native void publishToChannelNative(PublishToChannelOptions publishToChannelOptions,
                                               PublishToChannelWithPreviewCallback publishToChannelWithPreviewCallback);

    private native PCastExpress getPCastExpressNative();

    private native RoomExpress getRoomExpressNative();
}
