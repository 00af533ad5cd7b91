/*
 * Pairs a mode string with an integer saturation level, like DefogBean; the fields have no
 * annotations, so JSON binding goes by field name.
 */
package com.evmedor.ifdive.data.camera.bean;

public class SaturationBean {


    private String mode;
    private int saturation;

    public String getMode() {
        return mode;
    }

    public int getSaturation() {
        return saturation;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setSaturation(int saturation) {
        this.saturation = saturation;
    }
}
