/*
 * Pairs a view type and a presenter type; neither adds members beyond BaseCallback and
 * BasePresenter.
 */
package com.evmedor.ifdive.settings.allset.handleSet;

import com.evmedor.ifdive.base.BaseCallback;
import com.evmedor.ifdive.base.BasePresenter;

interface HandleSettingContract {
    interface HandleSettingView extends BaseCallback<HandleSettingPresenter> {

    }

    interface HandleSettingPresenter extends BasePresenter {

    }
}
