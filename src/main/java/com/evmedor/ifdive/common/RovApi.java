package com.evmedor.ifdive.common;

/**
 * Retrofit interface of the ROV's API on the camera port; no caller uses a request of it yet.
 */
public interface RovApi {
}
