package com.evmedor.ifdive.data.camera;

/**
 * All possible connection states. Used by {@link ConnectionStateHolder}.
 */
public enum ConnectionState {
    /**
     * ordinal() and name() follow this declaration order, so reordering or renaming changes them.
     */
    CONNECTED,
    FAILED,
    DISCONNECTED,
}
