/*
 * Receives offline map download events: progress for each map and overall completion.
 */
package com.evmedor.ifdive.usbl;

public interface MapDownloadCallback {
    void onDownloadComplete();

    void onDownloadProgress(String id, int progress);
}
