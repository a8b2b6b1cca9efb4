package com.brameren.media.opengl.android;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.view.Surface;

import com.brameren.environment.Logger;

import java.nio.ByteBuffer;

/**
 * Allows rescaling image surfaces
 */
public final class SurfaceScaler implements SurfaceTexture.OnFrameAvailableListener {

    public static final String TAG = SurfaceScaler.class.getSimpleName();

    public static final String VERTEX_SHADER_SOURCE = "attribute vec4 vertexPosition;\n"
        + "attribute vec2 vertexTextureCoordinates;\n"
        + "varying vec2 textureCoordinates;\n"
        + "void main()\n"
        + "{\n"
        + "    gl_Position = vertexPosition;\n"
        + "    textureCoordinates = vertexTextureCoordinates;\n"
        + "}\n";

    /**
     * A SurfaceTexture's image can only be sampled through the external OES sampler, hence the
     * extension.
     */
    public static final String FRAGMENT_SHADER_SOURCE = "#extension GL_OES_EGL_image_external : require\n"
        + "precision mediump float;\n"
        + "uniform samplerExternalOES texture;\n"
        + "varying vec2 textureCoordinates;\n"
        + "void main()\n"
        + "{\n"
        + "    gl_FragColor = texture2D(texture, textureCoordinates);\n"
        + "}\n";

    public final int width_;
    public final int height_;
    public final int targetWidth_;
    public final int targetHeight_;

    /**
     * Four x,y,z vertices in triangle-strip order: top-left, top-right, bottom-left, bottom-right.
     * Together they cover all of clip space, and the 12 floats take 48 bytes.
     */
    public final float[] VERTICES = {-1.0f, 1.0f, -0.0f, 1.0f, 1.0f, -0.0f, -1.0f, -1.0f, -0.0f, 1.0f, -1.0f, -0.0f};
    /**
     * Pair i belongs to vertex i. The top vertices get t=0 and the bottom vertices get t=1.
     */
    public final float[] TEXTURE_COORDINATES = {0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 1.0f, 1.0f};
    public final ByteBuffer triStripVerticesBuffer_;
    public final ByteBuffer textureCoordinatesBuffer_;

    public SurfaceRenderingContext renderingContext_;
    public ShaderProgram shaderProgram_;

    public Surface sourceSurface_;
    public SurfaceTexture sourceSurfaceTexture_;

    public int sourceTextureGlName_;

    public SurfaceScaler(Surface targetSurface, int width, int height, int targetWidth, int targetHeight, int nativeVisualId) {
        width_ = width;
        height_ = height;
        targetWidth_ = targetWidth;
        targetHeight_ = targetHeight;
        // These are plain client memory, so they can be built before any context exists.
        triStripVerticesBuffer_ = GlUtilities.floatArrayToByteBuffer(VERTICES);
        textureCoordinatesBuffer_ = GlUtilities.floatArrayToByteBuffer(TEXTURE_COORDINATES);

        renderingContext_ = new SurfaceRenderingContext(targetSurface, nativeVisualId);
        // The context must be current before compiling shaders and generating the texture.
        renderingContext_.activate();

        shaderProgram_ = new ShaderProgramBuilder()
            .withShaderSourceString(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER_SOURCE)
            .withShaderSourceString(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER_SOURCE)
            .buildShaderProgram();

        createSourceSurface(width, height);

        // Unbinds the context from the constructing thread so the frame callback's thread can make
        // it current.
        renderingContext_.deactivate();
        // Registered only after setup completes, so a callback cannot run against a partly built
        // object.
        sourceSurfaceTexture_.setOnFrameAvailableListener(this);
    }

    /**
     * Creates the OpenGL source surface and a corresponding Android standard {@link Surface} object for a receiver to render the original frames to.
     *
     * @param width   Width of the source surface in pixels.
     * @param height  Height of the source surface in pixels.
     */
    private void createSourceSurface(int width, int height) {
        // Generate an OpenGL texture to hold the source frames
        int[] glTextures = {0};
        GLES20.glGenTextures(1, glTextures, 0);
        GlUtilities.glCheck("glGenTextures(1, glTextures, 0)");
        // updateTexImage later latches frames into this texture name, so the same context must be
        // current when it runs.
        sourceTextureGlName_ = glTextures[0];

        // Create a SurfaceTexture around the generated texture, and a Surface around that,
        // that we give to the receiver to render the source frames to
        sourceSurfaceTexture_ = new SurfaceTexture(sourceTextureGlName_);
        // Sets the buffer size producers get by default, in source pixels.
        sourceSurfaceTexture_.setDefaultBufferSize(width, height);
        sourceSurface_ = new Surface(sourceSurfaceTexture_);
    }

    /**
     * Get the plain Android {@link Surface} that client can use as a destination for OpenGL-rendered content.
     *
     * @return Surface that client can use as a destination for OpenGL-rendered content.
     */
    public final Surface getSurface() {
        return sourceSurface_;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Catches every exception so none escapes into the thread delivering frame callbacks.
        try {
            if (renderingContext_ == null) {
                Logger.error(TAG, "SurfaceScaler.onFrameAvailable: Rendering context is not initialized");
                return;
            }

            renderingContext_.activate();

            // Needs a current context, so it must come after activate().
            surfaceTexture.updateTexImage();

            // Activate the shader program and bind parameters
            GLES20.glViewport(0, 0, targetWidth_, targetHeight_);
            GlUtilities.glCheck("glViewport(0, 0, targetWidth_, targetHeight_)");

            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            GlUtilities.glCheck("glClearColor(0.0f, 0.0f, 0.0f, 1.0f)");
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
            GlUtilities.glCheck("glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT)");

            // Activated before the setters, so their save-and-restore returns to this program.
            shaderProgram_.activate();

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GlUtilities.glCheck("glActiveTexture(GLES20.GL_TEXTURE0)");
            // Texture unit 0 must match the value 0 given to the "texture" uniform below.
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, sourceTextureGlName_);
            GlUtilities.glCheck("glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, sourceTextureGlName_)");

            shaderProgram_.setVertexAttribute("vertexPosition", triStripVerticesBuffer_, 3, GLES20.GL_FLOAT);
            shaderProgram_.setVertexAttribute("vertexTextureCoordinates", textureCoordinatesBuffer_, 2, GLES20.GL_FLOAT);
            shaderProgram_.setUniform("texture", 0);

            // Render to the target surface
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GlUtilities.glCheck("glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)");

            // Post-render housekeeping
            renderingContext_.swapBuffers();
            GLES20.glUseProgram(0);
            GlUtilities.glCheck("glUseProgram(0)");

            // If an earlier step throws, this is skipped and the context stays current on this
            // thread.
            renderingContext_.deactivate();
        } catch (Exception e) {
            Logger.error(TAG, "Caught Exception in onFrameAvailable().", e);
        }
    }

    /**
     * Release underlying android {@link Surface} and OpenGL objects to free up memory
     */
    public void release() {
        // The listener is cleared before the texture is released so no callback runs during
        // teardown. Nulling each field makes repeated calls harmless.
        if (sourceSurfaceTexture_ != null) {
            sourceSurface_.release();
            sourceSurface_ = null;
            sourceSurfaceTexture_.setOnFrameAvailableListener(null);
            sourceSurfaceTexture_.release();
            sourceSurfaceTexture_ = null;
        }

        if (shaderProgram_ != null) {
            shaderProgram_.release();
            shaderProgram_ = null;
        }

        if (renderingContext_ != null) {
            renderingContext_.release();
            renderingContext_ = null;
        }
    }
}
