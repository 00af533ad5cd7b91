/*
 * Dagger component, depending on AppComponent, that hands out the sidebar presenter and injects
 * the sidebar layout's fields.
 */
package com.evmedor.ifdive.homenew.sidebarsetting;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface SidebarSettingComponent {


    SidebarSettingPresenter presenter();

    void inject(SidebarSettingLayout layout);

}
