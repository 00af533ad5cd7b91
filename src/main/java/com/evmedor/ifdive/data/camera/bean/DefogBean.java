/*
 * Holds a defog mode string and an integer defog level; with no Gson annotations, any JSON mapping
 * goes by the field names mode and defog.
 */
package com.evmedor.ifdive.data.camera.bean;

public class DefogBean {


    private String mode;
    private int defog;

    public String getMode() {
        return mode;
    }

    public int getDefog() {
        return defog;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setDefog(int defog) {
        this.defog = defog;
    }
}
