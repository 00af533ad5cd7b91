/*
 * Dagger-style factory that builds a CameraRepository from four injected providers. get() pulls
 * one instance from each provider at call time and hands them to the repository constructor, so
 * every call makes a new repository. create() wraps the providers, and newInstance() builds a
 * repository straight from objects already in hand.
 */
package com.evmedor.ifdive.data.camera;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} of {@link CameraRepository}.
 */
public final class CameraControllerFactory2 implements Factory<CameraRepository> {
    /**
     * The providers are kept instead of their values, so each dependency is resolved again on
     * every get() call.
     */
    private final Provider<CameraHeartbeat> heartbeatProvider;
    private final Provider<MediaUrlProvider> mediaUrlProviderProvider;
    private final Provider<CameraStateManager> stateManagerProvider;
    private final Provider<CameraConnection> connectionProvider;

    public CameraControllerFactory2(Provider<CameraHeartbeat> heartbeatProvider,
                                    Provider<MediaUrlProvider> mediaUrlProviderProvider, Provider<CameraStateManager> stateManagerProvider, Provider<CameraConnection> connectionProvider) {
        this.heartbeatProvider = heartbeatProvider;
        this.mediaUrlProviderProvider = mediaUrlProviderProvider;
        this.stateManagerProvider = stateManagerProvider;
        this.connectionProvider = connectionProvider;
    }

    /**
     * Asks each provider exactly once per call. Whether the four dependencies are shared between
     * repositories therefore depends on how each provider is scoped.
     */
    @Override
    public CameraRepository get() {
        // Arguments go in the constructor's order by type: heartbeat, media URL provider, state
        // manager, connection.
        return new CameraRepository(heartbeatProvider.get(), this.mediaUrlProviderProvider.get(), this.stateManagerProvider.get(), connectionProvider.get());
    }

    public static CameraControllerFactory2 create(Provider<CameraHeartbeat> heartbeatProvider,
                                                  Provider<MediaUrlProvider> mediaUrlProviderProvider, Provider<CameraStateManager> stateManagerProvider, Provider<CameraConnection> connectionProvider) {
        return new CameraControllerFactory2(heartbeatProvider, mediaUrlProviderProvider, stateManagerProvider, connectionProvider);
    }

    /**
     * The state manager arrives typed as Object and is cast, so passing anything other than a
     * CameraStateManager throws ClassCastException.
     */
    public static CameraRepository newInstance(CameraHeartbeat heartbeat, MediaUrlProvider mediaUrlProvider, Object stateManager, CameraConnection connection) {
        return new CameraRepository(heartbeat, mediaUrlProvider, (CameraStateManager) stateManager, connection);
    }
}
