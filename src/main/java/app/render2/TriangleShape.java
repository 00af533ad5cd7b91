/*
 * Draws one fixed triangle with GL_TRIANGLES. setup uploads the three static corners to a direct
 * buffer and links a program, and draw binds positions, colour and the matrix before drawing. Its
 * vertex shader takes the matrix as uMVPMatrix, a different uniform name from the other shapes, so
 * draw looks up that name.
 */
package app.render2;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class TriangleShape extends Shape {

    public static float vertexCoords[] = {0.0f,0.5f,0.0f, //top
        -0.5f,-0.5f,0.0f, //bottom left
        0.5f,-0.5f,0.0f}; //bottom right

    private final String vertexShaderCode =
            "uniform mat4 uMVPMatrix;" +
            "attribute vec4 vPosition;" +
                    "void main() {" +
                    // the matrix must be included as a modifier of gl_Position
                    "  gl_Position = uMVPMatrix * vPosition;" +
                    "}";
    private final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform vec4 vColor;" +
                    "void main() {" +
                    "  gl_FragColor = vColor;" +
                    "}";;

    /**
     * 9 coordinates / 3 = 3 vertices, the count passed to glDrawArrays.
     */
    private final int vertexCount = vertexCoords.length / COORDS_PER_VERTEX;
    private final int vertexStride = COORDS_PER_VERTEX * 4; // 4 bytes per float

    /**
     * Colour output is clamped to [0, 1] for a normalized colour buffer, so 255 acts as 1.0 and
     * the result is pure green.
     */
    public float color[] = {
            0,255,0,1
    };

    private int mvpMatrixHandle;

    @Override
    public void setup() {
        // initialize vertex byte buffer for shape coordinates
        ByteBuffer bb = ByteBuffer.allocateDirect(vertexCoords.length * 4);
        // Native byte order because GL reads the buffer memory as is; the 9 floats take 36 bytes.
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        vertexBuffer.put(vertexCoords);
        ((Buffer) vertexBuffer).position(0);

        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER,vertexShaderCode);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
    }

    @Override
    public void draw(float[] mvpMatrix){
        GLES20.glUseProgram(program);
        positionHandle=GLES20.glGetAttribLocation(program,"vPosition");
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(positionHandle,COORDS_PER_VERTEX, GLES20.GL_FLOAT,false,vertexStride,vertexBuffer);
        colorHandle = GLES20.glGetUniformLocation(program, "vColor");
        GLES20.glUniform4fv(colorHandle, 1, color, 0);

        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        // Uniforms go to the program made current by glUseProgram above, so that call must come
        // first.
        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix,0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
        GLES20.glDisableVertexAttribArray(positionHandle);
    }
}
