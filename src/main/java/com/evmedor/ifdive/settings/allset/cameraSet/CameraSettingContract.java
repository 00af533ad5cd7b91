/*
 * Ties a camera-settings view type, View2, to its presenter type. Neither adds members beyond its
 * base interface.
 */
package com.evmedor.ifdive.settings.allset.cameraSet;

import com.evmedor.ifdive.base.BaseCallback;
import com.evmedor.ifdive.base.BasePresenter;

interface CameraSettingContract {

    interface Presenter extends BasePresenter {

    }

    interface View2 extends BaseCallback<Presenter> {

    }
}
