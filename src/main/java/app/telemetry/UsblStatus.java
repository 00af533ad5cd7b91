/*
 * Holds a reading with thirteen Double fields: slant, bearing and eleva, each also with an _origin
 * variant; x, y and z in _enu and _boat forms; and compassheading. Every field is boxed, so any
 * key missing from the JSON leaves its field null rather than 0.
 */
package app.telemetry;

import com.google.gson.annotations.SerializedName;

public class UsblStatus {
    /**
     * The _origin triplet and the plain slant, bearing and eleva triplet come from distinct keys
     * and are stored side by side, with no conversion between them.
     */
    @SerializedName("slant_origin")
    private Double slantOrigin;
    @SerializedName("bearing_origin")
    private Double bearingOrigin;
    @SerializedName("eleva_origin")
    private Double elevaOrigin;
    @SerializedName("slant")
    private Double slant;
    @SerializedName("bearing")
    private Double bearing;
    @SerializedName("eleva")
    private Double eleva;
    /**
     * The x_enu, y_enu and z_enu keys fill one set of coordinates, and the _boat keys fill a
     * second set.
     */
    @SerializedName("x_enu")
    private Double xEnu;
    @SerializedName("y_enu")
    private Double yEnu;
    @SerializedName("z_enu")
    private Double zEnu;
    @SerializedName("x_boat")
    private Double xBoat;
    @SerializedName("y_boat")
    private Double yBoat;
    @SerializedName("z_boat")
    private Double zBoat;
    /**
     * The key compassheading has no underscore, unlike the coordinate keys.
     */
    @SerializedName("compassheading")
    private Double compassHeading;

    /**
     * Getters return the boxed value, and assigning a null result to a double throws
     * NullPointerException, so check for null first.
     */
    public Double getBearing() {
        return bearing;
    }

    public Double getBearingOrigin() {
        return bearingOrigin;
    }

    public Double getCompassHeading() {
        return compassHeading;
    }

    public Double getEleva() {
        return eleva;
    }

    public Double getElevaOrigin() {
        return elevaOrigin;
    }

    public Double getSlant() {
        return slant;
    }

    public Double getSlantOrigin() {
        return slantOrigin;
    }

    public Double getXBoat() {
        return xBoat;
    }

    public Double getXEnu() {
        return xEnu;
    }

    public Double getYBoat() {
        return yBoat;
    }

    public Double getYEnu() {
        return yEnu;
    }

    public Double getZBoat() {
        return zBoat;
    }

    public Double getZEnu() {
        return zEnu;
    }

    public void setBearing(Double bearing) {
        this.bearing = bearing;
    }

    public void setBearingOrigin(Double bearingOrigin) {
        this.bearingOrigin = bearingOrigin;
    }

    public void setCompassHeading(Double compassHeading) {
        this.compassHeading = compassHeading;
    }

    public void setEleva(Double eleva) {
        this.eleva = eleva;
    }

    public void setElevaOrigin(Double elevaOrigin) {
        this.elevaOrigin = elevaOrigin;
    }

    public void setSlant(Double slant) {
        this.slant = slant;
    }

    public void setSlantOrigin(Double slantOrigin) {
        this.slantOrigin = slantOrigin;
    }

    public void setXBoat(Double xBoat) {
        this.xBoat = xBoat;
    }

    public void setXEnu(Double xEnu) {
        this.xEnu = xEnu;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields; a missing value prints as null.
        return "UsblStatusBean{" +
                "slantOrigin=" + slantOrigin +
                ", bearingOrigin=" + bearingOrigin +
                ", elevaOrigin=" + elevaOrigin +
                ", slant=" + slant +
                ", bearing=" + bearing +
                ", eleva=" + eleva +
                ", xEnu=" + xEnu +
                ", yEnu=" + yEnu +
                ", zEnu=" + zEnu +
                ", xBoat=" + xBoat +
                ", yBoat=" + yBoat +
                ", zBoat=" + zBoat +
                ", compassheading=" + compassHeading +
                '}';
    }

    public void setYBoat(Double yBoat) {
        this.yBoat = yBoat;
    }

    public void setYEnu(Double yEnu) {
        this.yEnu = yEnu;
    }

    public void setZBoat(Double zBoat) {
        this.zBoat = zBoat;
    }

    public void setZEnu(Double zEnu) {
        this.zEnu = zEnu;
    }
}
