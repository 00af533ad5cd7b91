/*
 * Drives the drone-settings view; its only action passes a speed value to the connected vehicle's
 * yaw scale. The constructor hands itself to the view, if one is given, before storing the drone
 * connection and event bus. start() does nothing.
 */
package com.evmedor.ifdive.settings.allset.droneSet;

import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;

import org.greenrobot.eventbus.EventBus;

public class DroneSettingPresenter implements DroneSettingContract.Presenter {
    private DroneSettingContract.View2 view;
    private DroneConnection droneManager;
    private EventBus eventBus;
    private final static String baseResetKey = "GND_BASE_RESET";

    public DroneSettingPresenter(DroneSettingContract.View2 droneTabView, DroneConnection droneManager, EventBus eventBus) {
        this.view = droneTabView;
        if (view!=null){
            view.setPresenter(this);
        }
        this.droneManager = droneManager;
        this.eventBus = eventBus;
    }

    @Override
    public void start() {

    }

    @Override
    public void onSpeedChanged(float percent) {
        DroneCallbacks.Vehicle vehicle = droneManager.getVehicle();
        // With no vehicle the change is dropped, not queued. The percent is passed through
        // unchanged, with no range check here.
        if (vehicle!=null){
            vehicle.setYawScale(percent);
        }
    }
}
