package app.gnss;

/**
 * One signal (such as L1 or B1) of a satellite at an epoch.
 */
public class SignalData {
    private final String signalName;
    private float snr;

    public SignalData(String signalName, float snr) {
        this.signalName = signalName;
        this.snr = snr;
    }

    public String getSignalName() {
        return signalName;
    }

    public float getSnr() {
        return snr;
    }

    @Override
    public String toString() {
        return "SignalData{" + signalName + ", snr=" + snr + '}';
    }
}
