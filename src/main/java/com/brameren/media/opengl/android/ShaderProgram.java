package com.brameren.media.opengl.android;

import android.opengl.GLES20;

import com.brameren.system.PhenixAssert;

import java.nio.Buffer;
import java.util.ArrayList;

/**
 * Represents an OpenGL shader program and shader objects linked into a shader program
 */
public final class ShaderProgram {
    /**
     * A vector of shader objects linked into a shader program.
     */
    public final ArrayList<Integer> glShaders_;

    /**
     * -1 marks a released program. 0 is the null program, which activate() still accepts.
     */
    public int glProgram_; // Shader program object ID (0 is reserved by OpenGL)

    /**
     * Initializes the ShaderProgram object from a shader program ID and an array of shaders linked into a shader program.
     * @param glProgramObject the shader program object ID. Must be 0 for null shader program.
     * @param shaders An array of shader objects linked into a shader program. Must be null for null shader program;
     * for any non-null shader program value this must be non-null.
     */
    public ShaderProgram(int glProgramObject, ArrayList<Integer> shaders) {
        // Together these two checks require that the program ID is 0 exactly when the shader list
        // is null.
        PhenixAssert.phenixAssert(glProgramObject != 0 || shaders == null,
                "For null shader program, shaders list must be null");
        PhenixAssert.phenixAssert(glProgramObject == 0 || shaders != null,
                "For non-null shader program, shaders list must not be null");

        if (shaders != null) {
            for (Integer integer : shaders) {
                PhenixAssert.phenixAssert(integer != 0, "Shaders must be nonzero");
            }
        }

        this.glProgram_ = glProgramObject;
        // The list is stored by reference, so release() clearing it also empties the list the
        // caller passed in.
        this.glShaders_ = shaders;
    }

    /**
     * Returns currently active OpenGL shader program.
     *
     * @return Active shader program object ID.
     */
    private int getCurrentProgram() {
        // Initialised to 0 so the result is 0 if nothing is bound.
        int[] program = {0};
        GLES20.glGetIntegerv(GLES20.GL_CURRENT_PROGRAM, program, 0);
        return program[0];
    }

    /**
     * Sets this shader program as the active shader program in OpenGL.
     */
    public void activate() {
        // Only the released state is rejected. For a null program, glUseProgram(0) unbinds any
        // program.
        PhenixAssert.phenixAssert(glProgram_ != -1, "Attempted to activate shader program that has been released");

        GLES20.glUseProgram(glProgram_);
        GlUtilities.glCheck("GLES20.glUseProgram(glProgram_)");
    }

    /**
     * Releases all resources associated to the ShaderProgram instance, including any shaders linked into the shader program.
     */
    public void release() {
        // A second call skips the program deletion, and the shader loop then runs over an already
        // emptied list.
        if (glProgram_ != -1) {
            GLES20.glDeleteProgram(glProgram_);
            GlUtilities.glCheck("GLES20.glDeleteProgram(glProgram_)");
            glProgram_ = -1;
        }

        if (glShaders_ != null) {
            for (final Integer glShader : glShaders_) {
                // The builder detaches shaders after linking, so deleting them here frees them
                // rather than only flagging them.
                GLES20.glDeleteShader(glShader);
                GlUtilities.glCheck("GLES20.glDeleteShader(glShader)");
            }
            glShaders_.clear();
        }
    }

    /**
     * Sets the value of an integer-typed uniform on the shader program.
     *
     * @param name Name of the uniform to set.
     * @param value Value to assign to the uniform.
     */
    public void setUniform(String name, int value) {
        PhenixAssert.phenixAssert(glProgram_ != -1, "Attempted to set uniform on shader program that has been released");

        // The caller's bound program is saved and restored, so setting a uniform leaves the active
        // program unchanged.
        int previousProgram = getCurrentProgram();
        activate();

        // An unknown or inactive name yields -1, and glUniform1i on location -1 is silently
        // ignored by GL.
        int uniformLocation = GLES20.glGetUniformLocation(glProgram_, name);
        GlUtilities.glCheck("GLES20.glGetUniformLocation(glProgram_, name)");

        GLES20.glUniform1i(uniformLocation, value);
        GlUtilities.glCheck("GLES20.glUniform1i(uniformLocation, value)");

        GLES20.glUseProgram(previousProgram);
        GlUtilities.glCheck("GLES20.glUseProgram(previousProgram)");
    }

    /**
     * Sets an OpenGL vertex attribute on the ShaderProgram to the given value.
     *
     * @param name Name of the vertex attribute to set. The corresponding in variable must have been declared in the shader.
     * @param data Data of the vertex attribute. One of java.nio.[Byte|Float|Int|Short]Buffer.
     * @param componentsPerVertex Number of values per vertex of the vertex attribute.
     * @param glDataType Data type of the vertex attribute data as specified by the OpenGL specification.
     */
    public void setVertexAttribute(String name, Buffer data, int componentsPerVertex, int glDataType) {
        PhenixAssert.phenixAssert(glProgram_ != -1,
                "Attempted to set vertex attribute on shader program that has been released");

        int previousProgram = getCurrentProgram();
        activate();

        // An unknown or inactive name yields -1, which glVertexAttribPointer rejects with an error
        // that glCheck logs.
        int attrLocation = GLES20.glGetAttribLocation(glProgram_, name);
        GlUtilities.glCheck("GLES20.glGetAttribLocation(glProgram_, name)");

        // GL reads client-side data from the buffer's current position, so it is rewound first.
        // Stride 0 means tightly packed.
        data.position(0);
        GLES20.glVertexAttribPointer(attrLocation, componentsPerVertex, glDataType, false, 0, data);
        GlUtilities.glCheck("GLES20.glVertexAttribPointer(attributeLocation, componentSize, type, false, 0, value)");

        // Attribute arrays are context state, not program state, so this pointer and enable
        // persist after the previous program is restored. The buffer must stay alive until the
        // draw call.
        GLES20.glEnableVertexAttribArray(attrLocation);
        GlUtilities.glCheck("GLES20.glEnableVertexAttribArray(attributeLocation)");

        GLES20.glUseProgram(previousProgram);
        GlUtilities.glCheck("GLES20.glUseProgram(previousProgram)");
    }
}
