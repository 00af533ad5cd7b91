/*
 * Presenter for the handle-connect view, built by Dagger with a camera repository and the shared
 * EventBus. It listens on that bus only while a view is attached: attachView registers it after
 * the view is set and detachView unregisters it. Each attach therefore needs a matching detach,
 * since EventBus rejects registering the same subscriber twice.
 */
package com.evmedor.ifdive.homenew.handleconnect;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.data.camera.CameraRepository;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class HandleConnectPresenter extends MvpBasePresenter<HandleConnectView> {
    private CameraRepository cameraData;
    private EventBus eventBus;

    @Inject
    public HandleConnectPresenter(CameraRepository cameraData, EventBus eventBus) {
        this.cameraData = cameraData;
        this.eventBus = eventBus;
    }

    @Override
    public void detachView(boolean active) {
        super.detachView(active);
        eventBus.unregister(this);
    }

    @Override
    public void attachView(HandleConnectView view) {
        super.attachView(view);
        eventBus.register(this);
    }

    /**
     * Delivered on the Android main thread, so handlers added to this switch may update the view
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage event) {
      switch (event.getTag()){

      }

    }

}
