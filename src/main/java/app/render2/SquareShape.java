/*
 * Draws a fixed square as two indexed triangles. setup copies the static corner coordinates and
 * the index list into direct, native-order buffers and links a shader program. draw binds the
 * matrix, positions and colour, then draws six indices. setup must run on the GL thread before
 * draw, which uses the program and buffers it creates.
 */
package app.render2;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SquareShape extends Shape {

    public static float vertexCoords[] = {
            -0.5f,  0.5f, 0.0f,   // top left
            -0.5f, -0.5f, 0.0f,   // bottom left
            0.5f, -0.5f, 0.0f,   // bottom right
            0.5f,  0.5f, 0.0f}; // top right
    private final String vertexShaderCode =
            "attribute vec4 vPosition;" +
                "uniform mat4 vMatrix;" +
                    "void main() {" +
                    // the matrix must be included as a modifier of gl_Position
                    "  gl_Position = vMatrix*vPosition;" +
                    "}";

    private final String fragmentShaderCode =
            "precision mediump float;" +
                    "uniform vec4 vColor;" +
                    "void main() {" +
                    "  gl_FragColor = vColor;" +
                    "}";;
    /**
     * 12 coordinates / 3 = 4 corners.
     */
    private final int vertexCount = vertexCoords.length / COORDS_PER_VERTEX;
    /**
     * 12 bytes from the start of one vertex to the next.
     */
    private final int vertexStride = COORDS_PER_VERTEX * 4; // 4 bytes per float

    /**
     * The order of vertex rendering.
     */
    public static short drawOrder[] = {
            0,1,2, //one triangle
            0,2,3}; //another

    /**
     * RGBA, each component from 0 to 1.
     */
    public float color[] = {
            1.0f, 0.6f, 0.3f, 1.0f
    };

    @Override
    public void setup() {
        // initialize vertex byte buffer for shape coordinates
        ByteBuffer bb = ByteBuffer.allocateDirect(vertexCoords.length * 4);
        // The 12 floats take 48 bytes, in native order because GL reads this memory as is.
        bb.order(ByteOrder.nativeOrder());
        vertexBuffer = bb.asFloatBuffer();
        // put moves the position to the end, so it is rewound before GL reads the buffer.
        vertexBuffer.put(vertexCoords);
        ((Buffer) vertexBuffer).position(0);
        // initialize byte buffer for the draw list
        ByteBuffer dlb = ByteBuffer.allocateDirect(drawOrder.length * 2);
        // Six indices at 2 bytes each take 12 bytes.
        dlb.order(ByteOrder.nativeOrder());
        indexBuffer = dlb.asShortBuffer();
        indexBuffer.put(drawOrder);
        ((Buffer) indexBuffer).position(0);
        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER,vertexShaderCode);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
    }

    private int matrixHandle;

    @Override
    public void draw(float[] mvpMatrix){
        GLES20.glUseProgram(program);

        matrixHandle = GLES20.glGetUniformLocation(program, "vMatrix");
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mvpMatrix, 0);
        positionHandle=GLES20.glGetAttribLocation(program,"vPosition");
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Reads 3 floats per vertex with a 12-byte stride, starting from the buffer position that
        // setup left at 0.
        GLES20.glVertexAttribPointer(positionHandle,COORDS_PER_VERTEX, GLES20.GL_FLOAT,false,vertexStride,vertexBuffer);

        colorHandle = GLES20.glGetUniformLocation(program, "vColor");
        GLES20.glUniform4fv(colorHandle, 1, color, 0);

        // The six indices draw triangles (0,1,2) and (0,2,3), which share the 0–2 diagonal, so
        // four vertices cover the square; GL_UNSIGNED_SHORT matches the short buffer.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);

        GLES20.glDisableVertexAttribArray(positionHandle);
    }
}
