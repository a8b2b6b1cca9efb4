/*
 * Builders start with an empty PCast record and handle.
 */
package com.brameren.standin;

import com.brameren.express.PCastExpressFactory;
import com.brameren.express.PCastExpressOptionsBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = PCastExpressFactory.class, isInAndroidSdk = false)
public class ShadowPCastExpressFactory {

    /** No native library to load. */
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static PCastExpressOptionsBuilder createPCastExpressOptionsBuilder() {
        return new PCastExpressOptionsBuilder(PhenixStandIn.newHandle(new PhenixStandIn.PCastOptions()));
    }
}
