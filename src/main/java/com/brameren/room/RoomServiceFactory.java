package com.brameren.room;

import com.brameren.pcast.PCast;

/**
 * <p>
 * SDK Factory class used to generate <code>RoomService</code>, <code>RoomOptionsBuilder</code> and
 * <code>ChannelOptionsBuilder</code> objects. Loads the "PhenixSdk" native library.
 *
 * @see RoomService
 * @see RoomOptionsBuilder
 * @see ChannelOptionsBuilder
 */
public final class RoomServiceFactory {

    static  {
        // Loaded once, when this class is initialised, which is before any of its natives can run.
        // If the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError and this
        // class cannot be used.
        System.loadLibrary("PhenixSdk");
    }

    /**
     * <p>Create <code>ChannelOptionsBuilder</code> object used to generate
     * <code>ChannelOptions</code></p>
     *
     * @see ChannelOptionsBuilder
     *
     * @return channel options builder object
     */
    public static native ChannelOptionsBuilder createChannelOptionsBuilder();

    /**
     * <p>Create <code>RoomOptionsBuilder</code> object used to generate <code>RoomOptions</code></p>
     *
     * @see RoomOptionsBuilder
     *
     * @return room options builder object
     */
    public static native RoomOptionsBuilder createRoomOptionsBuilder();

    /**
     * <p>Using instance of <code>PCast</code> class get room service</p>
     *
     * @see RoomService
     *
     * @param pCast - instance of pcast sdk
     * @return <code>RoomService</code>
     */
    public static native RoomService createRoomService(final PCast pCast);

}
