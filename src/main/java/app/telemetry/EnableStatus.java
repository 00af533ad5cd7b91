/*
 * Holds the boolean under the JSON key enable; a missing key reads as false.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

public class EnableStatus {
    @SerializedName("enable")
    private boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
