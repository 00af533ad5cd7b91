/*
 * The constructor registers the presenter with the view when one is given. setFiveGEnabled() sends
 * an asynchronous Retrofit request through the client passed to it, and only acts once a response
 * arrives.
 */
package com.evmedor.ifdive.sort;

import com.evmedor.ifdive.common.CameraApi;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.camera.bean.Capacity5GBean;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.utils.AppConfig;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

/**
 * Switches the camera's 5G capacity and mirrors the result into AppConfig.isCamera5GEnabled.
 */
public class SortPresenter implements SortContract.Presenter {

    private SortContract.HomeView view;

    /**
     * setFiveGEnabled() does not read this field; it uses its own connectionClient argument.
     */
    @Inject
    public CameraApi repository;

    private DroneConnection droneManager;

    public SortPresenter(SortContract.HomeView view, DroneConnection droneManager) {
        this.view = view;
        this.droneManager = droneManager;

        // A null view is allowed. Each later view call is guarded the same way.
        if (view != null) {
            view.setPresenter(this);
        }
    }

    @Override
    public void onViewReady() {

    }

    @Override
    public void setFiveGEnabled(CameraApi connectionClient, final boolean isGtMin) {
        Capacity5GBean capacity5GBean = new Capacity5GBean();
        // true becomes capacity 1 and false becomes 0.
        capacity5GBean.setCapacity(isGtMin ? 1 : 0);

        Call<Void> call = connectionClient.getService().setCapacity5G(capacity5GBean);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // An unsuccessful response leaves both the message and AppConfig.isCamera5GEnabled
                // untouched. Because onFailure below is empty, a network error also leaves the
                // flag at its previous value.
                if (response.isSuccessful()) {
                    if (isGtMin) {
                        if (view != null) view.showMessage(R.string.open_5g_success);
                        // The flag is set only after a successful response, so it follows what the
                        // camera accepted rather than what was requested.
                        AppConfig.isCamera5GEnabled = true;
                    } else {
                        if (view != null) view.showMessage(R.string.close_5g_success);
                        AppConfig.isCamera5GEnabled = false;
                    }
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable throwable) {

            }
        });
    }

}
