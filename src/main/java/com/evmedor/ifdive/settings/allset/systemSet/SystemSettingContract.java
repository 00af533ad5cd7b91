/*
 * Pairs the system-settings view and presenter interfaces; neither adds members beyond its base
 * interface.
 */
package com.evmedor.ifdive.settings.allset.systemSet;

import com.evmedor.ifdive.base.BaseCallback;
import com.evmedor.ifdive.base.BasePresenter;

interface SystemSettingContract {
    interface View2 extends BaseCallback<Presenter> {

    }

    interface Presenter extends BasePresenter {
    }
}
