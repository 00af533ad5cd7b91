/*
 * Wraps one ConnectionState fixed at construction; with no setter, getState() always returns the
 * constructor's value, possibly null.
 */
package com.evmedor.ifdive.data.camera;

/**
 * Holds the current {@link ConnectionState}
 */
public class ConnectionStateHolder {
    private ConnectionState state;

    public ConnectionStateHolder(ConnectionState connectionState) {
        state = connectionState;
    }

    public ConnectionState getState() {
        return state;
    }
}
