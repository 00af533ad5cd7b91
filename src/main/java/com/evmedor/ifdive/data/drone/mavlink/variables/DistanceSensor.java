/*
 * Holds one distance-sensor reading as two fields, distance and orientation, that are set
 * independently and are zero until set; toString prints both for logs.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * One DISTANCE_SENSOR reading: distance in centimetres and the MAV_SENSOR_ORIENTATION.
 */
public class DistanceSensor {
    private int distance;
    private short orientation;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public short getOrientation() {
        return orientation;
    }

    public void setOrientation(short orientation) {
        this.orientation = orientation;
    }

    @Override
    public String toString() {
        return "DistanceSensor{distance=" + distance + ", orientation=" + orientation + '}';
    }
}
