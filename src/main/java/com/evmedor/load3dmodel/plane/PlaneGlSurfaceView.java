/*
 * A GLSurfaceView set up for OpenGL ES 2 with an 8-bit alpha channel and a translucent surface
 * placed above the window. As a result, the rendered model is drawn over whatever lies behind it.
 */
package com.evmedor.load3dmodel.plane;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

/**
 * Translucent GLES 2 surface that shows the vehicle's 3D model (see app.render.AttitudeRenderer).
 */
public class PlaneGlSurfaceView extends GLSurfaceView {

    public PlaneGlSurfaceView(Context context) {
        this(context, null);
    }

    public PlaneGlSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        getHolder().setFormat(PixelFormat.TRANSLUCENT);
        setZOrderOnTop(true);
    }
}
