package com.brameren.pcast.android;

import android.content.Context;
import android.media.projection.MediaProjection;

import com.brameren.environment.android.AndroidContext;
import com.brameren.pcast.PCast;
import com.brameren.pcast.PCastAdmin;
import com.brameren.pcast.PCastFactory;

/**
 * <p>
 * Android Factory Class used to generate Phenix SDK objects. The given Context is stored in
 * <code>AndroidContext</code> before the instance is created.
 * Use this class to generate instances of <code>PCast</code> interface or <code>PCastAdmin</code> interface
 */
public final class AndroidPCastFactory {

    /** Media Projection Object is used to capture the device screen */
    public static MediaProjection mediaProjection_;

    /**
     * <p>
     * Creates new <code>PCast</code> interface instance to access Phenix real-time streaming platform as a
     * publisher or subscriber, using the default configuration.
     *
     * @see PCast
     *
     * @param context - current Android context
     * @return PCast interface
     */
    public static PCast createPCast(final Context context) {
        // The context must be in AndroidContext before the instance is created, as the class
        // contract states, so it is set first. Every factory call sets it again, so the context
        // from the most recent call is the one stored.
        AndroidContext.setContext(context);
        return PCastFactory.createPCast();
    }

    /**
     * <p>
     * Creates new <code>PCastAdmin</code> interface instance to access Phenix real-time streaming platform
     * as an Administrator, using the default configuration.
     *
     * @see PCastAdmin
     *
     * @param context - current Android context
     * @return PCastAdmin interface
     */
    public static PCastAdmin createPCastAdmin(final Context context) {
        AndroidContext.setContext(context);
        return PCastFactory.createPCastAdmin();
    }

    /**
     * <p>Get <code>MediaProjection</code> Object associated with current context.</p>
     *
     * @see #setMediaProjection(MediaProjection)
     *
     * @return android media projection object
     */
    public static MediaProjection getMediaProjection() {
        // This reads from AndroidContext, not from the public mediaProjection_ field. Assigning
        // that field does not change what this method returns.
        return AndroidContext.getMediaProjection();
    }

    /**
     * <p>Assign <code>MediaProjection</code> object associated with current context.</p>
     *
     * @see #getMediaProjection()
     *
     * @param mediaProjection - Android projection object that implements capture interface
     */
    public static void setMediaProjection(final MediaProjection mediaProjection) {
        // The value is stored in AndroidContext, so mediaProjection_ is left as it was.
        AndroidContext.setMediaProjection(mediaProjection);
    }

    /**
     * <p>
     * Creates new <code>PCast</code> interface instance to access Phenix real-time streaming platform as a
     * publisher or subscriber. The PCast instance is configured using developer defined JSON configuration string.
     *
     * @see PCast
     *
     * @param context - current Android context
     * @param jsonConfiguration - Javascript Object Notation representing configuration parameters
     * @return PCast interface
     */
    public static PCast createPCast(final Context context, final String jsonConfiguration) {
        // Same order as the default overload: the context is set first, then the configured
        // instance is created. The JSON string is passed on as given, without any check here.
        AndroidContext.setContext(context);
        return PCastFactory.createPCast(jsonConfiguration);
    }

    /**
     * <p>
     * Creates new <code>PCastAdmin</code> interface instance to access Phenix real-time streaming platform
     * as an Administrator. The PCastAdmin instance is configured using developer defined JSON configuration string.
     *
     * @see PCastAdmin
     *
     * @param context - current Android context
     * @param jsonConfiguration - Javascript Object Notation representing configuration parameters
     * @return PCastAdmin interface
     */
    public static PCastAdmin createPCastAdmin(final Context context, final String jsonConfiguration) {
        // Same order as createPCast: the context is set before the admin instance is created. The
        // configuration string is not checked here.
        AndroidContext.setContext(context);
        return PCastFactory.createPCastAdmin(jsonConfiguration);
    }

}
