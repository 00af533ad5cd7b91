/*
 * Receives either a result or a failure signal that carries no error details.
 */
package com.evmedor.ifdive.data.gallery;

public interface ResultCallback<T> {
    void onResponse(T res);

    void onFailure();
}
