/*
 * Pairs a warning level with its text, both set once by the constructor, with no setters, and read
 * back through getters.
 */
package com.evmedor.ifdive.data.drone.bean;

//The class contains messages about received warnings.
public class DroneWarning {
    private int mLevel;
    private String mWarning;

    public DroneWarning(int level, String warning){
        mLevel = level;
        mWarning = warning;
    }

    public int getLevel(){
        return mLevel;
    }

    public String getWarning(){
        return mWarning;
    }
}
