/*
 * Draws a filled disc as a triangle fan. setup builds a centre point plus a ring of perimeter
 * points, uploads them to a direct buffer and links a shader program. draw then binds the supplied
 * matrix, the positions and the colour before issuing the fan. setup must run on the GL thread
 * before the first draw, because draw reads the vertices array and the program it creates; radius
 * and z are read only while setup builds the vertices.
 */
package app.render2;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class CircleShape extends Shape {

    private final int startIndex = 0;
    private float vertices[];
    private float radius = 0.5f;
    // 分割次数，既产生多少个顶点，数量越多，就越趋近于圆
    private int segments = 360;
    private float zValue = 0f;
    private final String vertexShaderCode =
            "attribute vec4 vPosition;" +
            "uniform mat4 vMatrix;" +
            "void main() {" +
            "  gl_Position = vMatrix*vPosition;" +
            "}";

    private final String fragmentShaderCode =
            "precision mediump float;" +
            "uniform vec4 vColor;" +
            "void main() {" +
            "  gl_FragColor = vColor;" +
            "}";

    //初始颜色
    public float color[]={0.3f,0.6f,0.9f,1.0f};

    private int matrixHandle;

    public CircleShape() {
    }

    public CircleShape(float z) {
        zValue = z;
    }

    /**
     * 创建一个圆
     * @return 返回一个顶点数组
     */
    private float[] buildVertices() {
        //计算圆的顶点坐标
        List<Float> vertexBuffer = new ArrayList<>();
        //第一个顶点为圆心
        vertexBuffer.add(0f);
        vertexBuffer.add(0f);
        vertexBuffer.add(zValue);

        // With the default 360 segments, step is 1 degree, and the loop runs for angles 0 through
        // 360: that gives 361 ring points plus the centre, 362 vertices or 1086 floats.
        float step = 360f / (float)segments;
        //循环计算，并把计算出来的坐标点加入到vertexBuffer容器中
        for (float angel = 0f; angel < 360f + step; angel = angel + step) {
            double radian = angel * Math.PI / 180.0;
            // x uses sine and y uses cosine, so angle 0 lands at (0, radius), and the 360-degree
            // point repeats it to close the fan.
            vertexBuffer.add((float) (radius * Math.sin(radian)));//顶点的X坐标
            vertexBuffer.add((float) (radius * Math.cos(radian)));//顶点的Y坐标
            vertexBuffer.add(zValue);//Z坐标
        }

        float vertices[] = new float[vertexBuffer.size()];
        for (int i = 0; i < vertices.length; i++) {
            vertices[i] = vertexBuffer.get(i);
        }
        return vertices;
    }

    @Override
    public void setup() {
        vertices=buildVertices();
        // a float is 4 bytes, therefore we multiply the number if
        // vertices with 4.
        ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length*4);
        // Native byte order is needed because GL reads the buffer memory as is; 1086 floats take
        // 4344 bytes.
        vbb.order(ByteOrder.nativeOrder());
        vertexBuffer = vbb.asFloatBuffer();
        // put leaves the position at the end; it is rewound to 0 so GL reads from the first
        // vertex.
        vertexBuffer.put(vertices);
        ((Buffer) vertexBuffer).position(0);

        int vertexShader = compileShader(GLES20.GL_VERTEX_SHADER,vertexShaderCode);
        int fragmentShader = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
    }

    @Override
    public void draw(float[] mvpMatrix) {
        GLES20.glUseProgram(program);

        matrixHandle = GLES20.glGetUniformLocation(program, "vMatrix");
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, mvpMatrix, 0);

        positionHandle=GLES20.glGetAttribLocation(program,"vPosition");
        GLES20.glEnableVertexAttribArray(positionHandle);
        // Stride 0 means tightly packed, which matches three floats per vertex.
        GLES20.glVertexAttribPointer(positionHandle,COORDS_PER_VERTEX, GLES20.GL_FLOAT,false,0,vertexBuffer);

        colorHandle = GLES20.glGetUniformLocation(program, "vColor");
        GLES20.glUniform4fv(colorHandle, 1, color, 0);

        // 362 with the default segments; the fan pivots on vertex 0, the centre.
        int vertexCount = vertices.length / COORDS_PER_VERTEX;
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN,0,vertexCount);

        GLES20.glDisableVertexAttribArray(positionHandle);
    }

    /**
     * Takes effect only at the next setup, since the vertices are built there.
     */
    public void setRadius(float radius){
        this.radius = radius;
    }
}
