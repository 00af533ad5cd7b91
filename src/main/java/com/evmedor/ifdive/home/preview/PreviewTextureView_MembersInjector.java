/*
 * Fills the app field of a PreviewTextureView that already exists. injectMembers takes an App from
 * the stored provider on each call and hands it to injectApp, which assigns the field directly.
 * For that reason the field must be reachable from this package.
 */
package com.evmedor.ifdive.home.preview;

import com.evmedor.ifdive.App;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PreviewTextureView_MembersInjector implements MembersInjector<PreviewTextureView> {
    private final Provider<App> appProvider;

    public PreviewTextureView_MembersInjector(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    public static MembersInjector<PreviewTextureView> create(Provider<App> appProvider) {
        return new PreviewTextureView_MembersInjector(appProvider);
    }

    @Override
    public void injectMembers(PreviewTextureView instance) {
        injectApp(instance, appProvider.get());
    }

    public static void injectApp(PreviewTextureView instance, App app) {
        instance.app = app;
    }
}
