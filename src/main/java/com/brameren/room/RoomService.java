package com.brameren.room;

import com.brameren.common.Observable;
import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;

/**
 * <p>
 * Main interface used to create, join, query and leave rooms.
 */
public final class RoomService extends JavaObject {

    /**
     * Log tag shared by all null-argument errors in this class.
     */
    public static final String TAG = RoomService.class.getSimpleName();

    /**
     * Listener used to get result of <code>createRoom(RoomOptions, CreateRoomCallback)</code>.
     *
     * @see #createRoom(RoomOptions, CreateRoomCallback)
     */
    public interface CreateRoomCallback {

        /**
         * Called when the create room request has finished
         *
         * @param roomService <code>RoomService</code> which called for create room
         * @param status status indicating if the request finished successfully
         * @param room room object if request finished correctly
         */
        void onEvent(RoomService roomService, RequestStatus status, Room room);
    }

    /**
     * Listener used to get result of <code>destroyRoom(DestroyRoomCallback)</code>.
     *
     * @see #destroyRoom(DestroyRoomCallback)
     */
    public interface DestroyRoomCallback {

        /**
         * Called when the destroy request has finished
         *
         * @see #destroyRoom(DestroyRoomCallback)
         *
         * @param roomService <code>RoomService</code> which called for destroy request
         * @param status status indicating if the request finished successfully
         */
        void onEvent(RoomService roomService, RequestStatus status);

    }


    /**
     * Listener used to get result of
     * <code>getRoomInfo(String, String, GetRoomInfoCallback)</code>.
     *
     * @see #getRoomInfo(String, String, GetRoomInfoCallback)
     */
    public interface GetRoomInfoCallback {

        /**
         * Called when the get room info request has finished
         *
         * @see #getRoomInfo(String, String, GetRoomInfoCallback)
         *
         * @param roomService <code>RoomService</code> which called for info
         * @param status status indicating if the request finished successfully
         * @param room room object if request finished correctly
         */
        void onEvent(RoomService roomService, RequestStatus status, Room room);

    }

    /**
     * Listener used to get result of
     * <code>joinRoom(String, String, JoinRoomCallback)</code> call.
     *
     * @see #joinRoom(String, String, JoinRoomCallback)
     */
    public interface JoinRoomCallback {

        /**
         * Called when the join room request has finished
         *
         * @see #joinRoom(String, String, JoinRoomCallback)
         *
         * @param roomService <code>RoomService</code> which requested to join room
         * @param status status indicating if the request finished successfully
         * @param room room object to be accessed
         */
        void onEvent(RoomService roomService, RequestStatus status, Room room);

    }

    /**
     * Listener used to get result of <code>leaveRoom(LeaveRoomCallback)</code>.
     *
     * @see #leaveRoom(LeaveRoomCallback)
     */
    public interface LeaveRoomCallback {

        /**
         * Called when the leave request has finished
         *
         * @see #leaveRoom(LeaveRoomCallback)
         *
         * @param roomService <code>RoomService</code> which requested to leave the room
         * @param status status indicating if the request finished successfully
         */
        void onEvent(RoomService roomService, RequestStatus status);

    }

    /**
     * Wraps the given handle. RoomServiceFactory.createRoomService is the factory method that
     * returns one.
     */
    public RoomService(final long handle) {
        super(handle);
    }

    /**
     * Creates a new <code>Room</code>. If the options are null, the listener receives
     * <code>RequestStatus.BAD_REQUEST</code> without a room.
     *
     * @see CreateRoomCallback
     *
     * @param roomOptions - instance of valid <code>RoomOptions</code> object
     * @param listener - completion callback receiving status of request and new <code>Room</code> object
     */
    public final void createRoom(final RoomOptions roomOptions, final CreateRoomCallback listener) {
        throwIfDisposed();
        // The listener is checked before the options on purpose. The null-options path below
        // reports through the listener, so it must already be known to be non-null.
        if (listener == null) {
            Logger.error(TAG, "RoomService.createRoom() called with null callback");
            throw new IllegalArgumentException("RoomService.createRoom() called with null callback");
        }
        // Null options are not thrown. They are reported as BAD_REQUEST with a null room,
        // synchronously on the calling thread, before any native call.
        if (roomOptions == null) {
            Logger.error(TAG, "RoomService.createRoom() called with null options");
            listener.onEvent(this, RequestStatus.BAD_REQUEST, null);
            // The return keeps the native create from running after the error has already been
            // reported.
            return;
        }
        // On this path both arguments are non-null. The result arrives later through
        // listener.onEvent.
        createRoomNative(roomOptions, listener);
    }

