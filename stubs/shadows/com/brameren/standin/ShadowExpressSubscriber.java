/*
 * Stop only records the handle as stopped.
 */
package com.brameren.standin;

import com.brameren.express.ExpressSubscriber;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(value = ExpressSubscriber.class, isInAndroidSdk = false)
public class ShadowExpressSubscriber {
    @RealObject
    private ExpressSubscriber real;

    @Implementation
    protected void stopNative() {
        PhenixStandIn.stop(real.getJavaPointer());
    }
}
