package com.brameren.room;

import com.brameren.environment.JavaObject;

/**
 * Builder helper class to generate room <code>RoomOptions</code> object
 *
 * @see RoomService
 * @see ChannelOptionsBuilder
 */
public final class RoomOptionsBuilder extends JavaObject {

    /**
     * Wraps the given handle. RoomServiceFactory.createRoomOptionsBuilder is the factory method
     * that returns one.
     */
    public RoomOptionsBuilder(final long handle) {
        super(handle);
    }

    /**
     * <p>Build <code>RoomOptions</code> object using previously defined parameters</p>
     *
     * @see #withName(String)
     * @see #withDescription(String)
     * @see #withAlias(String)
     * @see #withOptions(String[])
     *
     * @return room options object
     */
    public final RoomOptions buildRoomOptions() {
        // Checked before the native build, so a disposed builder never produces options.
        throwIfDisposed();
        return buildRoomOptionsNative();
    }

    /**
     * <p>Add alias to room options that will be used by <code>Room</code> created using this parameter</p>
     *
     * @see #withName(String)
     * @see #withDescription(String)
     * @see #buildRoomOptions()
     *
     * @param alias - alias used by <code>Room</code>
     * @return builder class with new alias
     */
    public final RoomOptionsBuilder withAlias(final String alias) {
        throwIfDisposed();
        // Keep chaining on the returned builder. Nothing here guarantees that it is this same
        // instance.
        return withAliasNative(alias);
    }

    /**
     * <p>Add description to room options that will be used by <code>Room</code> created using this parameter</p>
     *
     * @see #withName(String)
     * @see #withAlias(String)
     * @see #buildRoomOptions()
     *
     * @param description - description of the room
     * @return builder class with new description
     */
    public final RoomOptionsBuilder withDescription(final String description) {
        throwIfDisposed();
        return withDescriptionNative(description);
    }

    /**
     * <p>Add name to room options that will be used by <code>Room</code> created using this parameter</p>
     *
     * @see #withDescription(String)
     * @see #withAlias(String)
     * @see #buildRoomOptions()
     *
     * @param name - name of the room
     * @return builder class with new room name
     */
    public final RoomOptionsBuilder withName(final String name) {
        throwIfDisposed();
        return withNameNative(name);
    }

    /**
     * <p>Add additional options to room options that will be used by <code>Room</code> created using this parameter</p>
     *
     * @see #buildRoomOptions()
     *
     * @param options - array of arbitrary strings
     * @return builder class with new user defined options
     */
    public final RoomOptionsBuilder withOptions(final String[] options) {
        throwIfDisposed();
        // The array and its strings are passed on as given. Null and duplicates are not checked
        // here.
        return withOptionsNative(options);
    }

    /**
     * <p>Add room type to room options that will be used by the <code>Room</code> created using this parameter</p>
     *
     * @see RoomType
     * @see #buildRoomOptions()
     *
     * @param type - new room type
     * @return builder class with new room type
     */
    public final RoomOptionsBuilder withType(final RoomType type) {
        throwIfDisposed();
        // The type goes to native code unchecked, so null is not rejected at this point.
        return withTypeNative(type);
    }

    /**
     * One native per public method above. Every with* native returns a builder, and only
     * buildRoomOptionsNative returns options.
     */
    private native RoomOptions buildRoomOptionsNative();
    private native RoomOptionsBuilder withAliasNative(String alias);
    private native RoomOptionsBuilder withDescriptionNative(String description);
    private native RoomOptionsBuilder withNameNative(String name);
    private native RoomOptionsBuilder withOptionsNative(String[] options);
    private native RoomOptionsBuilder withTypeNative(RoomType type);

}
