package com.evmedor.ifdive.data.drone.bean;

//Used for getting messages about drone attitude.
//mRoll - Roll
//mPitch - Pitch
//mYaw - Yaw
public class DroneAttitude {
    private float mRoll = 0;
    private float mPitch = 0;
    private float mYaw = 0;

    /**
     * Stores the three angles exactly as passed, with no unit conversion or range check.
     */
    public DroneAttitude(float roll, float pitch, float yaw){
        mRoll = roll;
        mPitch = pitch;
        mYaw = yaw;
    }

    public float getPitch(){
        return mPitch;
    }

    public float getRoll(){
        return mRoll;
    }

    public float getYaw(){
        return mYaw;
    }
}
