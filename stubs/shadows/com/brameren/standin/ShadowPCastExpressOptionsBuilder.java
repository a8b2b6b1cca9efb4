/*
 * Backend URI and error callback are only recorded; building copies both into a new record under
 * its own handle.
 */
package com.brameren.standin;

import com.brameren.express.PCastExpressOptions;
import com.brameren.express.PCastExpressOptionsBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = PCastExpressOptionsBuilder.class, isInAndroidSdk = false)
public class ShadowPCastExpressOptionsBuilder {
    @RealObject
    private PCastExpressOptionsBuilder real;

    private PhenixStandIn.PCastOptions options() {
        return PhenixStandIn.data(real, PhenixStandIn.PCastOptions.class);
    }

    @Implementation
    protected PCastExpressOptionsBuilder withBackendUriNative(String backendUri) {
        options().backendUri = backendUri;
        return real;
    }

    @Implementation
    protected PCastExpressOptionsBuilder withUnrecoverableErrorCallbackNative(PCastExpressOptions.UnrecoverableErrorCallback callback) {
        options().errorCallback = callback;
        return real;
    }

    @Implementation
    protected PCastExpressOptions buildPCastExpressOptionsNative() {
        PhenixStandIn.PCastOptions built = new PhenixStandIn.PCastOptions();
        built.backendUri = options().backendUri;
        built.errorCallback = options().errorCallback;
        return new PCastExpressOptions(PhenixStandIn.newHandle(built));
    }
}
