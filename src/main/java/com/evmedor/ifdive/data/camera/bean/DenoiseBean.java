/*
 * Holds one integer denoise value, which is 0 until it is set.
 */
package com.evmedor.ifdive.data.camera.bean;

public class DenoiseBean {


    private int denoise;

    public int getDenoise() {
        return denoise;
    }

    public void setDenoise(int denoise) {
        this.denoise = denoise;
    }
}
