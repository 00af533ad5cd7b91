/*
 * Pairs a width and a height that are set once in the constructor and cannot change afterwards,
 * since there are no setters.
 */
package com.evmedor.ifdive.data.camera.bean;

public class CameraVideoSize {
    private int mWidth;
    private int mHeight;

    public CameraVideoSize(int mWidth, int mHeight) {
        this.mWidth = mWidth;
        this.mHeight = mHeight;
    }

    public int getHeight() {
        return mHeight;
    }

    public int getWidth() {
        return mWidth;
    }
}
