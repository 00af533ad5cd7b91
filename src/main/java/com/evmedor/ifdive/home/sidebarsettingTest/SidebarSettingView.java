package com.evmedor.ifdive.home.sidebarsettingTest;

import mvp.MvpView;

/**
 * Callbacks the presenter can call on the sidebar settings screen.
 */
public interface SidebarSettingView extends MvpView
{
    void refreshSettings();
    
    void showSettings();
}
