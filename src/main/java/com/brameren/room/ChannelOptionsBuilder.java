package com.brameren.room;

import com.brameren.environment.JavaObject;

/**
 * Builder helper class used to generate room <code>ChannelOptions</code> object
 *
 * @see ChannelOptions
 * @see RoomOptionsBuilder
 */
public final class ChannelOptionsBuilder extends JavaObject {

    /**
     * Wraps the given handle. RoomServiceFactory.createChannelOptionsBuilder is the factory method
     * that returns one.
     */
    public ChannelOptionsBuilder(final long handle) {
        super(handle);
    }

    /**
     * <p>Build <code>ChannelOptions</code> object using previously defined parameters</p>
     *
     * @see #withName(String)
     * @see #withDescription(String)
     * @see #withAlias(String)
     *
     * @return channel options object
     */
    public final ChannelOptions buildChannelOptions() {
        // Every public method runs throwIfDisposed before its native call, so no native call is
        // made once that check throws.
        throwIfDisposed();
        return buildChannelOptionsNative();
    }

    /**
     * <p>Add alias to channel options that will be used by <code>Room</code> created using this parameter</p>
     *
     * @see #withName(String)
     * @see #withDescription(String)
     * @see #buildChannelOptions()
     *
     * @param alias - alias of the room Channel
     * @return builder class with Channel alias
     */
    public final ChannelOptionsBuilder withAlias(final String alias) {
        // Keep chaining on the returned builder. Nothing here guarantees that it is this same
        // instance.
        throwIfDisposed();
        return withAliasNative(alias);
    }

    /**
     * <p>Add description to channel options that will be used by <code>Room</code> created using this parameter</p>
     *
     * @see #withName(String)
     * @see #withAlias(String)
     * @see #buildChannelOptions()
     *
     * @param description - description of the room Channel
     * @return builder class with description
     */
    public final ChannelOptionsBuilder withDescription(final String description) {
        throwIfDisposed();
        return withDescriptionNative(description);
    }

    /**
     * <p>Add name to channel options that will be used by <code>Room</code> created using this parameter</p>
     *
     * @see #withDescription(String)
     * @see #withAlias(String)
     * @see #buildChannelOptions()
     *
     * @param name - name of the room Channel
     * @return builder class with Channel name
     */
    public final ChannelOptionsBuilder withName(final String name) {
        throwIfDisposed();
        return withNameNative(name);
    }

    /**
     * Each native backs exactly one public wrapper. Arguments, including null, reach these natives
     * unchecked.
     */
    private native ChannelOptions buildChannelOptionsNative();
    private native ChannelOptionsBuilder withAliasNative(String alias);
    private native ChannelOptionsBuilder withDescriptionNative(String description);
    private native ChannelOptionsBuilder withNameNative(String name);

}
