/*
 * Keeps the projection, view and model matrices for android.opengl.Matrix, plus a stack for saving
 * and restoring the model matrix, and combines them in getMvpMatrix. modelMatrix starts null, so
 * resetModel must run before translate, rotate, scale, pushMatrix or getMvpMatrix. Light and eye
 * positions are copied into direct, native-order FloatBuffers so they can be passed to GL calls.
 */
package app.render;

import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Stack;

public class MatrixStack {
    private float[] projectionMatrix = new float[16]; // 投影矩阵
    private float[] viewMatrix = new float[16]; // 视图矩阵
    private float[] modelMatrix; // 模型矩阵
    public float[] position = new float[] { 0, 0, 0 }; // 光源位置
    public FloatBuffer positionBuffer; // 光源位置
    public FloatBuffer eyeBuffer; // 观察位置
    public Stack<float[]> stack = new Stack<float[]>();

    // 获取总的变换矩阵
    public float[] getMvpMatrix() {
        float[] res = new float[16];
        // 矩阵相乘 4*4 按列存储
        Matrix.multiplyMM(res, 0, viewMatrix, 0, modelMatrix, 0);
        // Computes projection × (view × model), so vertices are moved by the model first, then the
        // view, then the projection. res is cloned because multiplyMM's result must not overlap
        // its inputs.
        Matrix.multiplyMM(res, 0, projectionMatrix, 0, res.clone(), 0);
        return res;
    }

    public float[] getModelMatrix() {
        return modelMatrix;
    }

    // 回退压栈的矩阵
    public void popMatrix() {
        // Restores the matrix saved by the matching pushMatrix; Stack.pop throws
        // EmptyStackException if nothing was pushed.
        modelMatrix = stack.pop();
    }

    // 压栈
    public void pushMatrix() {
        // Pushing a copy keeps the saved state intact, because translate, rotate and scale change
        // modelMatrix in place.
        stack.push(modelMatrix.clone());
        // 讲栈顶数据复制到 保存到stack 中
    }

    // 控制位移变换，沿着xyz轴移动参数大小
    public void translate(float x, float y, float z) {
        Matrix.translateM(modelMatrix, 0, x, y, z);
    }

    // 控制旋转变换
    public void rotate(float xyz, float x, float y, float z) {
        Matrix.rotateM(modelMatrix, 0, xyz, x, y, z);
    }

    // 视图变换方法
    // eyeX eyeY eyeZ 相机观察者的位置 (x,y,z)
    // lookX lookY lookZ 观测目标的位置 (x,y,z)
    // upX upY upZ 相机的方向 (x,y,z)
    public void setLookAt(float eyeX, float eyeY, float eyeZ, float lookX, float lookY, float lookZ, float upX, float upY, float upZ) {
        Matrix.setLookAtM(viewMatrix, 0, eyeX, eyeY, eyeZ, lookX, lookY, lookZ, upX, upY, upZ);
        // 相机的位置
        float[] eye = new float[] { eyeX, eyeY, eyeZ };
        // 3 floats × 4 bytes. A new buffer is built on each call, and its position is reset to 0
        // so readers start at x.
        ByteBuffer etc1 = ByteBuffer.allocateDirect(3 * 4);
        etc1.order(ByteOrder.nativeOrder());
        eyeBuffer = etc1.asFloatBuffer();
        eyeBuffer.put(eye);
        eyeBuffer.position(0);
    }

    /**
     * 缩放
     *
     * @param x
     * @param y
     * @param z
     */
    public void scale(float x, float y, float z) {
        // 对指定的模型进行缩放处理
        Matrix.scaleM(modelMatrix, 0, x, y, z);
    }

    // 初始化变换矩阵
    public void resetModel() {
        // A rotation of 0 degrees about the x axis yields the identity. A new array is made, so
        // references taken earlier through getModelMatrix keep their old values, and the stack is
        // not cleared.
        modelMatrix = new float[16];
        // 初始化单位矩阵
        Matrix.setRotateM(modelMatrix, 0, 0, 1, 0, 0);
    }

    // 设置光源位置
    public void setPosition(float x, float y, float z) {
        position[0] = x;
        position[1] = y;
        position[2] = z;

        ByteBuffer tbb = ByteBuffer.allocateDirect(position.length * 4);
        tbb.order(ByteOrder.nativeOrder());
        positionBuffer = tbb.asFloatBuffer();
        positionBuffer.put(position);
        positionBuffer.position(0);
    }

    // 设置透视投影设置
    public void setFrustum(float left, float right, float bottom, float top, float near, float far) {
        // setFrustum and setOrtho write the same projectionMatrix, so whichever runs last decides
        // the projection.
        Matrix.frustumM(projectionMatrix, 0, left, right, bottom, top, near, far);
    }

    // 设置正交投影设置
    public void setOrtho(float left, float right, float bottom, float top, float near, float far) {
        Matrix.orthoM(projectionMatrix, 0, left, right, bottom, top, near, far);
    }
}
