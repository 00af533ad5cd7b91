/*
 * Base for drawable shapes: it holds the vertex and index buffers and the GL handles that
 * subclasses fill in setup and use in draw, plus a shared shader compile helper.
 */
package app.render2;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public abstract class Shape {

    public FloatBuffer vertexBuffer;
    public ShortBuffer indexBuffer;
    /**
     * x, y and z for each vertex.
     */
    public static final int COORDS_PER_VERTEX = 3;

    public int program;
    public int positionHandle;
    public int colorHandle;

    public abstract void setup();
    public abstract void draw(float[] mvpMatrix);

    public static int compileShader(int type, String shaderCode){
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
