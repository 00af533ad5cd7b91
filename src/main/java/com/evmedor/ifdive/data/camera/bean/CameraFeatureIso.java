/*
 * Gson-mapped pair of independent lists, string modes and integer isos. Nothing here ties their
 * sizes together, and either one is null when its key is absent.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * ISO
 */
public class CameraFeatureIso {

    @SerializedName("modes")
    @Expose
    private List<String> modes = null;
    @SerializedName("isos")
    @Expose
    private List<Integer> isos = null;

    public List<Integer> getIsos() {
        return isos;
    }

    public List<String> getModes() {
        return modes;
    }

    public void setIsos(List<Integer> isos) {
        this.isos = isos;
    }

    public void setModes(List<String> modes) {
        this.modes = modes;
    }
}
