/*
 * Sets up EGL rendering onto an Android Surface: the constructor gets and initializes the default
 * display, picks a config that supports GL ES 2.0 and matches exact RGBA and native visual
 * constraints, creates a GL ES 2 context and wraps the Surface in an EGL window surface. Callers
 * bracket drawing with activate() and deactivate(), present frames with swapBuffers(), and call
 * release() once to destroy the surface and context and terminate the display. Config selection is
 * split between EGL's own filtering and an exact per-attribute check done here, with log dumps of
 * configs for diagnosis.
 */
package com.brameren.media.opengl.android;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.view.Surface;

import com.brameren.environment.Logger;
import com.brameren.system.PhenixAssert;
import com.brameren.system.PhenixRuntimeException;

import java.util.Locale;

/**
 * Context holder that is used for rendering to an Android Surface object
 */
public final class SurfaceRenderingContext {
    public static final String TAG = "SurfaceRenderingContext";

    /**
     * Set once, as the last step of the constructor; activate() uses it as both the draw and read
     * surface, and swapBuffers() presents it.
     */
    public final EGLSurface targetSurfaceEgl_; // EGL surface associated with the render target
    public EGLDisplay eglDisplay_;
    public EGLContext eglContext_;

    /**
     * Steps run in a fixed order because each needs the result of the one before: display,
     * initialize, config, context, then window surface. Throws PhenixRuntimeException if the
     * display cannot be obtained, EGL fails to initialize, or no config matches.
     */
    public SurfaceRenderingContext(Surface targetSurface, int nativeVisualId) {
        eglDisplay_ = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        if (eglDisplay_ == null) {
            throw new PhenixRuntimeException("Unable to get default display");
        }

        // eglCheck only logs a failure; it does not throw.
        GlUtilities.eglCheck("eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY)");

        // eglInitialize writes the major version into index 0 and the minor version into index 1
        // of this same array.
        int[] version = {0, 0};
        if (!EGL14.eglInitialize(eglDisplay_, version, 0, version, 1)) {
            throw new PhenixRuntimeException("Unable to initialize EGL");
        }

        GlUtilities.eglCheck("eglInitialize(eglDisplay_, version, 0, version, 1)");

        // Each pair must match the config's value exactly, not as a minimum; for example, a config
        // with 8 bits per channel but a different native visual ID is rejected.
        EglConfigConstraint[] configConstraints = new EglConfigConstraint[] {
            new EglConfigConstraint(EGL14.EGL_RED_SIZE, 8),
            new EglConfigConstraint(EGL14.EGL_GREEN_SIZE, 8),
            new EglConfigConstraint(EGL14.EGL_BLUE_SIZE, 8),
            new EglConfigConstraint(EGL14.EGL_ALPHA_SIZE, 8),
            new EglConfigConstraint(EGL14.EGL_NATIVE_VISUAL_ID, nativeVisualId)
        };

        EGLConfig eglConfig = chooseConfigMatchingConstraints(eglDisplay_, configConstraints);

        // EGL context
        int[] contextAttributes = {
            EGL14.EGL_CONTEXT_CLIENT_VERSION, 2,
            EGL14.EGL_NONE
        };
        // EGL_NO_CONTEXT means the new context shares no objects with another context; the
        // attribute list requests client version 2 and ends with the EGL_NONE terminator.
        eglContext_ = EGL14.eglCreateContext(eglDisplay_, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttributes, 0);

        GlUtilities.eglCheck("eglCreateContext(eglDisplay_, eglConfig, EGL14.EGL_NO_CONTEXT, contextAttributes, 0)");

        int[] queryResult = {0};
        // Reads back the client version the created context actually reports, so the log shows the
        // real value rather than the requested one.
        EGL14.eglQueryContext(eglDisplay_, eglContext_, EGL14.EGL_CONTEXT_CLIENT_VERSION, queryResult, 0);

        GlUtilities.eglCheck("eglQueryContext(eglDisplay_, eglContext_, EGL14.EGL_CONTEXT_CLIENT_VERSION, queryResult, 0)");
        Logger.info(TAG, "Initialized EGL context, client version " + queryResult[0]);

        // An empty attribute list, holding only the required EGL_NONE terminator.
        int[] surfaceAttributes = {EGL14.EGL_NONE};

        // Create EGL surface from render target
        targetSurfaceEgl_ = EGL14.eglCreateWindowSurface(eglDisplay_, eglConfig, targetSurface, surfaceAttributes, 0);

        GlUtilities.eglCheck("eglCreateWindowSurface(eglDisplay_, eglConfig, targetSurface, surfaceAttributes, 0)");
    }

    /**
     * Runs in two stages: EGL first returns configs with GL ES 2.0 support, then each is checked
     * against every constraint in turn, and the first match in EGL's returned order is selected.
     * At most 256 configs are considered.
     */
    private EGLConfig chooseConfigMatchingConstraints(EGLDisplay display, EglConfigConstraint[] constraints) {
        // Select only configurations with GL ES 2.0 support
        int[] configAttributes = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_NONE};

