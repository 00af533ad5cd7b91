/*
 * Feeds NMEA text into the GnssManager singleton and records what its listener reports: each
 * onLocation fix and each onSatelliteInfo list, while satellite counts are ignored.
 */
package com.fenritro.gnss;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.gnss.PositionFix;
import app.gnss.SatelliteObservation;
import event.NmeaListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * NMEA fed to GnssManager, as the control box service does, gives position fixes and the
 * satellites in view.
 */
@RunWith(RobolectricTestRunner.class)
public class GnssManagerTest {

    private final List<PositionFix> fixes = new ArrayList<>();
    private final List<List<SatelliteObservation>> satellites = new ArrayList<>();
    /**
     * getInstance is shared across tests, so setUp resets it before installing this test's
     * listener.
     */
    private final GnssManager gnss = GnssManager.getInstance();

    @Before
    public void setUp() {
        gnss.reset();
        gnss.setNmeaListener(new NmeaListener() {
            @Override
            public void onSatelliteCount(int svCount) {
            }

            @Override
            public void onSatelliteInfo(List<SatelliteObservation> observations) {
                satellites.add(observations);
            }

            @Override
            public void onLocation(PositionFix fix) {
                fixes.add(fix);
            }
        });
    }

    @Test
    public void nmeaGivesFixAndSatellites() {
        // One string carries several sentences split by CRLF. The two GSV sentences are parts 1
        // and 2 of one set of 5 satellites, and the GSA sentence lists 04, 05 and 09 as used.
        gnss.feedNmea("$GPGSA,A,3,04,05,,09,,,,,,,,,2.5,1.3,2.1*39\r\n"
                + "$GPGSV,2,1,05,04,45,120,40,05,30,200,35,09,10,300,20,12,05,020,15*70\r\n"
                + "$GPGSV,2,2,05,17,60,090,42*4B\r\n"
                + "$GPGST,123519.00,1.0,0.5,0.3,10.0,0.03,0.04,0.08*5C\r\n"
                + "$GNGGA,123519.00,3112.5000,N,12130.0000,E,4,12,0.8,15.2,M,8.1,M,,*4F\r\n");

        assertEquals(1, fixes.size());
        PositionFix fix = fixes.get(0);
        // 3112.5000 is degrees and minutes: 31 + 12.5 / 60 = 31.2083333. Likewise 12130.0000 gives
        // 121 + 30 / 60 = 121.5.
        assertEquals(31.2083333, fix.getLatitude(), 1e-6);
        assertEquals(121.5, fix.getLongitude(), 1e-6);
        assertEquals(12, fix.getSatelliteCount());
        assertTrue(fix.isAccurateEnough(0));
        assertEquals(1, satellites.size());
        assertEquals(5, satellites.get(0).size());
        assertTrue(satellites.get(0).get(0).isUsed());
        // Index 3 is satellite 12, which the GSA list leaves out.
        assertTrue(!satellites.get(0).get(3).isUsed());
        assertTrue(gnss.getLastNmea().startsWith("$GNGGA"));
    }

    /** A line without a checksum is read, not thrown on; a fix south and west has negative degrees. */
    @Test
    public void lineWithoutChecksumThenSouthWestFix() {
        gnss.feedNmea("$POWER,85\r\n"
                + "$GNGGA,123519.00,3112.5000,S,12130.0000,W,4,12,0.8,15.2,M,8.1,M,,*74\r\n");

        // Only the GGA line yields a fix; the POWER line adds none.
        assertEquals(1, fixes.size());
        assertEquals(-31.2083333, fixes.get(0).getLatitude(), 1e-6);
        assertEquals(-121.5, fixes.get(0).getLongitude(), 1e-6);
    }
}
