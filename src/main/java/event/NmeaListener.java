package event;

import java.util.List;

import app.gnss.PositionFix;
import app.gnss.SatelliteObservation;

/**
 * Position fixes and satellites that GnssManager makes of the NMEA it is fed.
 */
public interface NmeaListener {

    void onSatelliteCount(int svCount);

    void onSatelliteInfo(List<SatelliteObservation> satelliteObservations);

    void onLocation(PositionFix fix);
}
