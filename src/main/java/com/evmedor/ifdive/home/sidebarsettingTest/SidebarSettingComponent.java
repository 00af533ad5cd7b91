/*
 * Dagger component that supplies the sidebar settings presenter and fills a
 * SidebarSettingLayout_2's fields, using dependencies taken from AppComponent.
 */
package com.evmedor.ifdive.home.sidebarsettingTest;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(
    dependencies = AppComponent.class
)
public interface SidebarSettingComponent {
    SidebarSettingPresenter getPresenter();

    void injectLayout(SidebarSettingLayout_2 layout);
}
