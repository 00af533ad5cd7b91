package com.evmedor.ifdive.settings.allset.handleSet;

import base.BaseCallback;
import base.BasePresenter;

/**
 * View and presenter pair for handle settings. Neither adds members.
 */
interface HandleSettingContract {
    interface HandleSettingView extends BaseCallback<HandleSettingPresenter> {

    }

    interface HandleSettingPresenter extends BasePresenter {

    }
}
