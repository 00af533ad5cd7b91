/*
 * Declares the injection component for SystemSettingFragment, scoped with ComponentScope and
 * taking its objects from AppComponent.
 */
package com.evmedor.ifdive.settings.allset.systemSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = {AppComponent.class})
public interface SystemSettingComponent {
    void inject(SystemSettingFragment fragment);
}
