/*
 * Builds the File for a tlog recording, named from a timestamp, inside FileUtils.getTlogDirectory;
 * it returns null when that directory is unavailable.
 */
package com.evmedor.ifdive.utils.files;

import android.content.Context;

import java.io.File;

public class TlogFiles {

    private static final String LOG_PREFIX = "log";
    public static final String TLOG_EXTENSION = ".tlog";

    public static File getTlogFile(Context context, long timestamp) {
        File tlogDir = FileUtils.getTlogDirectory(context);
        if(tlogDir == null) {
            return null;
        }

        String tlogFilename = buildTlogFileName(timestamp);

        return new File(tlogDir, tlogFilename);
    }


    /**
     * The name is log_udp_, then the TimestampFormatter output, then .tlog; nothing is created on
     * disk.
     */
    private static String buildTlogFileName(long timestamp) {
        //log_udp_timestamp.tlog
        return LOG_PREFIX + "_udp_" + TimestampFormatter.formatTimestamp(timestamp) + TLOG_EXTENSION;
    }


}
