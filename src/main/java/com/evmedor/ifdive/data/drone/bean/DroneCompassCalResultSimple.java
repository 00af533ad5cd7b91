package com.evmedor.ifdive.data.drone.bean;

//Used for getting some messages about compass calibration results.
//mId - Compass ID
//mFitness - The value of merit for compass
//mOffset - Offset
//mCalibrationSuccessful - Compass calibration status

public class DroneCompassCalResultSimple {
    private int mId;
    private float mFitness;

    private boolean mCalibrationSuccessful;

    /**
     * This is a non-static inner class, so creating an Offset needs an enclosing instance, as in
     * outer.new Offset().
     */
    public class Offset {
        public float x;
        public float y;
        public float z;
    }
    private Offset mOffset;

    /**
     * Leaves mOffset null, mId and mFitness zero, and success false, so getOffset callers must
     * handle null.
     */
    public DroneCompassCalResultSimple(){}

    public DroneCompassCalResultSimple(int compassID, float fitness, Offset offset, boolean isCalibrationSuccessful) {
        mId = compassID;
        mFitness = fitness;
        mCalibrationSuccessful = isCalibrationSuccessful;
        mOffset = offset;
    }

    public float getFitness() {
        return mFitness;
    }

    public int getID(){
        return mId;
    }

    public Offset getOffset(){
        return mOffset;
    }

    public boolean isSuccess() {
        return mCalibrationSuccessful;
    }
}
