package com.evmedor.ifdive.data.drone;

/**
 * The autopilot texts that the app shows as warnings. Any other text is left to the severity
 * mapping of the vehicle, and the empty text means no warning.
 */
public class StubDrone implements DroneCallbacks.StringProvider {
    private static final String[] WARNINGS = {
            "RC FAILSAFE", "Leak Detected", "Battery failsafe", "EKF variance", "Internal Errors", "PreArm:"
    };

    @Override
    public String localize(String key) {
        if (key == null) {
            return null;
        }
        for (String warning : WARNINGS) {
            if (key.startsWith(warning)) {
                return key;
            }
        }
        return null;
    }

    @Override
    public String getLanguage() {
        return "";
    }
}
