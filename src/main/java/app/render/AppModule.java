/*
 * Sets up the GL state the renderers share. At surface creation it sets a transparent black clear
 * colour and turns on depth testing, and on each size change it sets a viewport over the whole
 * surface.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Base renderer: holds the model-view-projection matrices and clears the surface; subclasses draw.
 */
public class AppModule implements GLSurfaceView.Renderer {

    protected float[] mvpMatrix = new float[16];
    protected float[] projectionMatrix = new float[16];
    protected float[] viewMatrix = new float[16];

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * Draws and clears nothing, so an override must clear the buffers itself.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
