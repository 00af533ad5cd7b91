/*
 * Groups the satellites seen at one epoch by satellite-system name, then by PRN, in a map of maps
 * whose inner maps are created on demand. addSatellite files a satellite under both keys, and
 * getSatellite and getSatellites read them back. The status and utc values ride along but take no
 * part in the lookups, and status is left out of toString.
 */
package app.gnss;

import android.annotation.SuppressLint;

import java.util.HashMap;
import java.util.Map;

/**
 * The global information of satellites at a certain epoch.
 */
public class GnssData {
    private long utc;
    private int status;
    private Map<String, HashMap<Integer, SatelliteData>> satelliteDataMap;

    public GnssData() {
        this(System.currentTimeMillis());
    }

    public GnssData(long utc) {
        this.satelliteDataMap = new HashMap<>();
        this.utc = utc;
    }

    /**
     * The lint suppression silences Android's suggestion to use a SparseArray for the
     * Integer-keyed inner map.
     */
    @SuppressLint("UseSparseArrays")
    public void addSatellite(SatelliteData satellite) {
        String satelliteSystem = satellite.getSatelliteSystem();
        // A satellite with no system name has no outer key, so it is dropped silently.
        if (satelliteSystem == null){
            return ;
        }
        int prn = satellite.getPrn();
        if(satelliteDataMap.get(satelliteSystem) == null){
            satelliteDataMap.put(satelliteSystem, new HashMap<>());
        }
        // A later satellite with the same system and PRN replaces the earlier one.
        satelliteDataMap.get(satelliteSystem).put(prn, satellite);
    }

    public int getStatus() {
        return status;
    }

    public SatelliteData getSatellite(String satelliteSystem, int prn){
        HashMap<Integer,SatelliteData> satellites = getSatellites(satelliteSystem);
        if(satellites != null && !satellites.isEmpty()){
            return satellites.get(prn);
        }
        return null;
    }

    /**
     * Hands back the live inner map, not a copy, so changes made to it show up in later lookups.
     * Returns null if no satellite of that system was added.
     */
    public HashMap<Integer,SatelliteData> getSatellites(String satelliteSystem) {
        return satelliteDataMap.get(satelliteSystem);
    }

    public long getUtc() {
        return utc;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUtc(long utc) {
        this.utc = utc;
    }

    @Override
    public String toString() {
        return "GnssData{" +
                "utc=" + utc +
                ", satelliteDataMap=" + satelliteDataMap +
                '}';
    }
}
