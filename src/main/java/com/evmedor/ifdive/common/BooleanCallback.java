/*
 * Reports a request's boolean outcome, or a failure message.
 */
package com.evmedor.ifdive.common;

public interface BooleanCallback {
    void onResult(boolean status);

    void onFailure(String msg);
}
