package com.brameren.express;

/**
 * Static entry point for native room express instances and their option builders.
 */
public final class RoomExpressFactory {

    static {
        // Runs once when this class is initialized. Until the library is loaded, any native method
        // call fails with UnsatisfiedLinkError.
        System.loadLibrary("PhenixSdk");
    }

    /**
     * Creates room express options builder\n
     *
     * @return builder for {@link RoomExpressOptions}
     */
    public static native RoomExpressOptionsBuilder createRoomExpressOptionsBuilder();

    /**
     * Called to create room express instance\n
     * @param configuration {@link RoomExpressOptions}
     *
     * @return room express instance to be used for room management
     */
    public static native RoomExpress createRoomExpress(RoomExpressOptions configuration);


    /**
     * Called to create room express instance using the given pcast express\n
     * @param pcastExpress {@link PCastExpress}
     * @param configuration {@link RoomExpressOptions}
     *
     * @return room express instance to be used for room management
     */
    public static native RoomExpress createRoomExpress(RoomExpressOptions configuration, PCastExpress pcastExpress);

    /**
     * Creates join room options builder to craft room join options\n
     *
     * @return builder for {@link JoinRoomOptions}
     */
    public static native JoinRoomOptionsBuilder createJoinRoomOptionsBuilder();

    /**
     * Create publish to room options builder\n
     *
     * @return builder for {@link PublishToRoomOptions}
     */
    public static native PublishToRoomOptionsBuilder createPublishToRoomOptionsBuilder();

    /**
     * Create subscribe to member stream options builder\n
     *
     * @return builder for {@link SubscribeToMemberStreamOptions}
     */
    public static native SubscribeToMemberStreamOptionsBuilder createSubscribeToMemberStreamOptionsBuilder();
}
