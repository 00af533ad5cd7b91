package errors;

import android.content.Context;

import com.evmedor.ifdive.R;

/**
 * The autopilot warnings the live screen shows, keyed by the start of the autopilot's text. The
 * empty text is the autopilot's "no warning".
 */
public enum ErrorCode {

    NO_ERROR("", 0),
    RC_FAILSAFE("RC FAILSAFE", R.string.autopilot_rc_failsafe),
    LEAK_DETECTED("Leak Detected", R.string.autopilot_leak_detected),
    BATTERY_FAILSAFE("Battery failsafe", R.string.autopilot_battery_failsafe),
    EKF_VARIANCE("EKF variance", R.string.autopilot_ekf_variance),
    INTERNAL_ERRORS("Internal Errors", R.string.autopilot_internal_errors),
    PRE_ARM("PreArm:", R.string.autopilot_prearm);

    private final String code;
    private final int messageRes;

    ErrorCode(String code, int messageRes) {
        this.code = code;
        this.messageRes = messageRes;
    }

    /**
     * The warning a text starts with, NO_ERROR for the empty text, null for null or any other text.
     */
    public static ErrorCode fromCode(String text) {
        if (text == null) {
            return null;
        }
        if (text.trim().isEmpty()) {
            return NO_ERROR;
        }
        for (ErrorCode error : values()) {
            if (error != NO_ERROR && text.startsWith(error.code)) {
                return error;
            }
        }
        return null;
    }

    /**
     * The text shown to the pilot; empty for NO_ERROR.
     */
    public String getMessage(Context context) {
        return messageRes == 0 ? "" : context.getString(messageRes);
    }
}
