/*
 * Stores the surface view given to the constructor together with a uniform scale, a separate Y
 * scale and three rotation angles. Both scales start at 1 and the rotations at 0, so an untouched
 * transform leaves size and orientation unchanged. The fields are public, so the getters and
 * setters are not the only way to change them, and neither path checks the values. applyMatrix
 * receives a MatrixStack but has an empty body.
 */
package app.render;

import com.evmedor.load3dmodel.plane.PlaneGlSurfaceView;

/**
 * plane 变换矩阵操作
 */
public class PlaneTransform {

    private final static String TAG = "GLGroup";
    private PlaneGlSurfaceView view = null;
    public float scale = 1f;
    public float scaleY = 1f;
    public float rotationX = 0f;
    public float rotationY = 0f;
    public float rotationZ = 0f;

    public  PlaneTransform(PlaneGlSurfaceView view) {
        super();
        this.view = view;
    }

    public void applyMatrix(MatrixStack matrixStack) {
    }

    public PlaneGlSurfaceView getView() {
        return view;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getRotationX() {
        return rotationX;
    }

    public float getRotationY() {
        return rotationY;
    }

    public float getRotationZ() {
        return rotationZ;
    }

    public float getScale() {
        return scale;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public void setRotationX(float rotationX) {
        this.rotationX = rotationX;
    }

    public void setRotationY(float rotationY) {
        this.rotationY = rotationY;
    }

    public void setRotationZ(float rotationZ) {
        this.rotationZ = rotationZ;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }
}
