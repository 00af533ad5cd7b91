package com.evmedor.ifdive.homenew.sidebarsetting.watermark;

import com.evmedor.ifdive.di.components.AppComponent;

import dagger.Component;

import android.support.annotation.NonNull;

import z1.a_2;

/**
 * Component that depends on AppComponent and fills the fields of AddWaterMarkActivity.
 */
@a_2
@Component(dependencies = AppComponent.class)
public interface AddWaterMarkActivityComponent {
    void inject(@NonNull AddWaterMarkActivity addWaterMarkActivity);
}