    /**
     * Create a new <code>Stream</code> to be published into room
     *
     * @see Stream
     *
     * @param streamUri - PCast-uri address of the stream
     * @param streamType - source used for creating stream
     * @param audio - audio track state
     * @param video - video track state
     * @return new stream object
     */
    public final Stream createStream(final String streamUri, final StreamType streamType, final TrackState audio, final TrackState video) {
        // Creates the stream locally and returns it directly, with no callback. The URI, type and
        // track states are passed on without null checks.
        throwIfDisposed();
        return createStreamNative(streamUri, streamType, audio, video);
    }

    /**
     * <p>Destroy current room</p>
     *
     * @param listener - completion callback receiving status of request
     */
    public final void destroyRoom(final DestroyRoomCallback listener) {
        // Unlike createRoom, there is no other argument to check, so only disposal and the
        // listener are guarded.
        throwIfDisposed();
        if (listener == null) {
            Logger.error(TAG, "RoomService.destroyRoom() called with null callback");
            throw new IllegalArgumentException("RoomService.destroyRoom() called with null callback");
        }
        destroyRoomNative(listener);
    }

    /**
     * Returns <code>Observable</code> of currently active <code>Room</code>
     *
     * @return Observable of active room
     */
    public final Observable<Room> getObservableActiveRoom() {
        throwIfDisposed();
        return getObservableActiveRoomNative();
    }

    /**
     * <p>
     * Get room information for other rooms.
     * </p>
     *
     * @param alias - room alias to get information from
     * @param roomPin - room PIN to gain access
     * @param listener - callback with result of the operation
     */
    public final void getRoomInfo(final String alias, final String roomPin, final GetRoomInfoCallback listener) {
        // Only the listener is checked. The alias and the PIN reach native code as given, null
        // included.
        throwIfDisposed();
        if (listener == null) {
            Logger.error(TAG, "RoomService.getRoomInfo() called with null callback");
            throw new IllegalArgumentException("RoomService.getRoomInfo() called with null callback");
        }
        getRoomInfoNative(alias, roomPin, listener);
    }

    /**
     * Get the <code>Member</code> representing this client.
     *
     * @return member object of this client
     */
    public final Member getSelf() {
        throwIfDisposed();
        return getSelfNative();
    }

    /**
     * <p>Join a room.</p>
     *
     * @see JoinRoomCallback
     *
     * @param roomId - identifier of the room
     * @param roomPin - security pin
     * @param listener - completion callback receiving join status and <code>Room</code> object
     */
    public final void joinRoom(final String roomId, final String roomPin, final JoinRoomCallback listener) {
        // Only the listener is checked. The room ID and the PIN are passed on unchecked.
        throwIfDisposed();
        if (listener == null) {
            Logger.error(TAG, "RoomService.joinRoom() called with null callback");
            throw new IllegalArgumentException("RoomService.joinRoom() called with null callback");
        }
        joinRoomNative(roomId, roomPin, listener);
    }

    /**
     * Leaves currently active room
     *
     * @param listener - completion callback receiving request status
     */
    public final void leaveRoom(final LeaveRoomCallback listener) {
        // The leave result comes only through the listener, so a null one is refused before any
        // native call.
        throwIfDisposed();
        if (listener == null) {
            Logger.error(TAG, "RoomService.leaveRoom() called with null callback");
            throw new IllegalArgumentException("RoomService.leaveRoom() called with null callback");
        }
        leaveRoomNative(listener);
    }


    /**
     * One native per public method above. Callback natives receive only non-null listeners.
     */
    private native void createRoomNative(RoomOptions roomOptions, CreateRoomCallback listener);
    private native Stream createStreamNative(String streamUri, StreamType streamType, TrackState audio, TrackState video);
    private native void destroyRoomNative(DestroyRoomCallback listener);
    private native Observable<Room> getObservableActiveRoomNative();
    private native void getRoomInfoNative(String alias, String roomPin, GetRoomInfoCallback listener);
    private native Member getSelfNative();
    private native void joinRoomNative(String roomId, String roomPin, JoinRoomCallback listener);
    private native void leaveRoomNative(LeaveRoomCallback listener);

}
