/*
 * Runs a compass calibration. sendCalibrationCommand resets the per-compass state and starts the
 * calibration, then handleMessage files each MAG_CAL_PROGRESS and MAG_CAL_REPORT under its compass
 * id in one shared map. A progress message only updates its entry and fires CALIBRATION_COMPASS. A
 * report is also recorded in a set, and once every compass seen so far has reported, the
 * calibrating flag drops and CALIBRATION_COMPASS_COMPLETED fires.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalibrationInfo;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalibrationProgress;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalibrationResult;
import com.evmedor.ifdive.data.drone.mavlink.messages.CommandMessages;
import com.evmedor.mavlink.MavMessage;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import app.mavlink.MagCalProgressMessage;
import app.mavlink.MagCalReportMessage;

/**
 * Compass calibration: MAV_CMD_DO_START_MAG_CAL, then MAG_CAL_PROGRESS and MAG_CAL_REPORT per
 * compass. CALIBRATION_COMPASS fires on progress and CALIBRATION_COMPASS_COMPLETED once every
 * compass has reported.
 */
public class CompassHandler extends VehicleComponent {
    private static final int MAV_CMD_DO_START_MAG_CAL = 42424;
    private static final int MAG_CAL_SUCCESS = 4;

    /**
     * Keyed by compass id. getCalibrationInfo hands out this live map, so readers see its entries
     * change while a calibration runs.
     */
    private final Map<Integer, DroneCompassCalibrationInfo> calibrationInfo = new ConcurrentHashMap<>();
    /**
     * Ids that have sent a report in the current run; completion is judged by comparing this set
     * with the map's keys.
     */
    private final Set<Integer> reported = new HashSet<>();
    private boolean calibrating;

    public CompassHandler(DroneCallbacks.Vehicle vehicle) {
        super(vehicle);
    }

    public void sendCalibrationCommand(boolean retryOnFailure, boolean saveAutomatically, int startDelay) {
        // Clearing before sending keeps results from an earlier run from counting toward this
        // run's completion.
        calibrationInfo.clear();
        reported.clear();
        calibrating = true;
        // Parameters in MAVLink order: compass mask 0 (all compasses), retry flag, autosave flag,
        // start delay, and 0 for auto-reboot.
        CommandMessages.send(vehicle, MAV_CMD_DO_START_MAG_CAL, null,
                0, retryOnFailure ? 1 : 0, saveAutomatically ? 1 : 0, startDelay, 0);
    }

    /**
     * True while a compass calibration runs.
     */
    public boolean isCalibrating() {
        return calibrating;
    }

    public void handleMessage(MavMessage message) {
        if (message instanceof MagCalProgressMessage) {
            MagCalProgressMessage progress = (MagCalProgressMessage) message;
            DroneCompassCalibrationProgress value = new DroneCompassCalibrationProgress();
            value.setValues(progress.completionPct, progress.directionX, progress.directionY, progress.directionZ);
            infoFor(progress.compassId).setProgress(value);
            vehicle.changeState(ConnectionState.CALIBRATION_COMPASS);
        } else if (message instanceof MagCalReportMessage) {
            MagCalReportMessage report = (MagCalReportMessage) message;
            DroneCompassCalibrationResult result = new DroneCompassCalibrationResult();
            // Only cal status 4 counts as success; any other status is stored as a failure.
            result.setValues(report.calStatus == MAG_CAL_SUCCESS, report.autosaved != 0, report.fitness,
                    report.ofsX, report.ofsY, report.ofsZ, report.diagX, report.diagY, report.diagZ,
                    report.offdiagX, report.offdiagY, report.offdiagZ);
            infoFor(report.compassId).setResult(result);
            reported.add((int) report.compassId);
            // Example: compasses 0 and 1 sent progress. A report from 0 leaves {0}, which lacks 1,
            // so nothing fires until compass 1 reports.
            if (!reported.containsAll(calibrationInfo.keySet())) {
                return;
            }
            calibrating = false;
            vehicle.changeState(ConnectionState.CALIBRATION_COMPASS_COMPLETED);
        }
    }

    /**
     * Creates the entry the first time an id is seen, so a report with no earlier progress still
     * adds its compass to the map.
     */
    private DroneCompassCalibrationInfo infoFor(int compassId) {
        DroneCompassCalibrationInfo info = calibrationInfo.get(compassId);
        if (info == null) {
            info = new DroneCompassCalibrationInfo(compassId);
            calibrationInfo.put(compassId, info);
        }
        return info;
    }

    public Map<Integer, DroneCompassCalibrationInfo> getCalibrationInfo() {
        return calibrationInfo;
    }

    public void clearCalibrationInfo() {
        calibrationInfo.clear();
        reported.clear();
        calibrating = false;
    }
}
