package com.evmedor.ifdive.data.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} of {@link CameraRepository}.
 */
public final class CameraControllerFactory2 implements Factory<CameraRepository> {
    /**
     * Builds a new CameraRepository on every call, taking a fresh value from each provider, so
     * nothing is cached here.
     */
    private final Provider<CameraHeartbeat> connectionProvider;
    private final Provider<MediaUrlProvider> settingsProvider;
    private final Provider<CameraStateManager> streamProvider;
    private final Provider<CameraConnection> storageProvider;

    public CameraControllerFactory2(Provider<CameraHeartbeat> connectionProvider,
                                    Provider<MediaUrlProvider> settingsProvider, Provider<CameraStateManager> streamProvider, Provider<CameraConnection> storageProvider) {
        this.connectionProvider = connectionProvider;
        this.settingsProvider = settingsProvider;
        this.streamProvider = streamProvider;
        this.storageProvider = storageProvider;
    }

    @Override
    public CameraRepository get() {
        // Arguments go in the constructor's order by type: heartbeat, media URL provider, state
        // manager, connection. The field names do not follow that order.
        return new CameraRepository(connectionProvider.get(), this.settingsProvider.get(), this.streamProvider.get(), storageProvider.get());
    }

    public static CameraControllerFactory2 create(Provider<CameraHeartbeat> connectionProvider,
                                                  Provider<MediaUrlProvider> settingsProvider, Provider<CameraStateManager> streamProvider, Provider<CameraConnection> storageProvider) {
        return new CameraControllerFactory2(connectionProvider, settingsProvider, streamProvider, storageProvider);
    }

    /**
     * The state manager comes in as Object and is cast, so passing anything that is not a
     * CameraStateManager throws ClassCastException here.
     */
    public static CameraRepository newInstance(CameraHeartbeat connection, MediaUrlProvider mediaUrlProvider, Object streamStateManager, CameraConnection controller) {
        return new CameraRepository(connection, mediaUrlProvider, (CameraStateManager) streamStateManager, controller);
    }
}
