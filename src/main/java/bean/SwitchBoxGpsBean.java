/*
 * Carries a GPS reading as Gson reads it from JSON: a time stamp, fix type, lat, lon, alt, eph,
 * epv, vel, cog and a satellite count. It adds a lock flag and a nested SwitchBoxGpsBeanIn under
 * "real" that holds the same readings without the flag. The values are stored exactly as received,
 * with no scaling or unit conversion, so callers decide how to interpret them.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SwitchBoxGpsBean implements Serializable {

    /**
     * Held as a String, which Gson fills from either a JSON string or the text of a number, so no
     * numeric range limits it here.
     */
    @SerializedName("timeUsec")
    private String timeUsec;
    @SerializedName("fixType")
    private int fixType;
    /**
     * lat and lon are longs while alt and the rest are ints, so only these two fields can hold a
     * value beyond the int range.
     */
    @SerializedName("lat")
    private long lat;
    @SerializedName("lon")
    private long lon;
    @SerializedName("alt")
    private int alt;
    @SerializedName("eph")
    private int eph;
    @SerializedName("epv")
    private int epv;
    @SerializedName("vel")
    private int vel;
    @SerializedName("cog")
    private int cog;
    @SerializedName("satellitesVisible")
    private int satellitesVisible;
    /**
     * The JSON key is "isLocked" but the field is locked. The getter is therefore isLocked(), and
     * toString labels the value isLocked to match the key.
     */
    @SerializedName("isLocked")
    private boolean locked;
    /**
     * Stays null when the JSON lacks "real", so getReal() then returns null and callers must check
     * it before reading its fields.
     */
    @SerializedName("real")
    private SwitchBoxGpsBeanIn real;

    public void setSatellitesVisible(int satellitesVisible) {
        this.satellitesVisible = satellitesVisible;
    }

    public void setTimeUsec(String timeUsec) {
        this.timeUsec = timeUsec;
    }

    public void setVel(int vel) {
        this.vel = vel;
    }

    public int getAlt() {
        return alt;
    }

    public int getCog() {
        return cog;
    }

    public int getEph() {
        return eph;
    }

    public int getEpv() {
        return epv;
    }

    public int getFixType() {
        return fixType;
    }

    public long getLat() {
        return lat;
    }

    public long getLon() {
        return lon;
    }

    public SwitchBoxGpsBeanIn getReal() {
        return real;
    }

    public int getSatellitesVisible() {
        return satellitesVisible;
    }

    public String getTimeUsec() {
        return timeUsec;
    }

    public int getVel() {
        return vel;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setAlt(int alt) {
        this.alt = alt;
    }

    public void setCog(int cog) {
        this.cog = cog;
    }

    public void setEph(int eph) {
        this.eph = eph;
    }

    public void setEpv(int epv) {
        this.epv = epv;
    }

    public void setFixType(int fixType) {
        this.fixType = fixType;
    }

    public void setLat(long lat) {
        this.lat = lat;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setLon(long lon) {
        this.lon = lon;
    }

    public void setReal(SwitchBoxGpsBeanIn real) {
        this.real = real;
    }

    /**
     * The nested real object prints through SwitchBoxGpsBeanIn.toString, or as null when it is
     * absent.
     */
    @Override
    public String toString() {
        return "SwitchBoxGpsBean{" +
                "timeUsec='" + timeUsec + '\'' +
                ", fixType=" + fixType +
                ", lat=" + lat +
                ", lon=" + lon +
                ", alt=" + alt +
                ", eph=" + eph +
                ", epv=" + epv +
                ", vel=" + vel +
                ", cog=" + cog +
                ", satellitesVisible=" + satellitesVisible +
                ", isLocked=" + locked +
                ", real=" + real +
                '}';
    }

}
