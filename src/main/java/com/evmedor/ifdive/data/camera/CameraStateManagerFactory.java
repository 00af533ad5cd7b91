/*
 * Dagger-style factory for CameraStateManager: create() returns one shared factory, while get()
 * and newInstance() each build a new manager in its IDLE starting state.
 */
package com.evmedor.ifdive.data.camera;

import dagger.internal.Factory;

public final class CameraStateManagerFactory implements Factory<CameraStateManager> {
    private static final CameraStateManagerFactory INSTANCE = new CameraStateManagerFactory();

    public static CameraStateManagerFactory create() {
        return INSTANCE;
    }

    public static CameraStateManager newInstance() {
        return new CameraStateManager();
    }

    @Override
    public CameraStateManager get() {
        return new CameraStateManager();
    }
}
