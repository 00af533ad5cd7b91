/*
 * Turns camera connection changes into preview start and stop requests, and forwards detected
 * video sizes to the attached view. It listens on the event bus only while a view is attached:
 * attachView registers and detachView unregisters. A connected state sends action 1 through the
 * camera API at most once until stopPreview clears the flag. A disconnected state sends action 0.
 */
package com.evmedor.ifdive.home.preview;

import android.util.Log;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.data.camera.CameraRepository;
import com.evmedor.ifdive.data.camera.ConnectionStateHolder;
import com.evmedor.ifdive.data.camera.bean.CameraActionParam;
import com.evmedor.ifdive.data.camera.bean.CameraVideoSize;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class PreviewPresenter extends MvpBasePresenter<PreviewView> {

    /**
     * True once a start request has been sent and not yet followed by stopPreview; it stops
     * repeated connected events from sending duplicate start requests.
     */
    private final AtomicBoolean startSent = new AtomicBoolean(false);


    private CameraRepository cameraManager;

    private EventBus eventBus;

    @Inject
    public PreviewPresenter(CameraRepository cameraManager, EventBus eventBus) {

        this.cameraManager = cameraManager;
        this.eventBus = eventBus;

    }

    @Override
    public void detachView(boolean finishing) {
        super.detachView(finishing);
        eventBus.unregister(this);
    }

    @Override
    public void attachView(PreviewView view) {
        super.attachView(view);
        // Registering after the view is attached means a sticky connection state, if one was
        // posted, is delivered on registration and can show the preview on this view.
        eventBus.register(this);
    }

    public boolean isCameraConnected(){
        // Returns the repository's H.264 stream flag, not isConnected; the texture view passes
        // this value to native init.
        return cameraManager.isH264Stream();
    }

    public void startPreview() {
        if(!cameraManager.isConnected()) {
            return;
        }
        // Being atomic, only one caller can flip false to true; later calls return without sending
        // until stopPreview resets the flag.
        if (!startSent.compareAndSet(false, true)) {
            return;
        }

        CameraActionParam param = new CameraActionParam();
        param.setAction(1);

        cameraManager.getApi().sendPreviewAction(param).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                Log.e("接口转发测试", "/preview  失败  " + t.getMessage());
            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                new StringBuilder().append("/preview   成功 ").append(response.code());
            }
        });
    }

    public void stopPreview() {
        // Cleared before the connectivity check, so a later startPreview can send again even when
        // this stop request is skipped.
        startSent.set(false);
        if(!cameraManager.isConnected()) {
            return;
        }
        CameraActionParam param = new CameraActionParam();
        param.setAction(0);
        cameraManager.getApi().sendPreviewAction(param).enqueue(new Callback<Void>() {
            @Override
            public void onFailure(Call<Void> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {

            }
        });
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ConnectionStateHolder stateHolder) {
        switch (stateHolder.getState()) {
            case CONNECTED:
                startPreview();
                if(isViewAttached()) {
                    getView().showPreview();
                }
                break;
            case DISCONNECTED:
                stopPreview();
                // With reconnect enabled, the preview is left visible through a disconnect.
                if(isViewAttached() && !getView().isReconnectEnabled()) {
                    getView().hidePreview();
                }
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
        switch (event.getTag()) {
            case "com.evmedor.ifdive.data.camera.video.size.detected": // 视频尺寸检测到
                if(isViewAttached()) {
                    // Assumes the payload for this tag is a CameraVideoSize; any other type throws
                    // ClassCastException.
                    CameraVideoSize videoSize = (CameraVideoSize) event.getData();
                    getView().setPreviewSize(videoSize.getWidth(), videoSize.getHeight());
                }
                break;
        }
    }
}
