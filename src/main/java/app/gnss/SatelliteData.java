/*
 * Keeps one satellite's system name, PRN and signals at an epoch, with each signal keyed by the
 * name its SignalData reports. GnssData files these objects by system name and PRN. An object
 * built with the no-argument constructor keeps a null system name, so GnssData skips it until
 * setSatelliteSystem is called.
 */
package app.gnss;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * This class represents the data for a single satellite at an epoch.
 */
public class SatelliteData {
    private String satelliteSystem;
    private int prn;

    // all the data of a certain GNSS satellite at current epoch.
    private Map<String, SignalData> signalDataMap = new HashMap<>();

    public SatelliteData() {

    }

    public SatelliteData(String satelliteSystem, int prn) {
        this.satelliteSystem = satelliteSystem;
        this.prn = prn;
        this.signalDataMap = new HashMap<>();
    }


    /**
     * A signal whose name is already present replaces the older one, and a null signal throws
     * NullPointerException.
     */
    public void addSignalData(SignalData signal) {
        signalDataMap.put(signal.getSignalName(), signal);
    }

    public Collection<SignalData> getSignals() {
        return signalDataMap.values();
    }

    public int getPrn() {
        return prn;
    }

    public String getSatelliteSystem() {
        return satelliteSystem;
    }

    public SignalData getSignal(String signalName) {
        return signalDataMap.get(signalName);
    }

    /**
     * Returns the live map, so edits made through it, or through the getSignals view, change this
     * object.
     */
    public Map<String, SignalData> getSignalDataMap() {
        return signalDataMap;
    }

    public void setPrn(int prn) {
        this.prn = prn;
    }

    public void setSatelliteSystem(String satelliteSystem) {
        this.satelliteSystem = satelliteSystem;
    }

    public void setSignalDataMap(Map<String, SignalData> signalDataMap) {
        this.signalDataMap = signalDataMap;
    }

    @Override
    public String toString() {
        return "SatelliteData{" +
                "satelliteSystem='" + satelliteSystem + '\'' +
                ", prn=" + prn +
                ", signalDataMap=" + signalDataMap +
                '}';
    }
}
