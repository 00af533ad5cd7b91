/*
 * Supplies BoatConnectionManager for dependency injection: get and newInstance each construct a
 * new manager, while create always returns one shared factory.
 */
package com.evmedor.ifdive.boatconnection;

import dagger.internal.Factory;

public final class BoatConnectionManagerFactory implements Factory<BoatConnectionManager> {
    @Override
    public BoatConnectionManager get() {
        return newInstance();
    }

    private static final BoatConnectionManagerFactory INSTANCE = new BoatConnectionManagerFactory();

    public static BoatConnectionManagerFactory create() {
        return INSTANCE;
    }

    public static BoatConnectionManager newInstance() {
        return new BoatConnectionManager();
    }
}
