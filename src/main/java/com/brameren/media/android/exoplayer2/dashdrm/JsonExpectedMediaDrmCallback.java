/*
 * Wraps another MediaDrmCallback, passing provisioning through unchanged and unwrapping key
 * responses that arrive as JSON carrying the license Base64-encoded in a "license" field.
 */
package com.brameren.media.android.exoplayer2.dashdrm;

import android.util.Base64;

import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.brameren.system.Utilities;

import java.util.UUID;

import org.json.JSONObject;

public final class JsonExpectedMediaDrmCallback implements MediaDrmCallback {

    public static final String JSON_LICENSE_FIELD_NAME = "license";
    public final MediaDrmCallback wrapped;

    public JsonExpectedMediaDrmCallback(MediaDrmCallback wrapped) {
        this.wrapped = Utilities.requireNonNull(wrapped);
    }

    @Override
    public byte[] executeProvisionRequest(UUID uuid, ExoMediaDrm.ProvisionRequest request) throws Exception {
        return wrapped.executeProvisionRequest(uuid, request);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, ExoMediaDrm.KeyRequest request) throws Exception {
        byte[] wrappedResponse = wrapped.executeKeyRequest(uuid, request);
        // new String uses the platform default charset. If the field is missing, getString throws
        // a JSONException that propagates to the DRM session.
        JSONObject jsonResponse = new JSONObject(new String(wrappedResponse));
        return Base64.decode(jsonResponse.getString(JSON_LICENSE_FIELD_NAME), Base64.DEFAULT);
    }
}
