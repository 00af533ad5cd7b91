/*
 * Registers itself with its view on construction and stores the drone connection and event bus for
 * the system settings screen; start() does nothing.
 */
package com.evmedor.ifdive.settings.allset.systemSet;

import com.evmedor.ifdive.data.drone.DroneConnection;

import org.greenrobot.eventbus.EventBus;

public class SystemSettingPresenter implements SystemSettingContract.Presenter{
    private SystemSettingContract.View2 view;
    private DroneConnection droneRepository;
    private EventBus eventBus;

    public SystemSettingPresenter(SystemSettingContract.View2 view, DroneConnection droneRepository, EventBus eventBus) {
        this.view = view;
        // A null view is allowed; registration is then skipped.
        if (view != null){
            view.setPresenter(this);
        }
        this.droneRepository = droneRepository;
        this.eventBus = eventBus;
    }

    @Override
    public void start() {

    }


}
