/*
 * Holds one computed position as plain mutable fields: easting and northing, latitude and
 * longitude, altitude, two accuracy figures, a timestamp, satellite count, speed, bearing and fix
 * type. isAccurateEnough judges the fix from fixType and accuracy alone. clone gives a
 * field-by-field copy.
 */
package app.gnss;

/**
 * The calculated position fix.
 */
public class PositionFix implements Cloneable {

    private double easting;
    private double northing;
    private double latitude;
    private double longitude;
    private float altitude;
    private float verticalAccuracy;
    private float accuracy;
    private long timestamp;
    private int satelliteCount;
    private float speed;
    private float bearing;
    private int fixType;

    public PositionFix() {
    }

    /**
     * Leaves every other field at zero, including fixType, so such a fix fails isAccurateEnough
     * until fixType is set.
     */
    public PositionFix(double easting, double northing) {
        this.easting = easting;
        this.northing = northing;
    }

    /**
     * super.clone copies each field, and all fields are primitives, so the copy shares nothing
     * with the original. The class implements Cloneable, so the catch branch that returns null is
     * not reached.
     */
    @Override
    public PositionFix clone() {
        try {
            return (PositionFix) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
    public float getAccuracy() {
        return accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAltitude() {
        return altitude;
    }

    public int getFixType() {
        return fixType;
    }

    public float getBearing() {
        return bearing;
    }

    public double getNorthing() {
        return northing;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getEasting() {
        return easting;
    }

    public double getLongitude() {
        return longitude;
    }

    public int getSatelliteCount() {
        return satelliteCount;
    }

    public float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    public long getTimestamp() {
        return timestamp;
    }

    // code 0 accepts only fix type 4 below 0.1; any other code accepts fix type 4 or 5 below 0.4
    public boolean isAccurateEnough(int agCode) {
        // accuracy is a float compared with a double literal, so it is widened first. 0.1f widens
        // to about 0.1000000015, which is not below 0.1, so it fails, while 0.09f passes.
        if (agCode == 0) {
            return fixType == 4 && (accuracy < 0.1);
        } else {
            // For example, agCode 1 with fixType 5 and accuracy 0.3 passes, while fixType 3 fails
            // whatever the accuracy.
            return (fixType == 4 || fixType == 5) && (accuracy < 0.4);
        }
    }


    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }

    public void setFixType(int fixType) {
        this.fixType = fixType;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setNorthing(double northing) {
        this.northing = northing;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setEasting(double easting) {
        this.easting = easting;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setSatelliteCount(int satelliteCount) {
        this.satelliteCount = satelliteCount;
    }

    public void setVerticalAccuracy(float verticalAccuracy) {
        this.verticalAccuracy = verticalAccuracy;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
