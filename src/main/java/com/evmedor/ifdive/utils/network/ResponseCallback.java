/*
 * Receives HttpUtils results: raw response bytes, or the exception that ended the request.
 */
package com.evmedor.ifdive.utils.network;

public interface ResponseCallback {
    void onSuccess(byte[] data);

    void onError(Exception e);
}
