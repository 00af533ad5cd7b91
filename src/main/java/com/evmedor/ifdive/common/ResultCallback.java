/*
 * Reports a request's success with no data, or a failure message.
 */
package com.evmedor.ifdive.common;

public interface ResultCallback {
    void onSuccess();

    void onFailure(String msg);
}
