/*
 * Formats epoch milliseconds as year_month_day_hour_minute_second in the device's default time
 * zone.
 */
package com.evmedor.ifdive.utils.files;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimestampFormatter {

    public static String formatTimestamp(long timestamp) {
        return new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.US).format(new Date(timestamp));
    }
}
