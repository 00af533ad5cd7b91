/*
 * Fills the app field of a SecPreviewTextureView that already exists. injectMembers takes an App
 * from the stored provider on each call and hands it to injectApp, which assigns the field
 * directly. For that reason the field must be reachable from this package.
 */
package com.evmedor.ifdive.home.preview;

import com.evmedor.ifdive.App;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class SecPreviewTextureView_MembersInjector implements MembersInjector<SecPreviewTextureView> {
    private final Provider<App> appProvider;

    public SecPreviewTextureView_MembersInjector(Provider<App> appProvider) {
        this.appProvider = appProvider;
    }

    public static MembersInjector<SecPreviewTextureView> create(Provider<App> appProvider) {
        return new SecPreviewTextureView_MembersInjector(appProvider);
    }

    @Override
    public void injectMembers(SecPreviewTextureView instance) {
        injectApp(instance, appProvider.get());
    }

    public static void injectApp(SecPreviewTextureView instance, App app) {
        instance.app = app;
    }
}
