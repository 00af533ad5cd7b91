/*
 * Pairs the calibration screen with its presenter: the view shows three states, and the presenter
 * starts the reset, level and depth calibrations and checks whether the reset finished.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet;

import com.evmedor.ifdive.base.BasePresenter;
import com.evmedor.ifdive.base.BaseCallback;

interface CalibrationSettingContract {
    interface View2 extends BaseCallback<Presenter> {

        void showUnavailable();

        void showCalibrating();

        void showLevelCalibrating();
    }

    interface Presenter extends BasePresenter {

        void startGndBaseReset();

        boolean isGndBaseResetDone();

        void startLevelCalibration();

        void startDepthCalibration();
    }
}
