package com.evmedor.ifdive.data.drone.bean;

//This class is used for getting info about current uav status, during compass calibration.
//This class show load percentage.
public class DroneCompassCalibrationInfo {
    private int mCompassID = 0;
    private DroneCompassCalibrationProgress mProgress;
    private DroneCompassCalibrationResult mResult;

    /**
     * Progress and result start as fresh empty objects, so the getters return non-null until a
     * setter is passed null.
     */
    public DroneCompassCalibrationInfo(int ID) {
        mCompassID = ID;
        mResult = new DroneCompassCalibrationResult();
        mProgress = new DroneCompassCalibrationProgress();
    }

    public int getCompassID(){
        return mCompassID;
    }
    public DroneCompassCalibrationProgress getProgress(){
        return mProgress;
    }
    public DroneCompassCalibrationResult getResult() {
        return mResult;
    }

    /**
     * Only the reference is replaced and nothing is copied, so later changes to the passed object
     * show through here.
     */
    public void setProgress(DroneCompassCalibrationProgress progress){
        mProgress = progress;
    }

    public void setResult(DroneCompassCalibrationResult result) {
        mResult = result;
    }
}
