package com.evmedor.network.connection;

/**
 * Result of one send on a {@link Connection}.
 */
public interface SendCallback {
    void onSuccess();

    void onError(int errCode);

    void onTimeout();
}
