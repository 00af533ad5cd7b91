/*
 * Each supported sentence type has one callback carrying its fields; sentences of other types, and
 * ones that fail to parse, arrive whole as text.
 */
package event;

import java.util.Set;

/**
 * What NmeaParser reads out of each NMEA sentence.
 */
public interface SentenceListener {

    void onGga(long time, double latitude, double longitude, float altitude, float undulation, int fixed, int sv, float hdop);

    void onGsv(int system, int seq, int total, int prn, float elevation, float azimuth, int carrierToNoise);

    void onRmc(long time, long date, double latitude, double longitude, float speed, float bearing);

    /**
     * ids are the satellites in use, as listed in an NMEA GSA sentence.
     */
    void onGsa(int dimensionality, Set<Integer> ids, float pdop, float hdop, float vdop);

    void onGst(long time, float latitudeError, float longitudeError, float altitudeError);

    void onPower(int power);

    void onUnknownSentence(String sentence);

    void onParseError(String sentence);
}
