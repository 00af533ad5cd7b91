/*
 * Pairs a platform Surface with a width and height, which are set once in the constructor and
 * afterwards only read back through getters.
 */
package app.render3;

import android.view.Surface;

/**
 * 渲染接收对象 Surface 对象
 */
public class SurfaceTarget {
    private Surface surface;
    private int width,height;

    public SurfaceTarget(Surface surface, int width, int height) {
        this.surface = surface;
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }

    public Surface getSurface() {
        return surface;
    }

    public int getWidth() {
        return width;
    }

}
