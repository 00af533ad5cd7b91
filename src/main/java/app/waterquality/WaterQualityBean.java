/*
 * Holds one set of water readings that Gson fills from JSON: temperature, pH, dissolved oxygen,
 * turbidity, salinity and two conductivity values, all floats. Each field maps to the JSON key in
 * its SerializedName. A key missing from the JSON leaves its field at 0.0, which looks the same as
 * a real zero reading. The getters and setters pass values through with no unit conversion or
 * range checks.
 */
package app.waterquality;

import com.google.gson.annotations.SerializedName;

public class WaterQualityBean {
    @SerializedName("temperature")
    private float temperature;
    @SerializedName("phValue")
    private float phValue;
    /**
     * The JSON key is "dissolvedOxyg", shorter than the field name. Renaming the field is
     * harmless, but changing the annotation text would stop this value from being parsed.
     */
    @SerializedName("dissolvedOxyg")
    private float dissolvedOxygen;
    @SerializedName("turbidity")
    private float turbidity;
    @SerializedName("salinity")
    private float salinity;
    @SerializedName("waterConductivity")
    private float waterConductivity;
    @SerializedName("seawaterConductivity")
    private float seawaterConductivity;


    public float getDissolvedOxygen() {
        return dissolvedOxygen;
    }

    public float getPhValue() {
        return phValue;
    }

    public float getSalinity() {
        return salinity;
    }

    public float getSeawaterConductivity() {
        return seawaterConductivity;
    }

    public float getTemperature() {
        return temperature;
    }

    public float getTurbidity() {
        return turbidity;
    }

    public float getWaterConductivity() {
        return waterConductivity;
    }

    public void setDissolvedOxygen(float dissolvedOxygen) {
        this.dissolvedOxygen = dissolvedOxygen;
    }

    public void setPhValue(float phValue) {
        this.phValue = phValue;
    }

    public void setSalinity(float salinity) {
        this.salinity = salinity;
    }

    public void setSeawaterConductivity(float seawaterConductivity) {
        this.seawaterConductivity = seawaterConductivity;
    }

    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    public void setTurbidity(float turbidity) {
        this.turbidity = turbidity;
    }

    public void setWaterConductivity(float waterConductivity) {
        this.waterConductivity = waterConductivity;
    }

    /**
     * Labels use the JSON key names, so dissolved oxygen prints as "dissolvedOxyg". Floats are
     * shown with Java's default float formatting.
     */
    @Override
    public String toString() {
        return "WaterQualityBean{" +
                "temperature=" + temperature +
                ", phValue=" + phValue +
                ", dissolvedOxyg=" + dissolvedOxygen +
                ", turbidity=" + turbidity +
                ", salinity=" + salinity +
                ", waterConductivity=" + waterConductivity +
                ", seawaterConductivity=" + seawaterConductivity +
                '}';
    }
}
