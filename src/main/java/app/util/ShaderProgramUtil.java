package app.util;

import android.opengl.GLES20;

import app.render2.Shape;

/**
 * Builds GL programs from shader source for the sonar renderer. Needs a current GL context.
 */
public class ShaderProgramUtil {

    public static int compileShader(int type, String shaderCode) {
        return Shape.compileShader(type, shaderCode);
    }

    /**
     * Links the two shaders into a program; attributes, when given, are bound to their index first.
     */
    public static int linkProgram(int vertexShader, int fragmentShader, String[] attributes) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        if (attributes != null) {
            for (int i = 0; i < attributes.length; i++) {
                GLES20.glBindAttribLocation(program, i, attributes[i]);
            }
        }
        GLES20.glLinkProgram(program);
        return program;
    }
}
