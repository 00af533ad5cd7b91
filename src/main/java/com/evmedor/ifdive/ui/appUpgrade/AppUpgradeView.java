package com.evmedor.ifdive.ui.appUpgrade;

import mvp.BaseView;

public interface AppUpgradeView extends BaseView {
    void onUpdateCheckFinished();
}
