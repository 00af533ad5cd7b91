/*
 * Dagger-style factory for MediaUrlProvider: create() returns one shared factory instance, while
 * get() and newInstance() each build a new provider on every call.
 */
package com.evmedor.ifdive.data.camera;

import dagger.internal.Factory;

public final class CameraClientFactory implements Factory<MediaUrlProvider> {
    private static final CameraClientFactory INSTANCE = new CameraClientFactory();

    public static CameraClientFactory create() {
        return INSTANCE;
    }

    public static MediaUrlProvider newInstance() {
        return new MediaUrlProvider();
    }

    @Override
    public MediaUrlProvider get() {
        return new MediaUrlProvider();
    }
}
