package com.brameren.media.opengl.android;

import android.opengl.GLES20;

import com.brameren.environment.Logger;

import java.util.ArrayList;

/**
 * This builder is used to create ShaderProgram instances
 */
public final class ShaderProgramBuilder {
    public static final String TAG = "ShaderProgramBuilder";

    /**
     * Shaders accumulate across withShaderSourceString calls. This same list object is handed to
     * ShaderProgram, which clears it on release.
     */
    public final ArrayList<Integer> glShaders_ = new ArrayList<>(); // Compiled shaders to hand over to the ShaderProgram

    /**
     * Build a ShaderProgram from the shader objects supplied to the builder and the shader program configuration set on the builder object.
     *
     * @return a shader program linked from the valid shader objects provided to the builder.
     */
    public ShaderProgram buildShaderProgram() {
        int glShaderProgram = GLES20.glCreateProgram();
        GlUtilities.glCheck("GLES20.glCreateProgram()");

        // Attach shaders to a GL program object and link the program object
        for (final Integer glShader : glShaders_) {
            GLES20.glAttachShader(glShaderProgram, glShader);
            GlUtilities.glCheck("GLES20.glAttachShader(glShaderProgram, glShader)");
        }
        GLES20.glLinkProgram(glShaderProgram);
        GlUtilities.glCheck("GLES20.glLinkProgram(glShaderProgram)");

        // Check link status
        int[] linkStatus = {GLES20.GL_FALSE};
        // A link failure does not raise a GL error, so the status must be queried explicitly.
        GLES20.glGetProgramiv(glShaderProgram, GLES20.GL_LINK_STATUS, linkStatus, 0);

        if (linkStatus[0] == GLES20.GL_TRUE) {
            // The validation result is not queried; only GL errors from the call are logged.
            GLES20.glValidateProgram(glShaderProgram);
            GlUtilities.glCheck("GLES20.glValidateProgram(glShaderProgram)");

            // Detach shaders from the program and return the created shader program
            for (final Integer glShader : glShaders_) {
                // Detaching keeps the linked program usable while letting a later glDeleteShader
                // free each shader immediately.
                GLES20.glDetachShader(glShaderProgram, glShader);
                GlUtilities.glCheck("GLES20.glDetachShader(glShaderProgram, glShader)");
            }
        } else {
            // Linking failed, collect information log and destroy resources
            String log = GLES20.glGetProgramInfoLog(glShaderProgram);
            GlUtilities.glCheck("GLES20.glGetProgramInfoLog(glShaderProgram)");

            GLES20.glDeleteProgram(glShaderProgram);
            GlUtilities.glCheck("GLES20.glDeleteProgram(glShaderProgram)");
            for (final Integer glShader : glShaders_) {
                GLES20.glDeleteShader(glShader);
                GlUtilities.glCheck("GLES20.glDeleteShader(glShader)");
            }
            glShaders_.clear();
            Logger.error(TAG, "Shader program link failed: " + log);

            // The log is written before throwing, so the driver's link message is preserved.
            throw new RuntimeException("Shader program link failed");
        }

        // Hands over the builder's own list, not a copy.
        return new ShaderProgram(glShaderProgram, glShaders_);
    }

    /**
     * Compiles new OpenGL shader object from the provided source and adds it to the builder object for linking into a shader program.
     *
     * @param shaderType Type of shader to create. One of GLES20.GL_FRAGMENT_SHADER or GLES20.GL_VERTEX_SHADER.
     * @param shaderSourceString The GLSL shader source code.
     */
    public ShaderProgramBuilder withShaderSourceString(int shaderType, String shaderSourceString) {
        int glShader = GLES20.glCreateShader(shaderType);
        GlUtilities.glCheck("GLES20.glCreateShader(shaderType)");
        GLES20.glShaderSource(glShader, shaderSourceString);
        GlUtilities.glCheck("GLES20.glShaderSource(glShader, source)");
        GLES20.glCompileShader(glShader);
        GlUtilities.glCheck("GLES20.glCompileShader(glShader)");

        // Verify compile status
        int[] compileStatus = {GLES20.GL_FALSE};
        // A compile failure does not raise a GL error, so the status must be queried explicitly.
        GLES20.glGetShaderiv(glShader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

        if (compileStatus[0] == GLES20.GL_TRUE) {
            // Only shaders that compiled enter the list. A failed one is deleted and the exception
            // ends the chain.
            glShaders_.add(glShader);
        } else {
            // Compilation failed, collect information log and destroy shader object
            String log = GLES20.glGetShaderInfoLog(glShader);
            GlUtilities.glCheck("GLES20.glGetShaderInfoLog(glShader)");

            GLES20.glDeleteShader(glShader);
            GlUtilities.glCheck("GLES20.glDeleteShader(glShader)");
            Logger.error(TAG, "Shader compilation failed: " + log);

            throw new RuntimeException("Shader compilation failed");
        }

        return this;
    }
}
