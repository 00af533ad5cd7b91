/*
 * A callback pair: one result, or one failure with its message.
 */
package com.evmedor.network;

public interface ResponseCallback<T> {
    void onResponse(T response);

    void onFailure(Throwable e, String errorMsg);

}
