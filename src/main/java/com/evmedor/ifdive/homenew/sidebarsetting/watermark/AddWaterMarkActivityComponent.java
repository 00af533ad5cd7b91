package com.evmedor.ifdive.homenew.sidebarsetting.watermark;

import com.evmedor.ifdive.di.components.AppComponent;

import q6.d_2;

import x7.e_2;

import z1.a_2;

/**
 * Component that depends on AppComponent and fills the fields of AddWaterMarkActivity.
 */
@a_2
@d_2(dependencies = AppComponent.class)
public interface AddWaterMarkActivityComponent {
    void inject(@e_2 AddWaterMarkActivity addWaterMarkActivity);
}
