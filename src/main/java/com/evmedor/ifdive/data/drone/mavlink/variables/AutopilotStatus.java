/*
 * Holds the autopilot's flight mode, armed flag, EKF position validity, status code and message,
 * and a warning text, and for most of these notifies the vehicle through changeState when they
 * change. Incoming warnings are localized and stored, and each accepted one arms a five-second
 * timeout on the given Handler that puts the warning back to the text from
 * autopilotInfo.getLanguage(). EKF validity is derived from the flags of the stored
 * EkfStatusReport under a rule that depends on the armed flag, so setArmed recomputes it. Mode
 * requests go out through FlightModeMessages, while the stored mode changes only when
 * setFlightMode is called.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

import android.os.Handler;
import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.RovMode;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.messages.FlightModeMessages;
import com.evmedor.ifdive.data.drone.mavlink.messages.StreamMessages;

import app.mavlink.EkfStatusReport;

/**
 * Represents autopilot state.
 */
public class AutopilotStatus extends VehicleComponent {
    /**
     * How long an accepted warning stays before timeoutTask replaces it with the default text;
     * each accepted warning, and each checkWarningTimeout call on a non-default warning, restarts
     * the full 5000 ms.
     */
    private static final long TIMEOUT_MS = 5000;
    private final Handler handler;
    private final DroneCallbacks.StringProvider autopilotInfo;
    private RovMode flightMode = RovMode.UNKNOWN;
    private String statusMessage;
    private int statusCode;
    /**
     * Per instance, so each vehicle keeps its own armed flag. Calling setArmed changes isArmed
     * for this instance only.
     */
    private boolean armed;
    private boolean ekfPositionValid;
    private String autopilotWarning;
    private EkfStatusReport state;

    public AutopilotStatus(DroneCallbacks.Vehicle vehicle,
                           Handler handler,
                           DroneCallbacks.StringProvider autopilotInfo) {
        super(vehicle);
        this.handler = handler;
        this.autopilotInfo = autopilotInfo;
        // The starting warning is the default text, which checkWarningTimeout treats as nothing to
        // expire.
        autopilotWarning = autopilotInfo.getLanguage();
    }

    private static boolean equalStates(EkfStatusReport a, EkfStatusReport b) {
        return  a == b || (a != null && b != null && a.toString().equals(b.toString()));
    }

    /**
     * A null report leaves the flag as it is and sends no notification.
     */
    private void updateEkfState(EkfStatusReport state) {
        final boolean ekfPositionValid;
        if (state == null) {
            return;
        }
        final int flags = state.flags;
        // The required flag bits differ between armed and disarmed states
        if (armed) {
            // Armed needs bit 16 set and bit 128 clear, while disarmed accepts bit 16 or bit 512;
            // for flags 144 (16 plus 128) the estimate counts as invalid when armed and valid when
            // disarmed.
            ekfPositionValid = (flags & 16) != 0 && (flags & 128) == 0;
        } else {
            ekfPositionValid = (flags & 16) != 0 || (flags & 512) != 0;
        }
        // Only a change of the result fires EKF_POSITION_STATE_UPDATE, so repeated reports with
        // the same outcome stay silent.
        if (this.ekfPositionValid != ekfPositionValid) {
            this.ekfPositionValid = ekfPositionValid;
            vehicle.changeState(ConnectionState.EKF_POSITION_STATE_UPDATE);
        }
    }

    /**
     * Runs from timeoutTask on the handler; a null default becomes an empty string, and
     * AUTOPILOT_WARNING fires only if the text actually changes.
     */
    private void updateAutopilotWarning() {
        String warning = autopilotInfo.getLanguage();
        if (warning == null) {
            warning = "";
        }
        if (!warning.equals(autopilotWarning)) {
            autopilotWarning = warning;
            vehicle.changeState(ConnectionState.AUTOPILOT_WARNING);
        }
    }

    public void setStreamEnabled(boolean enabled) {
        StreamMessages.send(vehicle, enabled);
    }

    /**
     * Asking for the mode already held posts onSuccess to the handler instead of sending anything,
     * so the callback runs later rather than inside this call. A mode that RovMode.isKnown rejects
     * posts onError(4); a known one is sent with the callback passed along. The stored mode is not
     * changed here.
     */
    public void changeFlightMode(final RovMode mode, final MavlinkContracts.CommandCallback callback) {
        if (flightMode == mode) { //none to do
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override public void run() {callback.onSuccess();}
                });
            }
            return;
        }
        if (RovMode.isKnown(mode)) {
            FlightModeMessages.send(vehicle, mode, callback);
        } else {
            if (callback != null) {
                handler.post(new Runnable() {
                    @Override public void run() {callback.onError(4);}
                });
            }
        }
    }

    /**
     * Returns a message sent by the autopilot.
     */
    public String getAutopilotWarning() {
        return autopilotWarning;
    }

    public RovMode getFlightMode() {
        return flightMode;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }

    /**
     * Returns {@code true} if vehicle is armed.
     */
    public boolean isArmed() {
        return armed;
    }

    /**
     * Returns {@code true} if the EKF position estimate is considered valid.
     */
    public boolean isEkfPositionValid() {
        return ekfPositionValid;
    }

    /**
     * Receives and caches autopilot warning message.
     *
     * @return {@code true} if message was received. {@code false} otherwise.
     */
    public boolean setAutopilotWarning(String message) {
        // A message that localizes to null or blank is refused with false, and any running timeout
        // is left as it was.
        message = autopilotInfo.localize(message);
        if (message == null || message.trim().isEmpty()) return false;

        if (!message.equals(autopilotWarning)) {
            autopilotWarning = message;
            vehicle.changeState(ConnectionState.AUTOPILOT_WARNING);
        }
        // Removing before posting keeps at most one pending timeout, so a stream of repeated
        // warnings keeps the text up until 5000 ms after the last one.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
        return true;
    }

    /**
     * Reschedules the timeout of the current warning message if it differs from the default one.
     */
    public void checkWarningTimeout() {
        // Nothing is rescheduled for an empty or default warning, since the timeout would only
        // restore that same text.
        if (autopilotWarning ==null || autopilotWarning.length() == 0) return;
        if (autopilotWarning.equals(autopilotInfo.getLanguage())) return;
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    public void setArmed(boolean armed) {
        if (this.armed != armed) {
            this.armed = armed;
            vehicle.changeState(ConnectionState.ARMING);
        }
        // Re-evaluated on every call because the EKF rule depends on the armed flag, while ARMING
        // fires only when the flag changes.
        updateEkfState(state);
    }

    public void setFlightMode(RovMode flightMode) {
        // Unlike setArmed, MODE fires on every call, even when the mode is unchanged.
        this.flightMode = flightMode;
        vehicle.changeState(ConnectionState.MODE);
    }

    public void setStatus(int statusCode, String statusMessage) {
        // Stored without any state notification, so callers have to read the getters themselves.
        this.statusCode = statusCode;
        this.statusMessage = statusMessage;
    }

    /**
     * One shared Runnable instance, so removeCallbacks in both scheduling methods can cancel the
     * timeout posted earlier.
     */
    private final Runnable timeoutTask = new Runnable() {
        @Override public void run() {AutopilotStatus.this.updateAutopilotWarning();}
    };

}
