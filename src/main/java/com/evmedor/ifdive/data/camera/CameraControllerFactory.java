package com.evmedor.ifdive.data.camera;

import android.os.Handler;

import com.evmedor.ifdive.common.CameraApi;

import javax.inject.Provider;

/**
 * Dagger factory for CameraConnection. create wraps providers for later use, while newInstance
 * builds the connection directly from ready values.
 */
public final class CameraControllerFactory implements dagger.internal.Factory<CameraConnection> {
    private final Provider<Handler> handlerProvider;
    private final Provider<CameraHeartbeat> connectionProvider;
    private final Provider<MediaUrlProvider> senderProvider;
    private final Provider<CameraStateManager> settingsProvider;
    private final Provider<CameraApi> loggerProvider;

    public CameraControllerFactory(Provider<Handler> handler, Provider<CameraHeartbeat> connection, Provider<MediaUrlProvider> sender, Provider<CameraStateManager> settings, Provider<CameraApi> logger) {
        this.handlerProvider = handler;
        this.connectionProvider = connection;
        this.senderProvider = sender;
        this.settingsProvider = settings;
        this.loggerProvider = logger;
    }

    @Override // javax.inject.Provider
    public CameraConnection get() {
        // Each call pulls a value from every provider and builds a new CameraConnection. Nothing
        // is cached in this class.
        return newInstance(this.handlerProvider.get(), this.connectionProvider.get(), this.senderProvider.get(), this.settingsProvider.get(), this.loggerProvider.get());
    }

    public static CameraControllerFactory create(Provider<Handler> handler, Provider<CameraHeartbeat> connection, Provider<MediaUrlProvider> sender, Provider<CameraStateManager> settings, Provider<CameraApi> logger) {
        return new CameraControllerFactory(handler, connection, sender, settings, logger);
    }

    /**
     * settings is typed Object and cast to CameraStateManager, so anything else throws
     * ClassCastException here.
     */
    public static CameraConnection newInstance(Handler handler, CameraHeartbeat connection, MediaUrlProvider sender, Object settings, CameraApi logger) {
        return new CameraConnection(handler, connection, sender, (CameraStateManager) settings, logger);
    }
}
