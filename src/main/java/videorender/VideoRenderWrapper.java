/*
 * Owns one render view, created by createRenderView in the kind picked by the global GSYVideoType
 * render type, and passes screenshots, frame saving, GL filter, renderer and matrix, transform,
 * layout, rotation and resume, pause and release calls through to it. Nearly every forwarding
 * method does nothing, or returns null or 0, while renderView is null; getLayoutParams2 and
 * getRotation2 read it without a check, so they need createRenderView to have run. The static
 * addCenteredView and getLayoutSize size an added view from the global show type.
 */
package videorender;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotListener;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;

import java.io.File;

public class VideoRenderWrapper {
    /**
     * Public and replaced by each createRenderView call; the previous view is not released here.
     */
    public IGSYRenderView renderView;

    public void createRenderView(Context context,
                                 ViewGroup textureViewContainer,
                                 int rotate,
                                 IGSYSurfaceListener playerListener,
                                 MeasureHelper.MeasureFormVideoParamsListener mMeasureFormVideoParamsListener,
                                 GSYVideoGLView.ShaderInterface effectFilter,
                                 float[] matrixGL,
                                 GSYVideoGLViewBaseRender mGlRenderer,
                                 int mMode) {
        // SUFRACE picks a surface view and GLSURFACE a GL view; any other render type falls back
        // to a texture view. Only the GL branch uses effectFilter, matrixGL, mGlRenderer and
        // mMode.
        if (GSYVideoType.getRenderType() == GSYVideoType.SUFRACE) {
            renderView = GSYSurfaceView.addSurfaceView(context, textureViewContainer, rotate,
                    playerListener, mMeasureFormVideoParamsListener);
        } else if (GSYVideoType.getRenderType() == GSYVideoType.GLSURFACE) {
            renderView = GSYVideoGLView.addGLView(context, textureViewContainer,
                    rotate, playerListener, mMeasureFormVideoParamsListener, effectFilter, matrixGL, mGlRenderer, mMode);
        } else {
            renderView = GSYTextureView
                    .addTextureView(context, textureViewContainer, rotate, playerListener, mMeasureFormVideoParamsListener);
        }
    }

    /**
     * Null until a view exists; otherwise the view's initCover bitmap, while getCurrentFrame below
     * uses initCoverHigh.
     */
    public Bitmap getScreenshot() {
        if (renderView != null) {
            return renderView.initCover();
        }
        return null;
    }

    public Bitmap getCurrentFrame() {
        if (renderView != null) {
            return renderView.initCoverHigh();
        }
        return null;
    }

    /**
     * Shorthand for the high=false form.
     */
    public void saveFrame(File file, GSYVideoShotSaveListener callback) {
        this.saveFrame(file, false, callback);
    }

    /**
     * high is passed through unchanged; without a view the callback is never invoked.
     */
    public void saveFrame(File file, boolean high, GSYVideoShotSaveListener callback) {
        if (renderView != null) {
            renderView.saveFrame(file, high, callback);
        }
    }

    public void setEffectFilter(GSYVideoGLView.ShaderInterface effectFilter) {
        if (renderView != null)
            renderView.setGLEffectFilter(effectFilter);
    }

    public void setRenderMode(int mode) {
        if (renderView != null) {
            renderView.setRenderMode(mode);
        }
    }

    public void setRenderer(GSYVideoGLViewBaseRender renderer) {
        if (renderView != null) {
            renderView.setGLRenderer(renderer);
        }
    }

    public View getRenderView() {
        if (renderView != null) {
            return renderView.getRenderView();
        }
        return null;
    }

    /**
     * Rotates the underlying Android View directly rather than going through the render interface.
     */
    public void setRotation2(float rotation) {
        if (renderView != null) {
            renderView.getRenderView().setRotation(rotation);
        }
    }


    public void setLayoutParams2(ViewGroup.LayoutParams layoutParams) {
        if (renderView != null) {
            renderView.getRenderView().setLayoutParams(layoutParams);
        }
    }

    /**
     * Replaces the MVP matrix on an existing view, in the same role as matrixGL given at creation.
     */
    public void setMvpMatrix(float[] mvpMatrix) {
        if (renderView != null) {
            renderView.setGLMVPMatrix(mvpMatrix);
        }
    }

    public void setRenderTransform(Matrix transform) {
        if (renderView != null) {
            renderView.setRenderTransform(transform);
        }
    }

    public void invalidateRender() {
        if (renderView != null) {
            renderView.getRenderView().invalidate();
        }
    }

    /**
     * Reads the platform view's current width, which is 0 before a view exists or before layout.
     */
    public int getRenderWidth() {
        return (renderView != null) ? renderView.getRenderView().getWidth() : 0;
    }

    public int getRenderHeight() {
        return (renderView != null) ? renderView.getRenderView().getHeight() : 0;
    }

    public ViewGroup.LayoutParams getLayoutParams2() {
        return renderView.getRenderView().getLayoutParams();
    }

    public float getRotation2() {
        return renderView.getRenderView().getRotation();
    }

    public void requestLayoutRender() {
        if (renderView != null) {
            renderView.getRenderView().requestLayout();
        }
    }

    public void resume() {
        if (renderView != null) {
            renderView.onRenderResume();
        }
    }

    public void pause() {
        if (renderView != null) {
            renderView.onRenderPause();
        }
    }

    /**
     * Releases through releaseRenderAll but keeps the renderView reference.
     */
    public void release() {
        if (renderView != null) {
            renderView.releaseRenderAll();
        }
    }

    /**
     * Only RelativeLayout and FrameLayout parents are handled, centring the view in both; for any
     * other ViewGroup the view is not added.
     */
    public static void addCenteredView(ViewGroup viewGroup, View view) {
        int centeredViewSize = getLayoutSize();
        if (viewGroup instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(centeredViewSize, centeredViewSize);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            viewGroup.addView(view, lp);
        } else if (viewGroup instanceof FrameLayout) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(centeredViewSize, centeredViewSize);
            lp.gravity = Gravity.CENTER;
            viewGroup.addView(view, lp);
        }
    }

    public static int getLayoutSize() {
        // Show type 0 gives MATCH_PARENT for both dimensions; any other show type gives
        // WRAP_CONTENT.
        return (GSYVideoType.getShowType() != 0) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Requests a shot with isRecording=false.
     */
    public void setCallback(GSYVideoShotListener callback) {
        setCallback(callback, false);
    }

    /**
     * Hands the listener to the view's taskShotPic; nothing happens before a view exists.
     */
    public void setCallback(GSYVideoShotListener callback,boolean isRecording) {
        if (renderView != null) {
            renderView.taskShotPic(callback, isRecording);
        }
    }
}
