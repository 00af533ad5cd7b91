package app.telemetry;

import com.google.gson.annotations.SerializedName;

/**
 * Holds the string under the JSON key nmea, which is null when that key is missing.
 */
public class NmeaConfig {
    @SerializedName("nmea")
    private String nmea;

    public String getNmea() {
        return nmea;
    }

    public void setNmea(String nmea) {
        this.nmea = nmea;
    }
}
