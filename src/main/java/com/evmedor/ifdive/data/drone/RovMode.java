package com.evmedor.ifdive.data.drone;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.mavlink.variables.VehicleInfo;

/** Vehicle modes, keyed by mode code and vehicle type code. */
public enum RovMode {

    ROV_STABILIZE(0, R.string.stabilize_id, 12),
    ROV_DEPTH_HOLD(2, R.string.depthhold_id, 12),
    ROV_MANUAL(19, R.string.manual_id, 12),

    // Base unknown/undefined modes.
    UNKNOWN(-1, R.string.unknown_id, 0);

    private final long code;
    private final int nameRes;
    private final int type;

    RovMode(long code, int nameRes, int type) {
        this.code = code;
        this.nameRes = nameRes;
        this.type = type;
    }

    /**
     * A match needs both the mode code and the type to agree. The first enum constant that matches
     * is returned, so each code/type pair must stay unique.
     */
    public static RovMode fromCodeAndType(long code, int type) {
        // Collapse related vehicle types onto the type code their modes are listed under.
        if (VehicleInfo.mapsToType2(type)) {
            type = 2;
        } else if (VehicleInfo.mapsToRovType(type)) {
            type = 12;
        }

        // The type is remapped before this scan, so the codes listed above are compared against
        // the remapped value.
        for (RovMode mav : values()) {
            if (code == mav.getCode() && type == mav.getType()) {
                return mav;
            }
        }
        return UNKNOWN;
    }

    /**
     * Returns false only for UNKNOWN; every other value counts as known.
     */
    public static boolean isKnown(RovMode rovMode) {
        return rovMode != UNKNOWN;
    }

    public int getNameRes() {
        return nameRes;
    }

    public long getCode() {
        return code;
    }

    public int getType() {
        return type;
    }
}
