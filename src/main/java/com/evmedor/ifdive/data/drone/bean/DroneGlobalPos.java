package com.evmedor.ifdive.data.drone.bean;

//The class contains info of global position.
public class DroneGlobalPos {
    private int mHdg;

    /**
     * The heading is stored as an int exactly as passed, with no normalisation.
     */
    public DroneGlobalPos(int hdg){
        mHdg = hdg;
    }

    public int getHdg(){return mHdg;}
}
