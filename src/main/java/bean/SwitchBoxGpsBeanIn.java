/*
 * Holds the same GPS readings as SwitchBoxGpsBean, with the same JSON keys and types, but without
 * the lock flag or any further nested object. It appears as the "real" member of that class. Gson
 * fills the fields from JSON, and the accessors read or replace them one by one, with no check on
 * range or units.
 */
package bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SwitchBoxGpsBeanIn implements Serializable {

    /**
     * A String, so Gson accepts either a quoted or a numeric JSON value here and keeps its text.
     */
    @SerializedName("timeUsec")
    private String timeUsec;
    @SerializedName("fixType")
    private int fixType;
    /**
     * These are longs, unlike the int fields around them, and they match the types in
     * SwitchBoxGpsBean, so values copy between the two classes without narrowing.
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

    public int getSatellitesVisible() {
        return satellitesVisible;
    }

    public String getTimeUsec() {
        return timeUsec;
    }

    public int getVel() {
        return vel;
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

    public void setLon(long lon) {
        this.lon = lon;
    }

    public void setSatellitesVisible(int satellitesVisible) {
        this.satellitesVisible = satellitesVisible;
    }

    public void setTimeUsec(String timeUsec) {
        this.timeUsec = timeUsec;
    }

    public void setVel(int vel) {
        this.vel = vel;
    }

    /**
     * Unlike SwitchBoxGpsBean.toString, this prints timeUsec without quotes, so the same value
     * looks different in the two log lines.
     */
    @Override
    public String toString() {
        return "SwitchBoxGpsBeanIn{" +
                "timeUsec=" + timeUsec +
                ", fixType=" + fixType +
                ", lat=" + lat +
                ", lon=" + lon +
                ", alt=" + alt +
                ", eph=" + eph +
                ", epv=" + epv +
                ", vel=" + vel +
                ", cog=" + cog +
                ", satellitesVisible=" + satellitesVisible +
                '}';
    }
}
