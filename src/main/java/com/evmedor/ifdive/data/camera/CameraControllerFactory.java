/*
 * Builds a CameraConnection from five injected providers. The constructor only stores the
 * providers. get() asks each provider for a value in turn, handler, heartbeat, media URL provider,
 * state manager and API, and passes them to newInstance, which calls the CameraConnection
 * constructor. Whether these pieces are shared between connections depends on how each provider is
 * bound, not on this class.
 */
package com.evmedor.ifdive.data.camera;

import android.os.Handler;

import com.evmedor.ifdive.common.CameraApi;

import javax.inject.Provider;

public final class CameraControllerFactory implements dagger.internal.Factory<CameraConnection> {
    private final Provider<Handler> handlerProvider;
    private final Provider<CameraHeartbeat> heartbeatProvider;
    private final Provider<MediaUrlProvider> mediaUrlProviderProvider;
    private final Provider<CameraStateManager> stateManagerProvider;
    private final Provider<CameraApi> apiProvider;

    public CameraControllerFactory(Provider<Handler> handler, Provider<CameraHeartbeat> heartbeat, Provider<MediaUrlProvider> mediaUrlProvider, Provider<CameraStateManager> stateManager, Provider<CameraApi> api) {
        this.handlerProvider = handler;
        this.heartbeatProvider = heartbeat;
        this.mediaUrlProviderProvider = mediaUrlProvider;
        this.stateManagerProvider = stateManager;
        this.apiProvider = api;
    }

    @Override // javax.inject.Provider
    public CameraConnection get() {
        return newInstance(this.handlerProvider.get(), this.heartbeatProvider.get(), this.mediaUrlProviderProvider.get(), this.stateManagerProvider.get(), this.apiProvider.get());
    }

    /**
     * Equivalent to the constructor; no provider is checked for null here or in the constructor.
     */
    public static CameraControllerFactory create(Provider<Handler> handler, Provider<CameraHeartbeat> heartbeat, Provider<MediaUrlProvider> mediaUrlProvider, Provider<CameraStateManager> stateManager, Provider<CameraApi> api) {
        return new CameraControllerFactory(handler, heartbeat, mediaUrlProvider, stateManager, api);
    }

    /**
     * stateManager is typed Object and cast to CameraStateManager, so anything else throws
     * ClassCastException here.
     */
    public static CameraConnection newInstance(Handler handler, CameraHeartbeat heartbeat, MediaUrlProvider mediaUrlProvider, Object stateManager, CameraApi api) {
        return new CameraConnection(handler, heartbeat, mediaUrlProvider, (CameraStateManager) stateManager, api);
    }
}
