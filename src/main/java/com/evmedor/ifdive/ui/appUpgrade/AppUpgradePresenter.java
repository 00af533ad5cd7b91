package com.evmedor.ifdive.ui.appUpgrade;

import javax.inject.Inject;

import mvp.BasePresenter;

public class AppUpgradePresenter extends BasePresenter<AppUpgradeView> {

    @Inject
    public AppUpgradePresenter() {
    }
}
