package com.brameren.room;

import com.brameren.common.RequestStatus;
import com.brameren.environment.Logger;

/**
 * <p>
 * <code>Room</code> should be acquired using <code>RoomService</code>.
 * </p>
 *
 * @see RoomService
 */
public final class Room extends ImmutableRoom {

    /**
     * Log tag for the null-callback error in commitChanges.
     */
    public static final String TAG = Room.class.getSimpleName();

    /**
     * Listener used to get result of <code>commitChanges(CommitCallback)</code>
     *
     * @see #commitChanges(CommitCallback)
     */
    public interface CommitCallback {
        /**
         * Called when commit process has finished
         * @see #commitChanges(CommitCallback)
         *
         * @param status commit status indicating if commit finished successfully
         * @param roomId room ID
         */
        void onEvent(RequestStatus status, String roomId);
    }

    /**
     * Wraps the given handle. The read-only properties and their disposal checks come from
     * ImmutableRoom.
     */
    public Room(final long handle) {
        super(handle);
    }

    /**
     * <p>
     * Pushes local changes of room properties to backend.
     * </p>
     *
     * @see CommitCallback
     *
     * @param listener completion listener receiving status of commit, must not be null
     */
    public final void commitChanges(final CommitCallback listener) {
        // Same guard order as Member.commitChanges: disposal is checked first. Then a null
        // listener is logged and thrown, so the native commit always receives a listener.
        throwIfDisposed();
        if (listener == null) {
            Logger.error(TAG, "Room.commitChanges() called with null callback");
            throw new IllegalArgumentException("Room.commitChanges() called with null callback");
        }
        // The RequestStatus and room ID arrive later through listener.onEvent.
        commitChangesNative(listener);
    }

    /**
     * <p>Reload room from backend</p>
     */
    public final void reload() {
        // Only disposal is checked. Reload takes no callback and reports nothing back.
        throwIfDisposed();
        reloadNative();
    }


    private native void commitChangesNative(CommitCallback listener);
    private native void reloadNative();

}
