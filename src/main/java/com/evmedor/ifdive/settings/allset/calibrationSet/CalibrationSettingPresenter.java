/*
 * Drives the calibration screen's actions against the drone connection and reports their state to
 * the view. Each start method first checks the connection, showing unavailable if it fails, then
 * sends the request and switches the view to a calibrating state. Outcomes come back
 * asynchronously as EventBus messages: the level and depth results are posted from command
 * callbacks, and the ground base reset posts a parameter check request two seconds later.
 * isGndBaseResetDone then reads the cached parameter value.
 */
package com.evmedor.ifdive.settings.allset.calibrationSet;

import com.evmedor.ifdive.EventMessage;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.mavlink.NoOpCommandCallback;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class CalibrationSettingPresenter implements CalibrationSettingContract.Presenter {
    /**
     * Used as the parameter name, as the command name, and as the key that isGndBaseResetDone
     * reads back.
     */
    private static final String GND_BASE_RESET_CMD = "GND_BASE_RESET";

    private CalibrationSettingContract.View2 view;
    private DroneConnection droneSession;
    private EventBus eventBus;

    public CalibrationSettingPresenter(CalibrationSettingContract.View2 view, DroneConnection droneSession, EventBus eventBus) {
        this.view = view;
        // Registers this presenter with the view so the view can call back into it; a null view
        // skips registration.
        if (null != view) view.setPresenter(this);
        this.droneSession = droneSession;
        this.eventBus = eventBus;
    }

    @Override
    public void start() {
    }

    @Override
    public void startGndBaseReset() { // set the GND_BASE_RESET parameter and send the matching command
        DroneCallbacks.Vehicle vehicle = droneSession.getVehicle();
        // The reset goes only to a present and connected vehicle; otherwise nothing is sent and
        // the view shows unavailable.
        if (null != vehicle && vehicle.isConnected()) {
            // Sets the parameter to 1.0 before sending the command, matching isGndBaseResetDone,
            // which counts any stored value above zero as done.
            vehicle.sendParameter(new ParamMessage(GND_BASE_RESET_CMD, 1.0, 2));
            vehicle.sendCommand(GND_BASE_RESET_CMD);
            view.showCalibrating();

            // request a parameter check after two seconds
            final Timer timer = new Timer();
            // Runs on the Timer's own thread, posts the check request once, then cancels the timer
            // so that thread ends.
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.param.check"));
                    timer.cancel();
                }
            };

            // 2 * 1000 milliseconds, so the check is requested two seconds after the reset.
            timer.schedule(task, 2 * 1000);
        } else {
            view.showUnavailable();
        }
    }

    @Override
    public boolean isGndBaseResetDone() {
        DroneCallbacks.Vehicle vehicle = droneSession.getVehicle();
        // Disconnected gives false with the view showing unavailable; when connected, a missing
        // parameter or a value of 0 or below gives false, while a value such as 1.0 gives true.
        if (!droneSession.isConnected()) {
            view.showUnavailable();
            return false;
        } else {
            ParamMessage pm = vehicle.getMessage(GND_BASE_RESET_CMD);
            if (null != pm && pm.getValue() > 0.) return true;
        }
        return false;
    }

    @Override
    public void startLevelCalibration() {
        DroneCallbacks.Vehicle vehicle = droneSession.getVehicle();
        // Level and depth calibration both require a connected vehicle that is not armed.
        if (droneSession.isConnected() && !droneSession.isVehicleArmed()) {
            // removeCallback sends the level calibration command with this callback (SettingsHandler).
            vehicle.startLevelCalibration(new NoOpCommandCallback() {
                @Override
                public void onSuccess() {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.level.cal.done"));
                }

                @Override
                public void onError(int executionError) {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.level.cal.failed"));
                }

                @Override
                public void onTimeout() {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.level.cal.timeout"));
                }
            });
            // Shown as soon as the request is handed off, before any result arrives.
            view.showLevelCalibrating();
        } else {
            view.showUnavailable();
        }
    }

    @Override
    public void startDepthCalibration() {
        DroneCallbacks.Vehicle vehicle = droneSession.getVehicle();
        if (droneSession.isConnected() && !droneSession.isVehicleArmed()) {
            // Same flow as level calibration, but with depth event names and the general
            // calibrating state.
            vehicle.startDepthCalibration(new NoOpCommandCallback() {
                @Override
                public void onSuccess() {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.depth.cal.done"));
                }

                @Override
                public void onError(int executionError) {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.depth.cal.failed"));
                }

                @Override
                public void onTimeout() {
                    eventBus.post(new EventMessage<>("com.evmedor.ifdive.data.drone.calibration.depth.cal.timeout"));
                }
            });
            view.showCalibrating();
        } else {
            view.showUnavailable();
        }
    }
}
