/*
 * Holds one snapshot of compass calibration progress, a completion percentage and three direction
 * values, which setValues replaces all together.
 */
package com.evmedor.ifdive.data.drone.bean;

//This class show the current directional value, and the percentage of completing the calibration.
public class DroneCompassCalibrationProgress {

    private int mCompletionPercentage;
    private float mDirectionX;
    private float mDirectionY;
    private float mDirectionZ;

    public int getCompletionPercentage(){
        return mCompletionPercentage;
    }

    public float getDirectionX(){
        return mDirectionX;
    }

    public float getDirectionY(){
        return mDirectionY;
    }

    public float getDirectionZ() {
        return mDirectionZ;
    }

    /**
     * Every field reads 0 until the first call; the percentage is stored as given, with no range
     * check.
     */
    public void setValues(int completionPercentage, float x, float y, float z){
        mCompletionPercentage = completionPercentage;
        mDirectionX = x;
        mDirectionY = y;
        mDirectionZ = z;
    }
}
