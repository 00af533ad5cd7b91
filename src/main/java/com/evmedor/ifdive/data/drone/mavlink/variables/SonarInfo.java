/*
 * Bundles seven DistanceSensor readings by direction: front, behind, left, right, below, front347
 * and front13, with plain getters and setters. Every slot is null until its setter runs, and each
 * getter returns whatever was last set, null included. The public short constants are only
 * declared here for callers to use.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

public class SonarInfo {
    public static final short SONAR_MAX_RANGE = 25;
    public static final short SONAR_NONE = 0;
    public static final short SONAR_INVALID = 1;
    public static final short SONAR_LONG_RANGE = 2;
    public static final short SONAR_MID_RANGE = 6;
    public static final short SONAR_CLOSE_RANGE = 7;
    public static final short SONAR_SHORT_RANGE = 12;
    private DistanceSensor front;
    private DistanceSensor behind;
    private DistanceSensor left;
    private DistanceSensor right;
    private DistanceSensor below;
    private DistanceSensor front347;
    private DistanceSensor front13;

    public DistanceSensor getBehind() {
        return behind;
    }

    public DistanceSensor getBelow() {
        return below;
    }

    public DistanceSensor getFront() {
        return front;
    }

    public DistanceSensor getFront13() {
        return front13;
    }

    public DistanceSensor getFront347() {
        return front347;
    }

    public DistanceSensor getLeft() {
        return left;
    }

    public DistanceSensor getRight() {
        return right;
    }

    public void setBehind(DistanceSensor behind) {
        this.behind = behind;
    }

    public void setBelow(DistanceSensor below) {
        this.below = below;
    }

    public void setFront(DistanceSensor front) {
        this.front = front;
    }

    public void setFront13(DistanceSensor front13) {
        this.front13 = front13;
    }

    public void setFront347(DistanceSensor front347) {
        this.front347 = front347;
    }

    public void setLeft(DistanceSensor left) {
        this.left = left;
    }

    public void setRight(DistanceSensor right) {
        this.right = right;
    }

    @Override
    public String toString() {
        // Each slot is appended through its own toString, and an unset slot prints as null.
        return "SonarInfo{" +
                "front=" + front +
                ", behind=" + behind +
                ", left=" + left +
                ", right=" + right +
                ", below=" + below +
                ", front347=" + front347 +
                ", front13=" + front13 +
                '}';
    }
}
