/*
 * Holds one satellite's sighting as mutable fields: id, frequency, elevation, azimuth,
 * signal-to-noise ratio and whether it is used. Nothing is validated, and a new instance starts at
 * zero and false until its setters are called.
 */
package app.gnss;

public class SatelliteObservation {
    private int satelliteId;
    private int frequency;
    private float elevation;
    private float azimuth;
    private float snr; // Signal-to-noise ratio
    private boolean used;


    public float getAzimuth() {
        return azimuth;
    }

    public float getElevation() {
        return elevation;
    }

    public int getFrequency() {
        return frequency;
    }

    public float getSnr() {
        return snr;
    }

    public int getSatelliteId() {
        return satelliteId;
    }

    public boolean isUsed() {
        return used;
    }

    public void setAzimuth(float azimuth) {
        this.azimuth = azimuth;
    }

    public void setElevation(float elevation) {
        this.elevation = elevation;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public void setSnr(float snr) {
        this.snr = snr;
    }

    public void setSatelliteId(int satelliteId) {
        this.satelliteId = satelliteId;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
