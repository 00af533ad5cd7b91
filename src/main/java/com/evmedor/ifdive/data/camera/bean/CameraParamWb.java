/*
 * Gson maps the white-balance JSON onto these fields, with nested objects for gain and point.
 * Callers read the mode and lock, and write whichever values the chosen mode uses. tcolor can be
 * written but not read back.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.SerializedName;

/**
 * White balance in the camera params: mode AUTO, COLOR_TEMP (tcolor), GAIN (r/g/b gains) or
 * POINT (a measured area), and whether it is locked.
 */
public class CameraParamWb {
    /**
     * Kept as free text; nothing here checks it against the four modes.
     */
    @SerializedName("mode")
    private String mode;
    @SerializedName("locked")
    private boolean locked;
    /**
     * Colour temperature for COLOR_TEMP; write-only in this class, and 0 until set.
     */
    @SerializedName("tcolor")
    private int tcolor;
    /**
     * Null when the JSON has no gain object and no setter has been called.
     */
    @SerializedName("gain")
    private GainBean gain;
    /**
     * Null when the JSON has no point object and no setter has been called.
     */
    @SerializedName("point")
    private PointBean point;

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setTcolor(int tcolor) {
        this.tcolor = tcolor;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public GainBean getGain() {
        return gain;
    }

    public void setGain(GainBean gain) {
        this.gain = gain;
    }

    public PointBean getPoint() {
        return point;
    }

    public void setPoint(PointBean point) {
        this.point = point;
    }

    /**
     * Per-channel gains for GAIN mode; each channel is 0 until set or parsed.
     */
    public static class GainBean {
        @SerializedName("r")
        private int r;
        @SerializedName("g")
        private int g;
        @SerializedName("b")
        private int b;

        public int getR() {
            return r;
        }

        public void setR(int r) {
            this.r = r;
        }

        public int getG() {
            return g;
        }

        public void setG(int g) {
            this.g = g;
        }

        public int getB() {
            return b;
        }

        public void setB(int b) {
            this.b = b;
        }
    }

    /**
     * The measured area for POINT mode, given as a width and height with an x and y position; all
     * four are 0 until set.
     */
    public static class PointBean {
        @SerializedName("w")
        private int w;
        @SerializedName("h")
        private int h;
        @SerializedName("x")
        private int x;
        @SerializedName("y")
        private int y;

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }
    }
}
