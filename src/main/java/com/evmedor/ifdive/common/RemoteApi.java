package com.evmedor.ifdive.common;

/**
 * Retrofit interface of the remote controller's API; no caller uses a request of it yet.
 */
public interface RemoteApi {
}
