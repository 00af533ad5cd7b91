package com.evmedor.ifdive.homenew.sidebarsetting;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Contract for the sidebar: show opens it and hide closes it.
 */
public interface SidebarSettingView extends MvpView {


    boolean isReconnectEnabled();

    void hide();
    void show();
}
