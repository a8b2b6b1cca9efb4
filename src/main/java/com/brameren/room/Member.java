package com.brameren.room;

import com.brameren.common.Observable;
import com.brameren.common.RequestStatus;
import com.brameren.environment.JavaObject;
import com.brameren.environment.Logger;

import java.util.Date;

/**
 * <p>
 * Member of a <code>Room</code>. Member is a reference to a user connected to a room.
 *
 * @see Room
 */
public final class Member extends JavaObject {

    /**
     * Log tag for the null-callback errors below.
     */
    public static final String TAG = Member.class.getSimpleName();

    /**
     * Wraps the given handle. Members are handed out by RoomService.getSelf and as Observable
     * arrays from a room.
     */
    public Member(final long handle) {
        super(handle);
    }

    /**
     * <p>
     * Listener used to get result of <code>commitChanges(CommitCallback)</code>
     *
     * @see #commitChanges(CommitCallback)
     */
    public interface CommitCallback {
        /**
         * Called when commit process has finished
         *
         * @see #commitChanges(CommitCallback)
         *
         * @param status commit status indicating if commit finished successfully
         * @param roomId room ID
         */
        void onEvent(RequestStatus status, String roomId);
    }

    /**
     * <p>
     * Pushes local changes of <code>Member</code> properties to backend.
     * </p>
     *
     * @see CommitCallback
     *
     * @param listener completion listener receiving status of commit, must not be null
     */
    public final void commitChanges(final CommitCallback listener) {
        // Disposal is checked before the listener. A disposed member therefore fails here even
        // when the listener is also null.
        throwIfDisposed();
        // A null listener cannot be told of failure, so it is logged and thrown instead. The
        // native commit always receives a listener.
        if (listener == null) {
            Logger.error(TAG, "Member.commitChanges() called with null callback");
            throw new IllegalArgumentException("Member.commitChanges() called with null callback");
        }
        // The outcome comes later through listener.onEvent, with a RequestStatus and the room ID.
        commitChangesNative(listener);
    }

    /**
     * <p>Get <code>Observable</code> of member role</p>
     *
     * @return <code>Observable</code> of role
     */
    public final Observable<MemberRole> getObservableRole() {
        throwIfDisposed();
        return getObservableRoleNative();
    }

    /**
     * <p>
     * Get <code>Observable</code> of member screen name.
     * </p>
     *
     * @return <code>Observable</code> of display name
     */
    public final Observable<String> getObservableScreenName() {
        throwIfDisposed();
        return getObservableScreenNameNative();
    }

    /**
     * <p>Get <code>Observable</code> of member state</p>
     *
     * @return <code>Observable</code> of member state
     */
    public final Observable<MemberState> getObservableState() {
        throwIfDisposed();
        return getObservableStateNative();
    }

    /**
     * <p>Get <code>Observable</code> for all Streams associated with this <code>Member</code></p>
     *
     * @return <code>Observable</code> of member's streams
     */
    public final Observable<Stream[]> getObservableStreams() {
        // The streams are exposed as one array inside a single Observable, not as separate
        // observables per stream.
        throwIfDisposed();
        return getObservableStreamsNative();
    }

    /**
     * Get <code>Observable</code> of time stamp of last change applied to Member object
     *
     * @return observable of last update time
     */
    public final Observable<Date> getObservableLastUpdate() {
        // The timestamp is a java.util.Date inside the Observable.
        throwIfDisposed();
        return getObservableLastUpdateNative();
    }

    /**
     * <p>Get <code>String</code> session id of this member</p>
     *
     * @return String session ID
     */
    public final String getSessionId() {
        throwIfDisposed();
        return getSessionIdNative();
    }

    /**
     * <p>Reload member from backend</p>
     */
    public final void reload() {
        // Only disposal is checked here. No callback or result is returned.
        throwIfDisposed();
        reloadNative();
    }

    /**
     * One native per public method above. Only commitChangesNative takes a callback.
     */
    private native void commitChangesNative(CommitCallback listener);
    private native Observable<MemberRole> getObservableRoleNative();
    private native Observable<String> getObservableScreenNameNative();
    private native Observable<MemberState> getObservableStateNative();
    private native Observable<Stream[]> getObservableStreamsNative();
    private native Observable<Date> getObservableLastUpdateNative();
    private native String getSessionIdNative();
    private native void reloadNative();

}
