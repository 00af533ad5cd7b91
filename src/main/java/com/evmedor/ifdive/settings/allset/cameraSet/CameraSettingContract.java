package com.evmedor.ifdive.settings.allset.cameraSet;

import base.BaseCallback;
import base.BasePresenter;

/**
 * A presenter and view pair for camera settings. Neither interface adds anything to its base.
 */
interface CameraSettingContract {

    interface Presenter extends BasePresenter {

    }

    interface View2 extends BaseCallback<Presenter> {

    }
}
