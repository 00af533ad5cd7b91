/*
 * Splits incoming NMEA text into sentences for NmeaParser, built with this object as its
 * SentenceListener; the callbacks update one shared PositionFix and satellite lists under this
 * object's lock and call the listener outside it. Only GGA and a completed GSV series reach the
 * listener; RMC, GSA and GST just change state that the next GGA fix or GSV series, or
 * getPosition(), picks up. reset() clears all of that state but keeps the listener.
 */
package com.fenritro.gnss.nmea;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.gnss.PositionFix;
import app.gnss.SatelliteObservation;
import event.NmeaListener;
import event.SentenceListener;

/**
 * Nmea处理器: feeds NMEA text to NmeaParser and keeps the position fix and the satellites in view.
 * GGA gives the fix (RMC adds speed and bearing, GST the accuracy); each complete GSV series
 * hands on all satellites in view, marked used from GSA.
 */
public class NmeaProcessor implements SentenceListener {

    /**
     * Knots to metres per second for RMC speed: 10 knots become about 5.14 m/s.
     */
    private static final float KNOTS_TO_MS = 0.514444f;

    private final NmeaParser parser = new NmeaParser(this);
    private PositionFix position = new PositionFix();
    private String lastNmea;
    private NmeaListener listener;
    private Set<Integer> usedIds = new HashSet<>();
    private final Map<Integer, List<SatelliteObservation>> inView = new HashMap<>();
    private final Map<Integer, List<SatelliteObservation>> pending = new HashMap<>();
    private final Map<Integer, Integer> lastSeq = new HashMap<>();

    public void setListener(NmeaListener listener) {
        this.listener = listener;
    }

    /**
     * Takes one or more sentences, one a line.
     */
    public void parse(String nmea) {
        if (nmea == null) {
            return;
        }
        // Runs of CR and LF count as one break, so "A\r\n\r\nB" yields two sentences; lastNmea
        // ends as the last non-empty one.
        for (String sentence : nmea.split("[\r\n]+")) {
            sentence = sentence.trim();
            if (sentence.isEmpty()) {
                continue;
            }
            lastNmea = sentence;
            parser.parseSentence(sentence);
        }
    }

    public synchronized void reset() {
        position = new PositionFix();
        lastNmea = null;
        usedIds = new HashSet<>();
        inView.clear();
        pending.clear();
        lastSeq.clear();
    }

    public String getLastNmea() {
        return lastNmea;
    }

    public synchronized PositionFix getPosition() {
        return position.clone();
    }

    @Override
    public void onGga(long time, double latitude, double longitude, float altitude, float undulation, int fixed, int sv, float hdop) {
        PositionFix fix;
        synchronized (this) {
            // GGA's time replaces the date plus time that RMC stored, so the timestamp follows
            // whichever of the two came last.
            position.setTimestamp(time);
            position.setLatitude(latitude);
            position.setLongitude(longitude);
            position.setAltitude(altitude);
            position.setFixType(fixed);
            position.setSatelliteCount(sv);
            fix = position.clone();
        }
        if (listener != null) {
            listener.onSatelliteCount(sv);
            listener.onLocation(fix);
        }
    }

    @Override
    public void onGsv(int system, int seq, int total, int prn, float elevation, float azimuth, int carrierToNoise) {
        List<SatelliteObservation> list;
        synchronized (this) {
            // seq is the sentence's number in its series, total the satellites in view.
            List<SatelliteObservation> series = pending.get(system);
            Integer last = lastSeq.put(system, seq);
            // A new series starts when none is pending or seq drops below the previous one, which
            // replaces a series cut short. Each call adds one satellite; with total 10 the series
            // completes on the tenth call, however many sentences carried them.
            if (series == null || last != null && seq < last) {
                series = new ArrayList<>();
                pending.put(system, series);
            }
            SatelliteObservation observation = new SatelliteObservation();
            observation.setSatelliteId(prn);
            observation.setElevation(elevation);
            observation.setAzimuth(azimuth);
            observation.setSnr(carrierToNoise);
            // Used flags come from the last GSA seen before this satellite arrived.
            observation.setUsed(usedIds.contains(prn));
            series.add(observation);
            if (series.size() < total) {
                return;
            }
            pending.remove(system);
            lastSeq.remove(system);
            // A completed series replaces that system's previous satellites, and the listener gets
            // all systems' satellites together.
            inView.put(system, series);
            list = new ArrayList<>();
            for (List<SatelliteObservation> l : inView.values()) {
                list.addAll(l);
            }
        }
        if (listener != null) {
            listener.onSatelliteInfo(list);
        }
    }

    @Override
    public synchronized void onRmc(long time, long date, double latitude, double longitude, float speed, float bearing) {
        // RMC's latitude and longitude are ignored; only time, speed and bearing change here.
        position.setTimestamp(date + time);
        position.setSpeed(speed * KNOTS_TO_MS);
        position.setBearing(bearing);
    }

    @Override
    public synchronized void onGsa(int dimensionality, Set<Integer> ids, float pdop, float hdop, float vdop) {
        // The set is kept as given, replacing the previous one.
        usedIds = ids;
    }

    @Override
    public synchronized void onGst(long time, float latitudeError, float longitudeError, float altitudeError) {
        if (latitudeError >= 0 && longitudeError >= 0) {
            // Horizontal accuracy combines the two errors: 3 and 4 give 5. A negative one leaves
            // the old accuracy; the vertical error is stored regardless.
            position.setAccuracy((float) Math.hypot(latitudeError, longitudeError));
        }
        position.setVerticalAccuracy(altitudeError);
    }

    @Override
    public void onPower(int power) {
    }

    @Override
    public void onUnknownSentence(String sentence) {
    }

    @Override
    public void onParseError(String sentence) {
    }
}
