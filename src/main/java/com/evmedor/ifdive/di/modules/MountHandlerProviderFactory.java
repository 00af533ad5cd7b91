/*
 * Adapts MountModule.provideMountHandler to Dagger's Factory. Each get() calls the module, which
 * starts a new HandlerThread, and null-checks the Handler it returns. Without DoubleCheck
 * wrapping, every get() adds another thread.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MountHandlerProviderFactory implements Factory<Handler> {
    private final MountModule mountModule;

    public MountHandlerProviderFactory(MountModule mountModule) {
        this.mountModule = mountModule;
    }

    public static MountHandlerProviderFactory create(MountModule mountModule) {
        return new MountHandlerProviderFactory(mountModule);
    }

    public static Handler proxyProvideMountHandler(MountModule mountModule) {
        return Preconditions.checkNotNull(
                mountModule.provideMountHandler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Handler get() {
        return proxyProvideMountHandler(mountModule);
    }
}
