package com.evmedor.ifdive.data.drone.bean;

//Used for getting messages about progress state that depends on compass calibration.
//mId - Compass ID
public class DroneCompassCalProgressSimple {
    private int mId;
    private int mProgress;

    /**
     * Progress is stored as received and never range-checked, so callers must not assume it stays
     * within 0 to 100.
     */
    public DroneCompassCalProgressSimple(int compassId, int progress){
        mId = compassId;
        mProgress = progress;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getID() {
        return mId;
    }
}
