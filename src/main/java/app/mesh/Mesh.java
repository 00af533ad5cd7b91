/*
 * Holds one mesh as direct float buffers of positions, normals and colors, three floats per
 * vertex. The constructor hands its arrays to load, which fills all three buffers.
 */
package app.mesh;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Mesh {
    public FloatBuffer vertexBuffer;
    public FloatBuffer normalBuffer;
    public FloatBuffer colorBuffer;

    public int vertexCount = 0;

    public Mesh(float[] vertices, float[] normals, float[] colors) {
        load(vertices, normals, colors);
    }

    public void load(float[] vertices, float[] normals, float[] colors) {
        // There are three floats per vertex, so 9 position floats give a vertexCount of 3.
        this.vertexCount = vertices.length / 3;
        ByteBuffer bb = ByteBuffer.allocateDirect(vertices.length * 4);
        bb.order(ByteOrder.nativeOrder());
        this.vertexBuffer = bb.asFloatBuffer();
        this.vertexBuffer.put(vertices);
        // Rewinds to the start so that readers see the floats just written, not the empty
        // remainder after them.
        this.vertexBuffer.position(0);

        bb = ByteBuffer.allocateDirect(normals.length * 4);
        bb.order(ByteOrder.nativeOrder());
        this.normalBuffer = bb.asFloatBuffer();
        this.normalBuffer.put(normals);
        this.normalBuffer.position(0);

        initColors(vertices);
    }

    public void initColors(float[] vertices) {
        float[] colors = new float[vertices.length * 3];

        // The bound is a multiple of three, so the three writes per pass never overrun the array;
        // every triple is red (1, 0, 0).
        for (int i = 0; i < vertices.length * 3; ) {
            colors[i++] = 1.0f;
            colors[i++] = 0.0f;
            colors[i++] = 0.0f;
        }

        colorBuffer = MeshLoader.toFloatBuffer(colors);
    }
}
