/*
 * Holds a native reference to options built by SubscribeOptionsBuilder.buildSubscribeOptions.
 */
package com.brameren.express;

import com.brameren.environment.JavaObject;

public final class SubscribeOptions extends JavaObject {

    public SubscribeOptions(final long reference) {
        super(reference);
    }
}
