package com.evmedor.ifdive.homenew.sidebarsetting;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import presenter.BasePresenter;

/**
 * Holds the event bus. The overrides only forward to BasePresenter.
 */
public class SidebarSettingPresenter extends BasePresenter<SidebarSettingView> {

    private EventBus eventBus;

    @Inject
    public SidebarSettingPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
    }

    @Override
    public void attachView(SidebarSettingView view) {
        super.attachView(view);
    }
}
