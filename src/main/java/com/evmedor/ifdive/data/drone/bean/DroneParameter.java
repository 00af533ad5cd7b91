package com.evmedor.ifdive.data.drone.bean;

//Holds a mavlink parameter together with its index and the total parameter count.
public class DroneParameter {
    private int mIndex = 0;
    private int mCount = 0;
    private String mName;
    private double mValue = 0;

    /**
     * All four values are stored as passed, with no check that index is below count.
     */
    public DroneParameter(int index, int count, String name, double value){
        mIndex = index;
        mCount = count;
        mName = name;
        mValue = value;
    }

    public int getCount() {
        return mCount;
    }

    public int getIndex() {
        return mIndex;
    }

}
