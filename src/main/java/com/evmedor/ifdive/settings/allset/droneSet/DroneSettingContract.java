/*
 * Pairs the drone-settings presenter, which receives speed changes as floats, with a view that can
 * be refreshed.
 */
package com.evmedor.ifdive.settings.allset.droneSet;

interface DroneSettingContract {

    interface Presenter extends com.evmedor.ifdive.base.BasePresenter{
        void onSpeedChanged(float value);
    }

    interface View2 extends com.evmedor.ifdive.base.BaseCallback<Presenter> {
        void refreshView();
    }

}
