/*
 * Renders one Shape spinning about the z axis once every four seconds, using projection, view and
 * MVP matrices held by the superclass. onSurfaceCreated runs the shape's setup, onSurfaceChanged
 * sets the camera, and onDrawFrame rebuilds the MVP each frame.
 */
package app.render2;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.SystemClock;

import app.render.AppModule;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ShapeRenderer extends AppModule {

    private Shape shape;
    private float[] modelMatrix = new float[16];
    private float[] vpMatrix = new float[16];

    /**
     * Call this before the surface is created, because only onSurfaceCreated calls setup on the
     * shape.
     */
    public void setShape(Shape shape) {
        this.shape = shape;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        super.onDrawFrame(gl);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT |GLES20.GL_DEPTH_BUFFER_BIT);


        // time cycles from 0 to 3999 ms, so angle runs from 0 to about 359.9 degrees; at 2000 ms
        // it is 180.
        int time = (int)(SystemClock.uptimeMillis() % 4000L);
        float angle = 0.09f * time;
        Matrix.setRotateM(modelMatrix,0,angle,0,0,-1);
        // The product is projection × view × model, so the model transform applies to vertices first.
        Matrix.multiplyMM(vpMatrix,0,projectionMatrix,0,viewMatrix,0);
        Matrix.multiplyMM(mvpMatrix,0,vpMatrix,0,modelMatrix,0);
        shape.draw(mvpMatrix);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        super.onSurfaceChanged(gl, width, height);
        // A 1080x1920 surface gives a ratio of 0.5625, so the near plane at distance 3 spans x
        // ±0.5625 and y ±1.
        float ratio = (float)width / height;
        Matrix.frustumM(projectionMatrix,0,-ratio,ratio,-1f,1f,3,7);
        Matrix.setLookAtM(viewMatrix,0,0,0,-3f,0f,0f,0f,0f,1f,0f);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        if(null == shape){
            shape = new TriangleShape();
        }
        shape.setup();
    }
}
