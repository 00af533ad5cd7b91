package com.evmedor.ifdive.data.drone.bean;

//The class is used for getting the current state of the drone.
//The state indicates whether the drone is armed or not.
//Boolean indicator of state.
public class DroneState {
    private boolean mIsArmed;

    /**
     * This is a snapshot of the armed flag and cannot change after construction.
     */
    public DroneState(boolean isArmed){
        mIsArmed = isArmed;
    }

    public boolean isArmed(){
        return mIsArmed;
    }
}
