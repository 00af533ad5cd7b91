/*
 * Dagger component scoped by ComponentScope that takes its bindings from AppComponent and fills
 * the injectable fields of AddWaterMarkActivity.
 */
package com.evmedor.ifdive.homenew.sidebarsetting.watermark;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import android.support.annotation.NonNull;

import com.evmedor.ifdive.di.ComponentScope;

@ComponentScope
@Component(dependencies = AppComponent.class)
public interface AddWaterMarkActivityComponent {
    void inject(@NonNull AddWaterMarkActivity addWaterMarkActivity);
}
