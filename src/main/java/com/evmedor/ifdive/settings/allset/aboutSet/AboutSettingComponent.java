/*
 * Declares a scoped Dagger component that depends on AppComponent and fills an
 * AboutSettingFragment's injected fields.
 */
package com.evmedor.ifdive.settings.allset.aboutSet;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;
import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface AboutSettingComponent {
    void inject(AboutSettingFragment aboutSettingFragment);
}
