package com.brameren.express;

import com.brameren.environment.JavaObject;
import com.brameren.room.MemberRole;
import com.brameren.room.Stream;

/**
 * This is a builder class for JoinRoomOptions
 */
public final class JoinRoomOptionsBuilder extends JavaObject {

    /**
     * Takes over the native pointer, which is released when this builder is disposed or finalized.
     */
    public JoinRoomOptionsBuilder(final long pointer) {
        super(pointer);
    }

    /**
     * The user specified alias for the room to join.
     */
    public final JoinRoomOptionsBuilder withRoomAlias(final String roomAlias) {
        // Each step checks disposal, then returns the builder supplied by native code for
        // chaining.
        throwIfDisposed();
        return withRoomAliasNative(roomAlias);
    }

    private native JoinRoomOptionsBuilder withRoomAliasNative(String roomAlias);

    /**
     * The id of the room to join.
     */
    public final JoinRoomOptionsBuilder withRoomId(final String roomId) {
        // Room id and alias are separate settings. Neither is checked here.
        throwIfDisposed();
        return withRoomIdNative(roomId);
    }

    private native JoinRoomOptionsBuilder withRoomIdNative(String roomId);


    /**
     * <p>The screen name to be associated with the member that joined the room.</p>
     */
    public final JoinRoomOptionsBuilder withScreenName(final String screenName) {
        throwIfDisposed();
        return withScreenNameNative(screenName);
    }

    private native JoinRoomOptionsBuilder withScreenNameNative(String screenName);


    /**
     * The role associated with the member that joined the room.
     */
    public final JoinRoomOptionsBuilder withRole(final MemberRole role) {
        throwIfDisposed();
        return withRoleNative(role);
    }

    private native JoinRoomOptionsBuilder withRoleNative(MemberRole role);


    /**
     * The capabilities associated with the member that joined the room.
     */
    public final JoinRoomOptionsBuilder withCapabilities(final String[] capabilities) {
        // The array is passed as given. Empty or null arrays are not rejected here.
        throwIfDisposed();
        return withCapabilitiesNative(capabilities);
    }

    private native JoinRoomOptionsBuilder withCapabilitiesNative(String[] capabilities);


    /**
     * <p>The streams to be associated with the member that joined the room.</p>
     */
    public final JoinRoomOptionsBuilder withStreams(final Stream[] streams) {
        // The streams array goes to native code unchanged.
        throwIfDisposed();
        return withStreamsNative(streams);
    }

    private native JoinRoomOptionsBuilder withStreamsNative(Stream[] streams);



    /**
     * Builds immutable {@link JoinRoomOptions} with the provided parameters
     */
    public final JoinRoomOptions buildJoinRoomOptions() {
        // Throws IllegalStateException after dispose instead of building from a released pointer.
        throwIfDisposed();
        return buildJoinRoomOptionsNative();
    }

    private native JoinRoomOptions buildJoinRoomOptionsNative();
}
