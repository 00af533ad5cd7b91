/*
 * Holds two boolean JSON keys, rov and ac; a missing key reads as false, so false cannot be told
 * apart from missing.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

public class RovFlags {
    @SerializedName("rov")
    private boolean rov;

    @SerializedName("ac")
    private boolean ac;

    public boolean getAc() {
        return ac;
    }

    public boolean getRov() {
        return rov;
    }

    public void setAc(boolean ac) {
        this.ac = ac;
    }

    public void setRov(boolean rov) {
        this.rov = rov;
    }
}
