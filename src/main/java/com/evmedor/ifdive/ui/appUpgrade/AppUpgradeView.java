/*
 * MVP view contract for the upgrade screen, with one callback for a finished update check.
 */
package com.evmedor.ifdive.ui.appUpgrade;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface AppUpgradeView extends MvpView {
    void onUpdateCheckFinished();
}
