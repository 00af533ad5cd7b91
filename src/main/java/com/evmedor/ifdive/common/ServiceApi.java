package com.evmedor.ifdive.common;

/**
 * Retrofit interface of the switch box's service API; no caller uses a request of it yet.
 */
public interface ServiceApi {
}
