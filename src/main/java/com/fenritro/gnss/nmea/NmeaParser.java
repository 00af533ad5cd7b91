/*
 * Turns one NMEA text sentence into typed values and reports them to a SentenceListener.
 * parseSentence splits the line into comma fields, picks a handler by the tag in field 0, and
 * checks the field count for that tag. Each handler converts its fields to numbers and UTC times
 * and makes one listener call, or one per satellite for GSV. Any exception thrown while handling
 * goes to onParseError. Tags that are not handled, and lines with fewer than two fields, go to
 * onUnknownSentence. The two date formatters are static, so every instance uses the same pair.
 */
package com.fenritro.gnss.nmea;

import android.text.TextUtils;

import event.SentenceListener;
import app.gnss.GnssSystem;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Nmea解析器
 */
public class NmeaParser implements NmeaSentenceHandler {
    /**
     * With only hours, minutes and seconds, a parsed time is the millisecond offset into the day
     * in UTC, for example "000130" gives 90000. A parsed date is UTC midnight of that day.
     */
    private static final SimpleDateFormat timeFormat;
    private static final SimpleDateFormat dateFormat;
    static {
        timeFormat = new SimpleDateFormat("HHmmss", Locale.US);
        dateFormat = new SimpleDateFormat("ddMMyy", Locale.US);
        timeFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private SentenceListener listener;

    public NmeaParser(SentenceListener listener) {
        this.listener = listener;
    }

    /**
     * The checksum after '*' is dropped before splitting. The limit of -1 keeps trailing empty
     * fields, and the field-count checks depend on that. For example, "$GPGST,,2.1*54" gives
     * {"$GPGST", "", "2.1"}. An empty input returns null.
     */
    private static String[] splitSentence(String sentence) {
        if (TextUtils.isEmpty(sentence)) {
            return null;
        }
        int star = sentence.indexOf("*");
        if (star >= 0) {
            sentence = sentence.substring(0, star);
        }
        return sentence.split(",", -1);
    }

    /**
     * The text is rounded half-up to two decimals through BigDecimal, so "1.605" gives 1.61. An
     * empty or non-numeric value returns defaultValue.
     */
    private static float parseFloat(String value, Float defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * An empty value, or one that is not a plain integer, returns defaultValue instead of
     * throwing.
     */
    private static int parseInt(String value, int defaultValue) {
        if (TextUtils.isEmpty(value)) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Converts NMEA ddmm.mmmm into decimal degrees. "3150.7820" divided by 100 is 31.50782, so the
     * degrees are 31. The remainder 0.50782 times 100 is 50.782 minutes, divided by 60 gives
     * 0.8463666667, and the result is 31.8463666667. An empty value gives 0.0. Non-numeric text
     * throws, and parseSentence reports that as a parse error.
     */
    private static double parseCoordinate(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0.0;
        }
        BigDecimal b60 = new BigDecimal(60);
        BigDecimal b100 = new BigDecimal(100);
        BigDecimal coordinate = new BigDecimal(value);
        coordinate = coordinate.divide(b100, 10, BigDecimal.ROUND_HALF_UP);
        BigDecimal degrees = new BigDecimal(coordinate.intValue());
        BigDecimal minutesAsDegrees = coordinate.subtract(degrees).multiply(b100).divide(b60, 10, BigDecimal.ROUND_HALF_UP);
        return degrees.add(minutesAsDegrees).doubleValue();
    }

    @Override
    public synchronized void parseGga(String[] arr) throws Exception {
        long time = timeFormat.parse(arr[1]).getTime();
        double latitude = "S".equals(arr[3]) ? -parseCoordinate(arr[2]) : parseCoordinate(arr[2]);
        double longitude = "W".equals(arr[5]) ? -parseCoordinate(arr[4]) : parseCoordinate(arr[4]);
        int fixed = parseInt(arr[6], 0);
        int sv = parseInt(arr[7], 0);
        float hdop = parseFloat(arr[8], 0f);
        float altitude = parseFloat(arr[9], 0f);
        float undulation = parseFloat(arr[11], 0f);
        listener.onGga(time, latitude, longitude, altitude, undulation, fixed, sv, hdop);
    }

    @Override
    public synchronized void parseGsv(String[] arr) throws Exception {
        int system = GnssSystem.getIdByName(arr[0]);
        int seq = Integer.parseInt(arr[2]);
        int total = Integer.parseInt(arr[3]);
        for (int i = 4; i < arr.length; i += 4) {
            int prn = Integer.parseInt(arr[i]);
            float elevationDegrees = Float.parseFloat(arr[i + 1]);
            float azimuthDegrees = Float.parseFloat(arr[i + 2]);
            int carrierToNoiseDb = Integer.parseInt(arr[i + 3]);
            listener.onGsv(system, seq, total, prn, elevationDegrees, azimuthDegrees, carrierToNoiseDb);
        }
    }

    @Override
    public synchronized void parseRmc(String[] arr) throws Exception {
        // Only the first six characters are kept, so fractional seconds such as "123519.00" are
        // ignored. A time shorter than six characters throws.
        long time = timeFormat.parse(arr[1].substring(0, 6)).getTime();
        long date = dateFormat.parse(arr[9]).getTime();
        double latitude = "S".equals(arr[4]) ? -parseCoordinate(arr[3]) : parseCoordinate(arr[3]);
        double longitude = "W".equals(arr[6]) ? -parseCoordinate(arr[5]) : parseCoordinate(arr[5]);
        // Speed and bearing use Float.parseFloat with no default, so an empty field throws and the
        // whole sentence becomes a parse error.
        float speed = Float.parseFloat(arr[7]);
        float bearing = Float.parseFloat(arr[8]);
        listener.onRmc(time, date, latitude, longitude, speed, bearing);
    }

    @Override
    public synchronized void parseGsa(String[] arr) throws Exception {
        int dimensionality = Integer.parseInt(arr[2]);
        Set<Integer> ids = new HashSet<>();
        for (int i = 3; i <= 14; i++) {
            int id = parseInt(arr[i], -1);
            if (id > -1) {
                ids.add(id);
            }
        }
        float pdop = parseFloat(arr[15], -1f);
        float hdop = parseFloat(arr[16], -1f);
        float vdop = parseFloat(arr[17], -1f);
        listener.onGsa(dimensionality, ids, pdop, hdop, vdop);
    }

    //$GPGST,,2.109,1.601,0.758,-3.540,1.601,-1.642,1.286*54

    @Override
    public synchronized void parseGst(String[] arr) throws Exception {

        // An empty time field, as in the sample above, makes the parse throw, so such a sentence
        // goes to onParseError. The error values come from fields 6 to 8, and each is -1 when
        // empty.
        long time = timeFormat.parse(arr[1]).getTime();
        float latitudeError = parseFloat(arr[6], -1f);
        float longitudeError = parseFloat(arr[7], -1f);
        float altitudeError = parseFloat(arr[8], -1f);
        listener.onGst(time, latitudeError, longitudeError, altitudeError);
    }

    @Override
    public synchronized void parsePower(String[] arr) throws Exception {
        // This tag has no field-count check, but parseSentence has already ensured that field 1
        // exists. A non-integer value throws.
        int power = Integer.parseInt(arr[1]);
        listener.onPower(power);
    }

    @Override
    public synchronized void parseSentence(String sentence) {
        if (TextUtils.isEmpty(sentence)) {
            return;
        }
        String[] arr = splitSentence(sentence);
        // A line without commas, such as "$GPTXT", gives one field and is reported as unknown
        // rather than as an error.
        if (arr == null || arr.length < 2) {
            listener.onUnknownSentence(sentence);
            return;
        }
        int len = arr.length;
        try {
            switch (arr[0]) {
                case "$GPGGA":
                case "$GNGGA":
                    if (len == 15) {
                        parseGga(arr);
                    } else {
                        listener.onParseError(sentence);
                    }
                    break;
                case "$GPGST":
                case "$GNGST":
                    if (len == 9) {
                        parseGst(arr);
                    } else {
                        listener.onParseError(sentence);
                    }
                    break;
                case "$POWER":
                    parsePower(arr);
                    break;
                case "$GPGSA":
                case "$GNGSA":
                    if (len == 18) {
                        parseGsa(arr);
                    } else {
                        listener.onParseError(sentence);
                    }
                    break;
                case "$GPGSV":
                case "$GLGSV":
                case "$GAGSV":
                case "$BDGSV":
                    // Eight fields is the minimum accepted. Groups after index 4 are only checked
                    // when the handler reads them.
                    if (len >= 8) {
                        parseGsv(arr);
                    } else {
                        listener.onParseError(sentence);
                    }
                    break;
                case "$GPRMC":
                case "$GNRMC":
                    if (len == 13) {
                        parseRmc(arr);
                    } else {
                        listener.onParseError(sentence);
                    }
                    break;

                default://其它协议
                    listener.onUnknownSentence(sentence);
                    break;
            }
        } catch (Exception e) {
            //解析错误
            listener.onParseError(sentence);
        }
    }
}
