package com.brameren.room;

import com.brameren.common.Observable;
import com.brameren.environment.JavaObject;

/**
 * <p>
 * This is base class for a <code>Room</code>, exposing read-only room properties.
 *
 * @see Room
 */
public class ImmutableRoom extends JavaObject {

    /**
     * Base of Room. All getters are final, so a subclass cannot change how these properties are
     * read.
     */
    public ImmutableRoom(final long handle) {
        super(handle);
    }

    /**
     * <p>
     * <code>Observable</code> of room alias.
     * </p>
     *
     * @return an <code>Observable</code> of the alias for this room
     */
    public final Observable<String> getObservableAlias() {
        // Each getter runs throwIfDisposed first and only then asks native code for its
        // Observable.
        throwIfDisposed();
        return getObservableAliasNative();
    }

    /**
     * <p>
     * <code>Observable</code> of room description.
     * </p>
     *
     * @return an <code>Observable</code> of room description
     */
    public final Observable<String> getObservableDescription() {
        throwIfDisposed();
        return getObservableDescriptionNative();
    }

    /**
     * <p>
     * <code>Observable</code> of the estimated number of members inside this room.
     * </p>
     *
     * @return an <code>Observable</code> for number of members inside this room
     */
    public final Observable<Long> getObservableEstimatedSize() {
        // The size is a boxed Long, and it is an estimate. It is a separate value from the array
        // in getObservableMembers.
        throwIfDisposed();
        return getObservableEstimatedSizeNative();
    }

    /**
     * <p>
     * <code>Observable</code> of all <code>Member</code> items in this room.
     * </p>
     *
     * @return an <code>Observable</code> for items of all members inside this room
     */
    public final Observable<Member[]> getObservableMembers() {
        throwIfDisposed();
        return getObservableMembersNative();
    }

    /**
     * <p>
     * <code>Observable</code> of room name.
     * </p>
     *
     * @return a <code>Observable</code> for room name
     */
    public final Observable<String> getObservableName() {
        throwIfDisposed();
        return getObservableNameNative();
    }

    /**
     * <p>
     * <code>Observable</code> of screen bridge ID.
     * </p>
     *
     * @return a <code>Observable</code> for screen bridge id
     */
    public final Observable<String> getObservableScreenBridgeId() {
        // The public name differs from its native, getObservableBridgeIdNative. Keep the pairing
        // in mind when renaming either one.
        throwIfDisposed();
        return getObservableBridgeIdNative();
    }

    /**
     * <p>
     * <code>Observable</code> of room screen pin.
     * </p>
     *
     * @return a <code>Observable</code> of room screen pin
     */
    public final Observable<String> getObservableScreenPin() {
        // Backed by getObservablePinNative, whose name also differs from the public name.
        throwIfDisposed();
        return getObservablePinNative();
    }

    /**
     * <p>
     * <code>Observable</code> of room type.
     * </p>
     *
     * @return a <code>Observable</code> representing type of this room
     */
    public final Observable<RoomType> getObservableType() {
        throwIfDisposed();
        return getObservableTypeNative();
    }

    /**
     * <p>
     * Room ID used for distinguishing rooms.
     * </p>
     *
     * @return a <code>String</code> for room ID
     */
    public final String getRoomId() {
        // Returns a plain String rather than an Observable, so each call reads the ID once.
        throwIfDisposed();
        return getRoomIdNative();
    }

    /**
     * One native per getter above. Native code supplies both the Observable wrappers and their
     * value types.
     */
    private native Observable<String> getObservableAliasNative();
    private native Observable<String> getObservableDescriptionNative();
    private native Observable<Long> getObservableEstimatedSizeNative();
    private native Observable<Member[]> getObservableMembersNative();
    private native Observable<String> getObservableNameNative();
    private native Observable<String> getObservableBridgeIdNative();
    private native Observable<String> getObservablePinNative();
    private native Observable<RoomType> getObservableTypeNative();
    private native String getRoomIdNative();

}
