/*
 * Supplies a Handler through CameraModule.createCameraHandler. Each get() call delegates to that
 * method, which starts a fresh HandlerThread every time.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraHandlerFactory implements Factory<Handler> {
    private final CameraModule module;

    public CameraHandlerFactory(CameraModule cameraModule) {
        this.module = cameraModule;
    }

    public static CameraHandlerFactory create(CameraModule cameraModule) {
        return new CameraHandlerFactory(cameraModule);
    }

    /**
     * A null from the module fails here with NullPointerException instead of reaching the
     * injection site.
     */
    public static Handler provideCameraHandler(CameraModule cameraModule) {
        return Preconditions.checkNotNull(cameraModule.createCameraHandler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public Handler get() {
        return provideCameraHandler(this.module);
    }
}
