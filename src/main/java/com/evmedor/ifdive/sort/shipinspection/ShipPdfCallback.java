/*
 * Receives a Uri on success, a bare failure, or current-of-total progress.
 */
package com.evmedor.ifdive.sort.shipinspection;

import android.net.Uri;

public interface ShipPdfCallback {
    void onSuccess(Uri uri);

    void onFailure();

    void onProgress(int current, int total);
}
