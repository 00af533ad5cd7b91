/*
 * Supplies a Connection by handing a Handler to CameraModule.createCameraConnection, which builds
 * a SocketConnection on NetworkConfig.LOCAL_PORT_G. The Handler is resolved from its provider
 * every time get() runs.
 */
package com.evmedor.ifdive.di.modules;

import android.os.Handler;

import com.evmedor.network.connection.Connection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraConnectionFactory implements Factory<Connection> {
    private final CameraModule module;
    private final Provider<Handler> handlerProvider;

    public CameraConnectionFactory(CameraModule cameraModule, Provider<Handler> provider) {
        this.module = cameraModule;
        this.handlerProvider = provider;
    }

    public static CameraConnectionFactory create(CameraModule cameraModule, Provider<Handler> provider) {
        return new CameraConnectionFactory(cameraModule, provider);
    }

    /**
     * checkNotNull turns a null from the module into a NullPointerException carrying the given
     * message.
     */
    public static Connection provideCameraConnection(CameraModule cameraModule, Handler handler) {
        return Preconditions.checkNotNull(cameraModule.createCameraConnection(handler), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override // javax.inject.Provider
    public Connection get() {
        // Each call builds a new Connection, since nothing here caches the result.
        return provideCameraConnection(this.module, this.handlerProvider.get());
    }
}
