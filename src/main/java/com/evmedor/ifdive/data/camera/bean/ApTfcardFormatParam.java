/*
 * Mutable holder for a single fs string, null until set.
 */
package com.evmedor.ifdive.data.camera.bean;

public class ApTfcardFormatParam {
    private String fs;
    public String getFs() {
        return fs;
    }

    public void setFs(String fs) {
        this.fs = fs;
    }
}