        int[] numConfigs = {0};
        // eglChooseConfig fills at most configs.length entries and writes the number it returned
        // into numConfigs[0], which bounds the loop below.
        final EGLConfig[] configs = new EGLConfig[256];

        // Find configs that match the attributes
        PhenixAssert.phenixAssert(
                EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, configs.length, numConfigs, 0),
                "eglChooseConfig() failed to get configs");

        // Loop the returned configs and pick the first that matches all constraints
        for (int i = 0; i < numConfigs[0]; i++) {
            EGLConfig config = configs[i];
            if (isConfigMatchingConstraints(display, config, constraints)) {
                Logger.info(TAG, "Selected EGL config:");
                dumpConfig(display, config);
                return config;
            }
        }

        // No configuration matched the provided constraints, failing
        dumpAllEglConfigs(display);
        // The full config list has just been logged, so the failure can be diagnosed from the
        // logs.
        throw new PhenixRuntimeException("Failed to find suitable EGL config");
    }

    /**
     * Diagnostic only: called just before config selection fails, listing every config the display
     * offers, each separated by a dashed line.
     */
    private void dumpAllEglConfigs(EGLDisplay eglDisplay) {
        Logger.info(TAG, "Available EGL configs:");
        EGLConfig[] eglConfigs = new EGLConfig[256];
        int[] numEglConfigs = new int[1];
        EGL14.eglGetConfigs(eglDisplay, eglConfigs, 0, eglConfigs.length, numEglConfigs, 0);
        for (int i = 0; i < numEglConfigs[0]; i++) {
            Logger.info(TAG, "----------------------------------");
            dumpConfig(eglDisplay, eglConfigs[i]);
        }
        Logger.info(TAG, "----------------------------------");
    }

    private void dumpConfig(EGLDisplay eglDisplay, EGLConfig eglConfig) {
        // Parallel to dumpAttributeLabels: entry i here is printed with label i, so an attribute
        // added or removed here needs the matching label change at the same position.
        final int dumpAttributes[] =
                {
                        EGL14.EGL_ALPHA_SIZE,
                        EGL14.EGL_ALPHA_MASK_SIZE,
                        EGL14.EGL_BIND_TO_TEXTURE_RGB,
                        EGL14.EGL_BIND_TO_TEXTURE_RGBA,
                        EGL14.EGL_BLUE_SIZE,
                        EGL14.EGL_BUFFER_SIZE,
                        EGL14.EGL_COLOR_BUFFER_TYPE,
                        EGL14.EGL_CONFIG_CAVEAT,
                        EGL14.EGL_CONFIG_ID,
                        EGL14.EGL_CONFORMANT,
                        EGL14.EGL_DEPTH_SIZE,
                        EGL14.EGL_GREEN_SIZE,
                        EGL14.EGL_LEVEL,
                        EGL14.EGL_LUMINANCE_SIZE,
                        EGL14.EGL_MAX_PBUFFER_WIDTH,
                        EGL14.EGL_MAX_PBUFFER_HEIGHT,
                        EGL14.EGL_MAX_PBUFFER_PIXELS,
                        EGL14.EGL_MAX_SWAP_INTERVAL,
                        EGL14.EGL_MIN_SWAP_INTERVAL,
                        EGL14.EGL_NATIVE_RENDERABLE,
                        EGL14.EGL_NATIVE_VISUAL_ID,
                        EGL14.EGL_NATIVE_VISUAL_TYPE,
                        EGL14.EGL_RED_SIZE,
                        EGL14.EGL_RENDERABLE_TYPE,
                        EGL14.EGL_SAMPLE_BUFFERS,
                        EGL14.EGL_SAMPLES,
                        EGL14.EGL_STENCIL_SIZE,
                        EGL14.EGL_SURFACE_TYPE,
                        EGL14.EGL_TRANSPARENT_TYPE,
                        EGL14.EGL_TRANSPARENT_RED_VALUE,
                        EGL14.EGL_TRANSPARENT_GREEN_VALUE,
                        EGL14.EGL_TRANSPARENT_BLUE_VALUE,
                };

        final String dumpAttributeLabels[] =
                {
                        "EGL_ALPHA_SIZE",
                        "EGL_ALPHA_MASK_SIZE",
                        "EGL_BIND_TO_TEXTURE_RGB",
                        "EGL_BIND_TO_TEXTURE_RGBA",
                        "EGL_BLUE_SIZE",
                        "EGL_BUFFER_SIZE",
                        "EGL_COLOR_BUFFER_TYPE",
                        "EGL_CONFIG_CAVEAT",
                        "EGL_CONFIG_ID",
                        "EGL_CONFORMANT",
                        "EGL_DEPTH_SIZE",
                        "EGL_GREEN_SIZE",
                        "EGL_LEVEL",
                        "EGL_LUMINANCE_SIZE",
                        "EGL_MAX_PBUFFER_WIDTH",
                        "EGL_MAX_PBUFFER_HEIGHT",
                        "EGL_MAX_PBUFFER_PIXELS",
                        "EGL_MAX_SWAP_INTERVAL",
                        "EGL_MIN_SWAP_INTERVAL",
                        "EGL_NATIVE_RENDERABLE",
                        "EGL_NATIVE_VISUAL_ID",
                        "EGL_NATIVE_VISUAL_TYPE",
                        "EGL_RED_SIZE",
                        "EGL_RENDERABLE_TYPE",
                        "EGL_SAMPLE_BUFFERS",
                        "EGL_SAMPLES",
                        "EGL_STENCIL_SIZE",
                        "EGL_SURFACE_TYPE",
                        "EGL_TRANSPARENT_TYPE",
                        "EGL_TRANSPARENT_RED_VALUE",
                        "EGL_TRANSPARENT_GREEN_VALUE",
                        "EGL_TRANSPARENT_BLUE_VALUE",
                };


        // One buffer is reused for every attribute; a failed read prints "read failed" instead of
        // whatever value an earlier attribute left in it.
        int value[] = new int[1];
        for (int i = 0; i < dumpAttributes.length; i++) {
            final int attribute = dumpAttributes[i];
            final String label = dumpAttributeLabels[i];
            if (EGL14.eglGetConfigAttrib(eglDisplay, eglConfig,
                    attribute, value, 0)) {
                Logger.info(TAG, String.format(Locale.getDefault(), "  %s: [%d]\n", label, value[0]));
            } else {
                Logger.info(TAG, String.format(Locale.getDefault(), "  %s: [read failed]\n", label));
            }

        }
    }

    /**
     * Returns true only if every constraint's attribute reads back equal to its value; an empty
     * constraints array therefore matches any config. A failed attribute read rejects the config
     * with a warning instead of throwing, so the search moves on to the next config.
     */
    private boolean isConfigMatchingConstraints(EGLDisplay display, EGLConfig config, EglConfigConstraint[] constraints) {
        for (int i = 0; i < constraints.length; i++) {
            final int attributeId = constraints[i].attribute;
            int[] value = new int[1];
            if (!EGL14.eglGetConfigAttrib(display, config, attributeId, value, 0)) {
                Logger.warn(TAG, "getConfigAttrib for attribute [" + attributeId + "] failed");
                return false;
            }

            if (value[0] != constraints[i].value) {
                return false;
            }
        }

        return true;
    }

    /**
     * Makes the context and window surface current on the calling thread. After release() the
     * context is null, so this logs an error and returns without calling EGL.
     */
    public void activate() {
        if (eglContext_ == null) {
            Logger.error(TAG, "SurfaceRenderingContext.activate() called in uninitialized state");
            return;
        }
        EGL14.eglMakeCurrent(eglDisplay_, targetSurfaceEgl_, targetSurfaceEgl_, eglContext_);
        GlUtilities.eglCheck("eglMakeCurrent(eglDisplay_, targetSurfaceEgl_, targetSurfaceEgl_, eglContext_)");
    }

    /**
     * Unbinds any surface and context from the calling thread on this display.
     */
    public void deactivate() {
        EGL14.eglMakeCurrent(eglDisplay_,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_SURFACE,
            EGL14.EGL_NO_CONTEXT);
        GlUtilities.eglCheck("eglMakeCurrent(eglDisplay_, "
            + "EGL14.EGL_NO_SURFACE, "
            + "EGL14.EGL_NO_SURFACE, "
            + "EGL14.EGL_NO_CONTEXT)");
    }

    /**
     * Destroys the surface before the context, then terminates the display. Nulling eglContext_
     * makes any later call a no-op and makes activate() refuse to run.
     */
    public void release() {
        if (eglContext_ != null) {
            EGL14.eglDestroySurface(eglDisplay_, targetSurfaceEgl_);
            EGL14.eglDestroyContext(eglDisplay_, eglContext_);
            EGL14.eglTerminate(eglDisplay_);
            eglContext_ = null;
            eglDisplay_ = null;
        }
    }

    /**
     * Presents the frame drawn into targetSurfaceEgl_; SurfaceScaler calls it after drawing, while
     * this context is still current.
     */
    public void swapBuffers() {
        EGL14.eglSwapBuffers(eglDisplay_, targetSurfaceEgl_);
        GlUtilities.eglCheck("eglSwapBuffers(eglDisplay_, targetSurfaceEgl_)");
    }

    /**
     * A non-static inner class, so each instance is created through an enclosing
     * SurfaceRenderingContext, as the constructor does. Holds one EGL attribute ID and the exact
     * value a config must report for it.
     */
    public class EglConfigConstraint {
        public int attribute;
        public int value;

        public EglConfigConstraint(int attr, int val) {
            attribute = attr;
            value = val;
        }
    }
}
