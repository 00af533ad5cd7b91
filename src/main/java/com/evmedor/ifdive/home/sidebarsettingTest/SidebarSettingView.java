/*
 * Contract for the settings view: it reports the reconnect flag and can refresh or show settings.
 */
package com.evmedor.ifdive.home.sidebarsettingTest;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface SidebarSettingView extends MvpView
{
    boolean isReconnectEnabled();

    void refreshSettings();
    
    void showSettings();
}
