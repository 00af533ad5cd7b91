/*
 * Callback for an operation that reports only success or failure, without data.
 */
package com.evmedor.ifdive.utils;

public interface SimpleCallback {
    void onSuccess();

    void onFailure();
}
