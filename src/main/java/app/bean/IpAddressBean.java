/*
 * Wraps a single "ip" string read by Gson. The value passes through unchanged and is null if the
 * key is missing.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

/**
 * ip 地址
 */

public class IpAddressBean {
    @SerializedName("ip")
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
