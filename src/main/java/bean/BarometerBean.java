/*
 * Holds one barometer reading whose three values Gson fills from the JSON keys "press", "temp" and
 * "alt". The accessors only read and replace those fields.
 */
package bean;

import com.google.gson.annotations.SerializedName;

public class BarometerBean {

    @SerializedName("press")
    private double pressure;
    @SerializedName("temp")
    private double temperature;
    /**
     * A key absent from the JSON leaves its field at the Java default of 0.
     */
    @SerializedName("alt")
    private int altitude;

    public int getAltitude() {
        return altitude;
    }

    public double getPressure() {
        return pressure;
    }

    public double getTemperature() {
        return temperature;
    }

    public void setAltitude(int altitude) {
        this.altitude = altitude;
    }

    public void setPressure(double pressure) {
        this.pressure = pressure;
    }

    public void setTemperature(double temperature) {
        this.temperature = temperature;
    }
}
