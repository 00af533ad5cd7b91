package com.evmedor.ifdive.common;

/**
 * Retrofit interface of the drone's module API; no caller uses a request of it yet.
 */
public interface ModuleApi {
}
