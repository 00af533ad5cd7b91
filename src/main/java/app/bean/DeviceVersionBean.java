/*
 * Carries version strings that Gson reads from the JSON keys "ap", "rov", "android", "ios",
 * "model" and "docker". Each field maps to the key of the same name and stays null when that key
 * is missing. The getters and setters pass the text through unchanged, with no parsing or
 * comparison of versions.
 */
package app.bean;

import com.google.gson.annotations.SerializedName;

public class DeviceVersionBean {
    @SerializedName("ap")
    private String ap;
    @SerializedName("rov")
    private String rov;
    @SerializedName("android")
    private String android;
    @SerializedName("ios")
    private String ios;
    /**
     * "model" is read as a plain string, the same way as the version entries around it.
     */
    @SerializedName("model")
    private String model;
    @SerializedName("docker")
    private  String docker;

    public String getAp() {
        return ap;
    }

    public String getRov() {
        return rov;
    }

    public String getDocker() {
        return docker;
    }

    public String getIos() {
        return ios;
    }

    public  String getModel() {
        return model;
    }

    public String getAndroid() {
        return android;
    }

    public void setAndroid(String android) {
        this.android = android;
    }

    public void setAp(String ap) {
        this.ap = ap;
    }

    public void setDocker(String docker) {
        this.docker = docker;
    }

    public void setIos(String ios) {
        this.ios = ios;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setRov(String rov) {
        this.rov = rov;
    }
}
