/*
 * Presenter for the camera settings screen that stores its view, a drone connection and an event
 * bus. start has an empty body.
 */
package com.evmedor.ifdive.settings.allset.cameraSet;

import com.evmedor.ifdive.data.drone.DroneConnection;

import org.greenrobot.eventbus.EventBus;

public class CameraSettingPresenter implements CameraSettingContract.Presenter {

    private CameraSettingContract.View2 view;
    private DroneConnection droneRepository;
    private EventBus eventBus;

    public CameraSettingPresenter(CameraSettingContract.View2 view, DroneConnection droneRepository, EventBus eventBus) {
        this.view = view;
        // A null view is accepted. Otherwise the constructor passes itself to the view through
        // setPresenter, so the view has its presenter as soon as this object exists.
        if (view != null) {
            view.setPresenter(this);
        }
        this.droneRepository = droneRepository;
        this.eventBus = eventBus;
    }

    @Override
    public void start() {

    }
}
