package com.brameren.standin;

import com.brameren.environment.JavaObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Native release of an SDK object: the stand-in marks its handle ended. */
@Implements(value = JavaObject.class, isInAndroidSdk = false)
public class ShadowJavaObject {

    @Implementation
    protected static void dispose(long javaPointer) {
        PhenixStandIn.dispose(javaPointer);
    }
}
