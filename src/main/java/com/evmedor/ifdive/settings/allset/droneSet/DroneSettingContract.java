package com.evmedor.ifdive.settings.allset.droneSet;

interface DroneSettingContract {

    interface Presenter extends base.BasePresenter{
        /**
         * The presenter passes this value unchanged to the vehicle throttle.
         */
        void onSpeedChanged(float value);
    }

    interface View2 extends base.BaseCallback<Presenter> {
        void refreshView();
    }

}
