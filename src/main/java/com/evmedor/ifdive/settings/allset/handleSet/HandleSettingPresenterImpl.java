/*
 * A presenter for the handle settings view that registers itself with the view on construction and
 * holds a drone connection and an event bus; start does nothing.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import com.evmedor.ifdive.data.drone.DroneConnection;

import org.greenrobot.eventbus.EventBus;

public class HandleSettingPresenterImpl implements HandleSettingContract.HandleSettingPresenter {

    private DroneConnection droneRepository;

    private EventBus eventBus;

    private HandleSettingContract.HandleSettingView view;

    public HandleSettingPresenterImpl(HandleSettingContract.HandleSettingView view, DroneConnection droneRepository, EventBus eventBus) {
        this.view = view;
        // A null view is allowed; the presenter is then not registered anywhere.
        if (null != this.view) {
            this.view.setPresenter(this);
        }
        this.droneRepository = droneRepository;
        this.eventBus = eventBus;
    }

    @Override
    public void start() {

    }
}
