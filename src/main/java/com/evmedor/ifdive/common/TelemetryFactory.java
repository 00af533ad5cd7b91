package com.evmedor.ifdive.common;

import dagger.internal.Factory;

/**
 * A {@link Factory} of {@link CameraApi}; the component wraps it so that one client is shared.
 */
public final class TelemetryFactory implements Factory<CameraApi> {
    private static final TelemetryFactory INSTANCE = new TelemetryFactory();

    public static TelemetryFactory create() {
        return INSTANCE;
    }

    @Override
    public CameraApi get() {
        return new CameraApi();
    }
}
