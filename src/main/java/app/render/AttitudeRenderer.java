/*
 * Renders one mesh as a lit orange model whose orientation follows roll, pitch and yaw values set
 * from outside. The constructor picks the mesh, and onSurfaceCreated builds the shader program and
 * copies the vertices and normals into float buffers. onSurfaceChanged sets the projection and a
 * camera at the origin looking down -z. Each onDrawFrame rebuilds the model matrix from the params
 * offset, the screen rotation and the stored angles, then draws triangles, or per-triangle
 * outlines when the grid is on. The setters only store values, which the next frame picks up.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.mesh.MeshLoader;

/**
 * Draws the vehicle model (a mesh loaded from an .obj asset) turned by the vehicle's attitude.
 */
public class AttitudeRenderer extends AppModule {

    /**
     * Light comes from a fixed direction: a normal pointing along -z gets 0.35 + 0.65×1 = 1.0, and
     * one at right angles to it gets only the 0.35 floor.
     */
    private static final String VERTEX_SHADER =
            "uniform mat4 uMvp;uniform mat4 uModel;attribute vec4 aPos;attribute vec3 aNormal;varying float vLight;"
                    + "void main(){gl_Position=uMvp*aPos;vec3 n=normalize(mat3(uModel)*aNormal);"
                    + "vLight=0.35+0.65*max(dot(n,vec3(0.0,0.0,-1.0)),0.0);}";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;varying float vLight;uniform vec4 uColor;"
                    + "void main(){gl_FragColor=vec4(uColor.rgb*vLight,uColor.a);}";

    private final GLSurfaceView view;
    private final AttitudeParams params;
    private final MatrixStack matrixStack = new MatrixStack();
    private MeshData mesh;
    private FloatBuffer vertexBuffer;
    private FloatBuffer normalBuffer;
    private int program;
    private float pitch, roll, yaw;
    private float rotation;
    private boolean gridEnabled;

    public AttitudeRenderer(GLSurfaceView view, String modelName, AttitudeParams params, ArrayList<MeshData> meshList) {
        this.view = view;
        this.params = params;
        if (meshList != null) {
            for (MeshData data : meshList) {
                // The first mesh is taken as a fallback, and any later one whose name matches
                // replaces it, so the last match wins. A null or empty list leaves mesh null, and
                // nothing is drawn.
                if (mesh == null || modelName.equals(data.name)) {
                    mesh = data;
                }
            }
        }
    }

    public void setAttitude(float roll, float pitch, float yaw) {
        this.pitch = pitch;
        this.roll = roll;
        this.yaw = yaw;
    }

    /** The screen's rotation, in degrees, that the model is turned back by. */
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    /** With the grid on, the model is drawn as a wireframe over the video. */
    public void setGridEnabled(boolean enabled) {
        this.gridEnabled = enabled;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, app.render2.Shape.compileShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, app.render2.Shape.compileShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        if (mesh != null && mesh.vertices != null) {
            vertexBuffer = MeshLoader.toFloatBuffer(mesh.vertices);
            // Without normals, a zero array of the same length stands in, so the aNormal attribute
            // reads as many values as aPos.
            normalBuffer = MeshLoader.toFloatBuffer(mesh.normals != null ? mesh.normals : new float[mesh.vertices.length]);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // A zero height would divide by zero, so the aspect falls back to 1; for example 1920×1080
        // gives ±1.78 horizontally.
        float ratio = height == 0 ? 1f : (float) width / height;
        matrixStack.setFrustum(-ratio, ratio, -1f, 1f, RenderConstants.MIN_DISTANCE / 5f, RenderConstants.MAX_DISTANCE);
        matrixStack.setLookAt(0f, 0f, 0f, 0f, 0f, -1f, 0f, 1f, 0f);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        if (vertexBuffer == null) {
            return;
        }
        matrixStack.resetModel();
        // The depth is -|offsetZ| whatever the sign of offsetZ, for example z = -26 by default.
        // The sign only decides, below, whether yaw gets 180 degrees added to show the model's
        // other side.
        matrixStack.translate(params.offsetX, params.offsetY, -Math.abs(params.offsetZ));
        matrixStack.rotate(rotation, 0f, 0f, 1f);
        matrixStack.rotate(params.offsetZ < 0 ? yaw + 180f : yaw, 0f, 1f, 0f);
        // Rotations do not commute, so swapping the yaw, pitch and roll calls changes the pose.
        matrixStack.rotate(pitch, 1f, 0f, 0f);
        matrixStack.rotate(roll, 0f, 0f, 1f);
        float scale = mesh.info != null ? mesh.info.scale : 1f;
        matrixStack.scale(scale, scale, scale);

        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, matrixStack.getMvpMatrix(), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uModel"), 1, false, matrixStack.getModelMatrix(), 0);
        GLES20.glUniform4f(GLES20.glGetUniformLocation(program, "uColor"), 1f, 0.6f, 0.1f, 1f);
        int pos = GLES20.glGetAttribLocation(program, "aPos");
        int normal = GLES20.glGetAttribLocation(program, "aNormal");
        GLES20.glEnableVertexAttribArray(pos);
        // A stride of 12 bytes is three tightly packed floats per vertex.
        GLES20.glVertexAttribPointer(pos, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer);
        GLES20.glEnableVertexAttribArray(normal);
        GLES20.glVertexAttribPointer(normal, 3, GLES20.GL_FLOAT, false, 12, normalBuffer);
        int count = mesh.vertices.length / 3;
        if (gridEnabled) {
            // Each group of three vertices is outlined and a trailing group of fewer is skipped;
            // for example 10 vertices draw the groups at 0, 3 and 6.
            for (int i = 0; i + 3 <= count; i += 3) {
                GLES20.glDrawArrays(GLES20.GL_LINE_LOOP, i, 3);
            }
        } else {
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, count);
        }
        GLES20.glDisableVertexAttribArray(pos);
        GLES20.glDisableVertexAttribArray(normal);
    }
}
