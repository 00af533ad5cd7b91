package com.evmedor.ifdive.data.drone.bean;

//Used for getting some messages about compass calibration results.
//
//mCalibrationSuccessful - is calibration successful(bool)
//mAutoSaved - is autosaved(bool)
//mFitness - The value of merit for compass
//mXoffset - X axis deviation value
//mYoffset - Y axis deviation value
//mZoffset - Z axis deviation value
//mXdiag, mYdiag, mZdiag - diagonal values of the calibration matrix
//mXoffDiag, mYoffDiag, mZoffDiag - off-diagonal values of the calibration matrix
public class DroneCompassCalibrationResult {
    /**
     * Every field is false or zero until setValues is first called.
     */
    private boolean mCalibrationSuccessful;
    private boolean mAutoSaved;
    private float mFitness;
    private float mXoffset;
    private float mYoffset;
    private float mZoffset;
    private float mXdiag;
    private float mYdiag;
    private float mZdiag;
    private float mXoffDiag;
    private float mYoffDiag;
    private float mZoffDiag;

    /**
     * Each call overwrites every field; there is no partial update. The arguments are grouped as
     * offsets, then diagonals, then off-diagonals, but the assignments below run per axis, so keep
     * the two in step when adding fields.
     */
    public void setValues(boolean isCalibrationSuccessful, boolean autosaved, float fitness, float xOffset, float yOffset, float zOffset,
                          float xDiag, float yDiag, float zDiag, float xOffDiag, float yOffDiag, float zOffDiag) {
        mCalibrationSuccessful = isCalibrationSuccessful;
        mAutoSaved = autosaved;
        mFitness = fitness;
        mXdiag = xDiag;
        mXoffDiag = xOffDiag;
        mXoffset = xOffset;
        mYdiag = yDiag;
        mYoffDiag = yOffDiag;
        mYoffset = yOffset;
        mZdiag = zDiag;
        mZoffDiag = zOffDiag;
        mZoffset = zOffset;
    }

    public float getFitness(){
        return mFitness;
    }

    public float getXDiag(){
        return mXdiag;
    }

    public float getXOffDiag(){
        return mXoffDiag;
    }

    public float getXOffset(){
        return mXoffset;
    }

    public float getYDiag(){
        return mYdiag;
    }

    public float getYOffDiag(){
        return mYoffDiag;
    }

    public float getYOffset(){
        return mYoffset;
    }

    public float getZDiag(){
        return mZdiag;
    }

    public float getZOffDiag(){
        return mZoffDiag;
    }

    public float getZOffset(){
        return mZoffset;
    }

    public boolean isAutoSaved() {
        return mAutoSaved;
    }

    public boolean isCalibrationSuccessful() {
        return mCalibrationSuccessful;
    }
}
