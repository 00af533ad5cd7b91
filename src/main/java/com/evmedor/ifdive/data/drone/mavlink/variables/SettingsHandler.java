package com.evmedor.ifdive.data.drone.mavlink.variables;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.messages.CommandMessages;
import com.evmedor.mavlink.MavMessage;

import app.mavlink.StatusTextMessage;

/**
 * The vehicle's sensor calibrations started with MAV_CMD_PREFLIGHT_CALIBRATION: IMU
 * (accelerometer, step by step as the vehicle asks in its status texts), level and depth. While an
 * IMU calibration runs, each status text fires CALIBRATION_IMU, and TIMEOUT_MS without one fires
 * CALIBRATION_TIMEOUT.
 */
public class SettingsHandler extends VehicleComponent {
    private static final int MAV_CMD_PREFLIGHT_CALIBRATION = 241;
    private static final int MAV_CMD_ACCELCAL_VEHICLE_POS = 42429;
    private static final long TIMEOUT_MS = 20000;

    private final Handler handler;
    private boolean calibrating;
    private String message = "";

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            if (calibrating) {
                vehicle.changeState(ConnectionState.CALIBRATION_TIMEOUT);
            }
        }
    };

    public SettingsHandler(DroneCallbacks.Vehicle vehicle, Handler handler) {
        super(vehicle);
        this.handler = handler;
    }

    /**
     * Starts the IMU calibration.
     */
    public void startImuCalibration(MavlinkContracts.CommandCallback callback) {
        calibrating = true;
        message = "";
        CommandMessages.send(vehicle, MAV_CMD_PREFLIGHT_CALIBRATION, callback, 0, 0, 0, 0, 1, 0, 0);
        restartTimeout();
    }

    /**
     * Starts the depth (pressure) calibration.
     */
    public void startDepthCalibration(MavlinkContracts.CommandCallback callback) {
        CommandMessages.send(vehicle, MAV_CMD_PREFLIGHT_CALIBRATION, callback, 0, 0, 1, 0, 0, 0, 0);
    }

    /**
     * Starts the level calibration.
     */
    public void startLevelCalibration(MavlinkContracts.CommandCallback callback) {
        CommandMessages.send(vehicle, MAV_CMD_PREFLIGHT_CALIBRATION, callback, 0, 0, 0, 0, 2, 0, 0);
    }

    /**
     * Tells the vehicle that it stands in the position of the given IMU calibration step.
     */
    public void confirmImuCalibrationStep(int step) {
        CommandMessages.send(vehicle, MAV_CMD_ACCELCAL_VEHICLE_POS, null, step);
        restartTimeout();
    }

    /**
     * Ends the IMU calibration on this side.
     */
    public void stopImuCalibration() {
        calibrating = false;
        message = "";
        handler.removeCallbacks(timeoutTask);
    }

    public boolean isImuCalibrating() {
        return calibrating;
    }

    /**
     * The last IMU calibration text from the vehicle.
     */
    public String getImuCalibrationMessage() {
        return message;
    }

    public void handleMessage(MavMessage mavMessage) {
        if (!calibrating || !(mavMessage instanceof StatusTextMessage)) {
            return;
        }
        String text = ((StatusTextMessage) mavMessage).getText();
        if (!text.contains("Calibration") && !text.contains("Place vehicle")
                && !text.startsWith("Pending:") && !text.startsWith("Initialising")) {
            return;
        }
        message = text;
        if (text.startsWith("Calibration successful") || text.startsWith("Calibration FAILED")) {
            calibrating = false;
            handler.removeCallbacks(timeoutTask);
        } else {
            restartTimeout();
        }
        vehicle.changeState(ConnectionState.CALIBRATION_IMU);
    }

    private void restartTimeout() {
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }
}
