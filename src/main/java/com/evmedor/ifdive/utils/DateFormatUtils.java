package com.evmedor.ifdive.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Each method builds a new SimpleDateFormat because instances are not thread-safe. Output uses the
 * default time zone and locale.
 */
public class DateFormatUtils {
    
    /**
     * 格式化时间戳为 yyyy-MM-dd | HH:mm 格式
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的时间字符串
     */
    public static String formatDateTime(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd | HH:mm");
        // With a UTC default, timestamp 0 gives "1970-01-01 | 00:00".
        return format.format(new Date(timestamp));
    }
    
    /**
     * 格式化时间戳为 yyyy.MM.dd 格式
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的日期字符串
     */
    public static String formatDateDots(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
        return format.format(new Date(timestamp));
    }
    
    /**
     * 格式化时间戳为 yyyy-MM-dd 格式
     * @param timestamp 时间戳（毫秒）
     * @return 格式化后的日期字符串
     */
    public static String formatDate(long timestamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(new Date(timestamp));
    }
}
