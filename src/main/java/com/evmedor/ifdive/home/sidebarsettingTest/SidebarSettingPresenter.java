/*
 * Presenter for the sidebar settings view. It holds an injected event bus and passes attach and
 * detach straight to the MVP base class.
 */
package com.evmedor.ifdive.home.sidebarsettingTest;

import javax.inject.Inject;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import org.greenrobot.eventbus.EventBus;

public class SidebarSettingPresenter extends MvpBasePresenter<SidebarSettingView>
{
    private EventBus eventBus;

    @Inject
    public SidebarSettingPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void detachView(boolean isAttach) {
        // Passes the flag through unchanged to the base class.
        super.detachView(isAttach);
    }

    @Override
    public void attachView(SidebarSettingView view) {
        super.attachView(view);
    }
}
