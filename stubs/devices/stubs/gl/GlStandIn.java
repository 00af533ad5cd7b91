// Stand-in for the phone's OpenGL ES 2 side (GL and EGL) that GPUImage draws with: Robolectric shadows, registered in robolectric.properties.
package stubs.gl;

import android.app.ActivityManager;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

import jp.co.cyberagent.android.gpuimage.PixelBuffer;

/**
 * Plain stand-in for the phone's OpenGL ES 2 side that GPUImage draws with (this host has no GL
 * and no EGL): the device reports GLES 2; a texture upload keeps the picture it is given; an
 * off-screen buffer (GPUImage's PixelBuffer on EGL) runs its renderer as the real one does and
 * hands back the picture last uploaded on its thread, at the buffer's size. Shaders are not run,
 * so a filter leaves the picture as it is. Registered for every run in robolectric.properties.
 */
public class GlStandIn {

    /** The picture of the texture last uploaded on each thread (a GL context is current on one). */
    private static final ThreadLocal<Bitmap> texture = new ThreadLocal<>();

    /** The device's configuration reports OpenGL ES 2.0. */
    @Implements(ActivityManager.class)
    public static class ShadowGlActivityManager extends ShadowActivityManager {
        @Implementation
        @Override
        protected ConfigurationInfo getDeviceConfigurationInfo() {
            ConfigurationInfo info = super.getDeviceConfigurationInfo();
            info.reqGlEsVersion = 0x20000;
            return info;
        }
    }

    /** A texture upload keeps a copy of its picture (the caller may recycle its bitmap). */
    @Implements(GLUtils.class)
    public static class ShadowGlUtils {
        @Implementation
        protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
            texture.set(bitmap.copy(Bitmap.Config.ARGB_8888, false));
        }
    }

    /** GPUImage's off-screen EGL buffer: no EGL surface, the renderer's frame is the uploaded picture. */
    @Implements(value = PixelBuffer.class, isInAndroidSdk = false)
    public static class ShadowPixelBuffer {
        private int width;
        private int height;
        private GLSurfaceView.Renderer renderer;

        @Implementation
        protected void __constructor__(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, width, height);
        }

        @Implementation
        protected Bitmap getBitmap() {
            renderer.onDrawFrame(null);
            Bitmap picture = texture.get();
            return picture == null ? null : Bitmap.createBitmap(picture, 0, 0,
                    Math.min(width, picture.getWidth()), Math.min(height, picture.getHeight()));
        }

        @Implementation
        protected void destroy() {
        }
    }
}
