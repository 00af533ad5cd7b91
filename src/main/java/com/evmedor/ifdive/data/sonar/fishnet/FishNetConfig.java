/*
 * Mutable holder for one net configuration entry; every field is public, so the altitude accessors
 * are optional.
 */
package com.evmedor.ifdive.data.sonar.fishnet;

public class FishNetConfig {
    public int group;
    public String label;
    public String name;
    public int gear;
    public int level;
    public int count;
    public int index;
    public double weight;
    public double altitude;

    public FishNetConfig() {
    }

    public double getAltitude() {
        return altitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public FishNetConfig(String name, String label, Double weight, int level, int count, int group, int index) {
        this.name = name;
        this.label = label;
        // The boxed weight is unboxed here, so a null argument throws NullPointerException; gear
        // and altitude stay at 0.
        this.weight = weight;
        this.level = level;
        this.count = count;
        this.group = group;
        this.index = index;
    }
}
