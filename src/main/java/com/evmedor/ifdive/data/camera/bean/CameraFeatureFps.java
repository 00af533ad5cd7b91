/*
 * Gson-mapped integer lists keyed by the labels 1080P, 4K, 720P and 12M. Java names cannot start
 * with a digit, so each field gets an underscore prefix and @SerializedName supplies the real key.
 */
package com.evmedor.ifdive.data.camera.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CameraFeatureFps {
    @SerializedName("1080P")
    @Expose
    private List<Integer> _1080P = null;
    @SerializedName("4K")
    @Expose
    private List<Integer> _4K = null;
    @SerializedName("720P")
    @Expose
    private List<Integer> _720P = null;
    @SerializedName("12M")
    @Expose
    private List<Integer> _12M = null;

    /**
     * Each list is null when its key is missing, and the getters return the stored list itself.
     */
    public List<Integer> get1080P() {
        return _1080P;
    }

    public List<Integer> get12M() {
        return _12M;
    }

    public List<Integer> get4K() {
        return _4K;
    }

    public List<Integer> get720P() {
        return _720P;
    }

    public void set1080P(List<Integer> _1080P) {
        this._1080P = _1080P;
    }

    public void set12M(List<Integer> _12M) {
        this._12M = _12M;
    }

    public void set4K(List<Integer> _4K) {
        this._4K = _4K;
    }

    public void set720P(List<Integer> _720P) {
        this._720P = _720P;
    }

    @Override
    public String toString() {
        // Prints the lists under their Java field names, underscore included, not under the JSON
        // keys.
        return "CameraFeatureFps{" +
                "_1080P=" + _1080P +
                ", _4K=" + _4K +
                ", _720P=" + _720P +
                ", _12M=" + _12M +
                '}';
    }
}
