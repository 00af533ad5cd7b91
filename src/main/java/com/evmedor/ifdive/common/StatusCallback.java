/*
 * Receives the RovFlags from a status query, or a failure message.
 */
package com.evmedor.ifdive.common;

import app.telemetry.RovFlags;

public interface StatusCallback {
    void onStatus(RovFlags rovStatus);

    void onFailure(String msg);
}
