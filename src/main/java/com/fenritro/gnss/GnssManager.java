/*
 * Keeps one shared instance that owns an NMEA processor and an RTCM parser and passes text
 * sentences, raw bytes and listeners through to them. Callers get the instance, register
 * listeners, then push data with feedNmea and feedRtcm. Position and last-sentence queries are
 * answered by the NMEA side.
 */
package com.fenritro.gnss;

import event.NmeaListener;
import event.RtcmListener;
import app.gnss.PositionFix;

/**
 * Gnss管理器
 */
public class GnssManager {
    public static GnssManager getInstance() {
        return com.fenritro.gnss.GnssManager.SingletonHolder.getInstance();
    }

    private com.fenritro.gnss.nmea.NmeaProcessor nmeaParser = new com.fenritro.gnss.nmea.NmeaProcessor();
    private com.fenritro.gnss.rtcm.RtcmParser rtcmParser = new com.fenritro.gnss.rtcm.RtcmParser();

    /**
     * Only the NMEA processor is reset; the RTCM parser keeps whatever state it has.
     */
    public void reset() {
        nmeaParser.reset();
    }

    public String getLastNmea() {
        return nmeaParser.getLastNmea();
    }

    public PositionFix getPosition() {
        return nmeaParser.getPosition();
    }

    public void feedNmea(String nmea) {
        nmeaParser.parse(nmea);
    }

    public void feedRtcm(byte[] bytes) {
        rtcmParser.parse(bytes);
    }

    public void setNmeaListener(NmeaListener listener) {
        nmeaParser.setListener(listener);
    }

    public void setRtcmListener(RtcmListener listener) {
        rtcmParser.setListener(listener);
    }

    private GnssManager() {

    }

    /**
     * The instance is built when this holder class is first initialized, which is the first
     * getInstance call, and JVM class initialization guarantees it is built once even under
     * concurrent calls.
     */
    public static class SingletonHolder {
        private static GnssManager instance = new GnssManager();

        private SingletonHolder() {
        }

        public static GnssManager getInstance() {
            return com.fenritro.gnss.GnssManager.SingletonHolder.instance;
        }
    }
}
