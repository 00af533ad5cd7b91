/*
 * Hosts a second native render target and can hand composed frame bitmaps to a listener. When its
 * SurfaceTexture becomes available, it creates two Surfaces over the same texture: one is kept in
 * the SurfaceTarget and one is given to the secondary native init. It also publishes the texture
 * in AppConfig, and destruction finalises the secondary native side and releases both Surfaces.
 * Frame updates post at most one pending capture to frameHandler. Measurement follows the stored
 * video ratio, which here comes from the first measure pass because setPreviewSize stores nothing.
 * onBeforeAttach must precede createPresenter.
 */
package com.evmedor.ifdive.home.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.evmedor.ifdive.App;
import com.evmedor.ifdive.R;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.widgets.MvpTextureView;

import app.storage.KeyValueStore;
import timber.log.Timber;
import app.render3.SurfaceTarget;

import javax.inject.Inject;

public class SecPreviewTextureView extends MvpTextureView<PreviewView, PreviewPresenter> implements PreviewView {

    /**
     * Called with each composed bitmap on the thread of frameHandler's looper.
     */
    public interface FrameListener {
        void onFrameCaptured(Bitmap bitmap);
    }

    private Context context;
    private PreviewComponent component;
    @Inject
    public App app;

    /**
     * Kept for the setters and getters and passed to composeBitmap on each capture.
     */
    private double x1, x2, y1, y2;

    private SurfaceTarget videoView = null;
    /**
     * Two Surfaces over one texture: videoSurface backs the SurfaceTarget and nativeSurface goes
     * to native code; each is released on destroy.
     */
    private Surface videoSurface = null, nativeSurface = null;


    public SecPreviewTextureView(Context context) {
        super(context);
        this.context = context;
        initSurfaceListener();
    }

