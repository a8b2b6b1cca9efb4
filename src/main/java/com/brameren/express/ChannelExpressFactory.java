package com.brameren.express;

/**
 * This class contains static methods to create instances of {@link ChannelExpress} and utility classes.
 */
@SuppressWarnings("unused")
public final class ChannelExpressFactory {
    static {
        // Runs once, when the class is first initialized, before any native factory method here
        // can be called. If the library cannot be loaded, initialization fails with
        // UnsatisfiedLinkError.
        System.loadLibrary("PhenixSdk");
    }

    /**
     * Creates {@link ChannelExpressOptionsBuilder}
     */
    public static native ChannelExpressOptionsBuilder createChannelExpressOptionsBuilder();

    /**
     * Creates {@link JoinChannelOptionsBuilder}
     */
    public static native JoinChannelOptionsBuilder createJoinChannelOptionsBuilder();

    /**
     * Creates {@link PublishToChannelOptionsBuilder}
     */
    public static native PublishToChannelOptionsBuilder createPublishToChannelOptionsBuilder();

    /**
     * Creates {@link ChannelExpress} with the provided {@link ChannelExpressOptions}.
     */
    public static native ChannelExpress createChannelExpress(ChannelExpressOptions channelExpressOptions);

    /**
     * <p>Creates {@link ChannelExpress} with the provided {@link ChannelExpressOptions} and attached lower level {@link RoomExpress}.</p>
     */
    public static native ChannelExpress createChannelExpress(ChannelExpressOptions channelExpressOptions, RoomExpress roomExpress);
}
