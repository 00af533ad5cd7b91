/*
 * Holds the string under the JSON key ip, which is null when that key is missing.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

public class IpConfig {
    @SerializedName("ip")
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
