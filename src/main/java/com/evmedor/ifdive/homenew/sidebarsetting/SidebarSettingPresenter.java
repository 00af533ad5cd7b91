/*
 * Mosby presenter for the sidebar view that holds the event bus it is built with; attaching and
 * detaching go straight to the base class with no added work.
 */
package com.evmedor.ifdive.homenew.sidebarsetting;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class SidebarSettingPresenter extends MvpBasePresenter<SidebarSettingView> {

    private EventBus eventBus;

    @Inject
    public SidebarSettingPresenter(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void detachView(boolean visible) {
        super.detachView(visible);
    }

    @Override
    public void attachView(SidebarSettingView view) {
        super.attachView(view);
    }
}
