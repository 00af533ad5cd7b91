/*
 * Presenter for the upgrade screen. It carries no state or logic of its own.
 */
package com.evmedor.ifdive.ui.appUpgrade;

import javax.inject.Inject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class AppUpgradePresenter extends MvpBasePresenter<AppUpgradeView> {

    @Inject
    public AppUpgradePresenter() {
    }
}
