package com.evmedor.ifdive.data.camera.bean;

/**
 * The camera's recommended white-balance gains (GET v1/params/wb/gain/recommend).
 */
public class WbGainRecommendBean {
    private int r;
    private int g;
    private int b;

    public int getR() {
        return r;
    }

    public int getG() {
        return g;
    }

    public int getB() {
        return b;
    }
}
