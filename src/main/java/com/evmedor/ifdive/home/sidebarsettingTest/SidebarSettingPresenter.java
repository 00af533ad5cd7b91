package com.evmedor.ifdive.home.sidebarsettingTest;

import javax.inject.Inject;

import base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

public class SidebarSettingPresenter extends BasePresenter<SidebarSettingView>
{
    private EventBus eventBus;

    @Inject
    public SidebarSettingPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void detachView(boolean isAttach) {
        super.detachView(isAttach);
    }

    @Override
    public void attachView(SidebarSettingView view) {
        super.attachView(view);
    }
}
