package com.brameren.express;

import com.brameren.environment.JavaObject;

/**
 * This class is used to provide parameters for {@link ChannelExpress}.
 * Instance of this class can be obtained using {@link ChannelExpressOptionsBuilder}
 */
@SuppressWarnings("unused")
public final class ChannelExpressOptions extends JavaObject {

    /**
     * Takes over the native pointer, which is released when this object is disposed or finalized.
     */
    public ChannelExpressOptions(final long pointer) {
        super(pointer);
    }
}
