/*
 * Gson-mapped pair of a start flag and a position, with the JSON keys fixed by the annotations.
 * toString prints both fields for logging.
 */
package com.evmedor.ifdive.sort.shipinspection.model;

import com.google.gson.annotations.SerializedName;

public class ShipSurve {
    @SerializedName("start")
    public boolean start;
    @SerializedName("position")
    public int position; //到达位置

    public ShipSurve(boolean start, int position) {
        this.start = start;
        this.position = position;
    }

    @Override
    public String toString() {
        return "ShipSurve{" +
                "start=" + start +
                ", position=" + position +
                '}';
    }
}