    public SecPreviewTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSurfaceListener();
    }

    public SecPreviewTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initSurfaceListener();
    }

    private void initSurfaceListener(){

        setSurfaceTextureListener(new SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int i, int i1) {

                videoSurface = new Surface(surface);
                videoView = new SurfaceTarget(videoSurface, i, i1);
                // Secondary native init always receives true, whereas the primary view passes the
                // presenter's stream flag; app must already be injected here.
                app.nativeSecInit(true);

                nativeSurface = new Surface(surface);
                app.nativeSecSurfaceInit(nativeSurface);

                // Overwrites the same static slot the primary view writes, so the last view to get
                // a texture wins.
                AppConfig.previewSurfaceTexture = surface;


            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {

                videoView = null;
                // Secondary native surface and state are finalised before either Java Surface is
                // released; the null checks stop a repeated destroy from releasing anything twice.
                app.nativeSecSurfaceFinalize();
                app.nativeSecFinalize();
                if (nativeSurface != null) {
                    nativeSurface.release();
                    nativeSurface = null;
                }
                if (videoSurface != null) {
                    videoSurface.release();
                    videoSurface = null;
                }

                // True hands release of the SurfaceTexture to the TextureView.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                // Nothing is posted without a listener and the flag stays set, so the first update
                // after setFrameListener triggers a capture.
                if (captureRequested && frameListener != null) {
                    captureRequested = false;
                    frameHandler.sendEmptyMessage(0);
                }
                // Stored on every update in the same shared field the primary view writes.
                AppConfig.lastSeenTimestamp = surfaceTexture.getTimestamp();
            }
        });
    }


    /**
     * Cleared on a frame update while a frame listener is set. It is set again only after a
     * composed frame reaches the handler's delivery step. A null composition leaves it cleared.
     */
    public boolean captureRequested = true;

    // Message 0 composes the current video frame with the view contents and hands it to the frame listener
    public Handler frameHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            if (message.what == 0) {
                // The drawing cache is built before composing, which draws this view into a fresh
                // bitmap.
                SecPreviewTextureView.this.setDrawingCacheEnabled(true);
                SecPreviewTextureView.this.buildDrawingCache();
                // This view serves as both the video source and the overlay, so its frame lies
                // under its own drawing.
                Bitmap bitmap = composeBitmap(SecPreviewTextureView.this, SecPreviewTextureView.this, x1, y1, x2, y2);
                if (bitmap == null) {
                    return;
                }
                // A single read, so the null check and the call use the same listener.
                FrameListener listener = frameListener;
                if (listener != null) {
                    listener.onFrameCaptured(bitmap);
                }
                captureRequested = true;
            }
        }
    };

    public void releasePreview(){
        // Guards against a presenter that is not yet created; stopPreview clears the start flag
        // and sends action 0 only while connected.
        if (presenter != null ){
            presenter.stopPreview();
        }
    }

    @Override
    public void showPreview() {
        this.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePreview() {

    }

    @Override
    public boolean isReconnectEnabled(){
        // Reconnect preference, treated as enabled when it is not stored.
        return KeyValueStore.getInstance().getBoolean(getResources().getString(R.string.pref_camera_reconnect_key),true);
    }

    /**
     * Zero means unknown; only onMeasure fills these, from the first offered spec size, because
     * setPreviewSize leaves them untouched.
     */
    public int videoWidth = 0, videoHeight = 0;


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpec = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpec = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int computedWidth = 0;
        int computedHeight = 0;

        // Once set from the spec size, these values stay, fixing the ratio for every later pass.
        if (videoHeight == 0) {
            videoHeight = heightSize;
        }
        if (videoWidth == 0) {
            videoWidth = widthSize;
        }

        Timber.i("GStreameronMeasure called with " + videoWidth + "x" + videoHeight);

        switch (widthSpec) {
            case MeasureSpec.EXACTLY:
                computedWidth = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                computedWidth = videoWidth;
                break;
            case MeasureSpec.AT_MOST:
                // Example: with a 1920x1080 ratio, a height of exactly 540 and a width of at most
                // 1000 give min(1920*540/1080 = 960, 1000) = 960.
                if (heightSpec == MeasureSpec.EXACTLY) {
                    // if height is fixed, we compute a widht according to the video ratio
                    computedWidth = Math.min(videoWidth * heightSize / videoHeight, widthSize);
                } else {
                    // else, we take the maximum possible width
                    computedWidth = widthSize;
                }
                break;
        }

        switch (heightSpec) {
            case MeasureSpec.EXACTLY:
                computedHeight = heightSize;
                break;
            case MeasureSpec.UNSPECIFIED:
                computedHeight = videoHeight;
                break;
            case MeasureSpec.AT_MOST:
                // Example: for 1280x720 video, a width of exactly 720 and a height of at most 1000
                // give min(720*720/1280 = 405, 1000) = 405.
                if (widthSpec == MeasureSpec.EXACTLY) {
                    //if width is fixed, compute height according the video ratio
                    computedHeight = Math.min(videoHeight * widthSize / videoWidth, heightSize);
                } else {
                    //else, we take the maximum height
                    computedHeight = heightSize;
                }
                break;
        }

        /**
         * both sizes specified at most
         * both sizes at MeasureSpec.UNSPECIFIED
         * no change
         */
        if (heightSpec == MeasureSpec.AT_MOST && widthSpec == MeasureSpec.AT_MOST) {

            // Fits the video into the offered box. A 1000x1000 box with 1920x1080 video gives
            // 1080*1000/1920 = 562, which is below 1000, so the result is 1000x562. Otherwise the
            // height is kept and the width is scaled from it.
            int wr = computedWidth;
            int hr = computedHeight;
            int widthCompute = (videoHeight * wr) / videoWidth;
            if (widthCompute < computedHeight) {
                computedWidth = wr;
                computedHeight = widthCompute;
            } else {
                computedWidth = hr * videoWidth / videoHeight;
                computedHeight = hr;
            }
        }

        // Each side is kept no smaller than the suggested minimum size.
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), computedWidth),
                Math.max(getSuggestedMinimumHeight(), computedHeight));
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Reported sizes are not stored, so presenter size events leave the measured ratio unchanged.
     */
    @Override
    public void setPreviewSize(int w, int h) {


    }

    @Override
    public void onBeforeAttach() {
        // A fresh component on each attach injects app through injectSecPreview; createPresenter
        // depends on the component built here.
        component = PreviewComponentImpl.builder().setAppComponent(App.getAppComponent()).build();
        component.injectSecPreview(this);
    }

    @Override
    public SurfaceTarget getVideoView() {
        return videoView;
    }

    public double getX1() {
        return x1;
    }

    public double getX2() {
        return x2;
    }

    public double getY1() {
        return y1;
    }

    public double getY2() {
        return y2;
    }

    @Override
    public PreviewPresenter createPresenter() {
        // Returns a new presenter, separate from any presenter the primary view holds.
        return component.presenter();
    }

    public void setX1(double x1) {
        this.x1 = x1;
    }

    public void setX2(double x2) {
        this.x2 = x2;
    }

    public void setY1(double y1) {
        this.y1 = y1;
    }

    public void setY2(double y2) {
        this.y2 = y2;
    }

    public Bitmap snapshot;

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    public FrameListener frameListener;

    public Bitmap drawViewToBitmap(View mView) {

        // Throws IllegalArgumentException for a view with zero width or height, so a capture needs
        // a laid-out view.
        Bitmap bitmap = Bitmap.createBitmap(mView.getWidth(), mView.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mView.draw(canvas);
        return bitmap;
    }

    /**
     * Centres the video frame on a view-sized canvas and draws the view over it. A 1280x720 frame
     * on a 1000x600 view starts at (-140, -60), so it is cropped evenly on each side.
     */
    public Bitmap composeBitmapPlain(TextureView videoView, View playChildView) {

        if ((videoView != null) && (playChildView != null)) {
            Bitmap srcBitmap = videoView.getBitmap();

            playChildView.setDrawingCacheEnabled(true);
            Bitmap destBitmap = drawViewToBitmap(playChildView);
            if (destBitmap == null) return null;

            Bitmap textBitmap = Bitmap.createBitmap(destBitmap.getWidth(), destBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(textBitmap);
            Paint textPaint = new Paint();
            canvas.drawBitmap(srcBitmap, (destBitmap.getWidth() - srcBitmap.getWidth()) / 2, (destBitmap.getHeight() - srcBitmap.getHeight()) / 2, textPaint);
            canvas.drawBitmap(destBitmap, 0, 0, textPaint);
            canvas.save();
            canvas.restore();

            return textBitmap;

        } else {

            return null;

        }
    }

    /**
     * Produces the same centred composition as composeBitmapPlain and returns null if either view
     * is null.
     */
    public Bitmap composeBitmap(TextureView videoView, View playChildView, double x1, double y1, double x2, double y2) {
        if ((videoView != null) && (playChildView != null)) {
            Bitmap srcBitmap = videoView.getBitmap();
            playChildView.setDrawingCacheEnabled(true);
            Bitmap destBitmap = drawViewToBitmap(playChildView);
            if (destBitmap == null) return null;

            Bitmap textBitmap = Bitmap.createBitmap(destBitmap.getWidth(), destBitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(textBitmap);
            Paint textPaint = new Paint();
            canvas.drawBitmap(srcBitmap, (destBitmap.getWidth() - srcBitmap.getWidth()) / 2, (destBitmap.getHeight() - srcBitmap.getHeight()) / 2, textPaint);
            canvas.drawBitmap(destBitmap, 0, 0, textPaint);

            Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            //方块颜色
            rectPaint.setColor(Color.WHITE);
            rectPaint.setStyle(Paint.Style.STROKE);
            canvas.save();


            canvas.restore();


            return textBitmap;
        } else {
            return null;
        }
    }
}
