/*
 * Tracks the connected vehicle's type code and a firmware string, firing TYPE or FIRMWARE through
 * the vehicle when either value changes. As a state listener it puts the type back to 0 on
 * disconnect, while the firmware string is kept. Static helpers classify type codes: which are
 * supported, which is the onboard controller, and which map to the mode lists of type 2 or type
 * 12.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;

/**
 * Represents vehicle type, e.g. quadcopter.
 */
public class VehicleInfo extends VehicleComponent implements DroneCallbacks.StateListener {
    /** Invalid vehicle type. */
    public static final int TYPE_INVALID = -1;
    public static final int TYPE_QUADROTOR = 2;
    public static final int TYPE_ONBOARD_CONTROLLER = 12;

    /**
     * 0 means no vehicle; it is the starting value and the value restored on disconnect, and
     * isSupportedType accepts it.
     */
    private static final int TYPE_NONE = 0;
    private int vehicleType = TYPE_NONE;
    private String firmwareVersion = null;
    public VehicleInfo(DroneCallbacks.Vehicle vehicle) {
        super(vehicle);
        vehicle.addStateListener(this);
    }


    public String getFirmware() {
        return firmwareVersion;
    }

    @Override
    public void onStateChanged(ConnectionState state,DroneCallbacks.Vehicle vehicle) {
        switch (state) {
            case DISCONNECTED:
                // Goes through setVehicleType, so TYPE fires only if a non-zero type was set.
                setVehicleType(TYPE_NONE);
                break;
        }
    }

    public int getVehicleType() {
        return vehicleType;
    }

    public void setFirmware(String firmwareVersion) {
        // While nothing is stored every call notifies, even with null; after that only a different
        // value, null included, does.
        if (this.firmwareVersion == null || !this.firmwareVersion.equals(firmwareVersion)) {
            this.firmwareVersion = firmwareVersion;
            vehicle.changeState(ConnectionState.FIRMWARE);
        }
    }
    public void setVehicleType(int type) {
        // TYPE fires only on an actual change.
        if (vehicleType != type) {
            vehicleType = type;
            vehicle.changeState(ConnectionState.TYPE);
        }
    }

    /**
     * Returns {@code true} if vehicle of given type is supported by the application.
     */
    public static boolean isSupportedType(int vehicletype) {
        // Supported codes are 0, 2, 3, 4, 13, 14 and 15; 12, the onboard controller, is not among
        // them, nor is -1.
        switch (vehicletype) {
            case VehicleInfo.TYPE_NONE: // This gets set on disconnect
            case VehicleInfo.TYPE_QUADROTOR:
            case 3:
            case 4:
            case 13:
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }

    public static boolean isOnboardController(int type) {
        return type == TYPE_ONBOARD_CONTROLLER;
    }

    /**
     * The multirotor types whose modes are listed under type 2.
     */
    public static boolean mapsToType2(int type) {
        // True for the supported codes other than 0 and 2, that is 3, 4, 13, 14 and 15.
        return type != TYPE_NONE && type != TYPE_QUADROTOR && isSupportedType(type);
    }

    /**
     * The vehicle types whose modes are listed under the ROV type 12.
     */
    public static boolean mapsToRovType(int type) {
        // Only code 12 maps to the ROV list.
        return isOnboardController(type);
    }
}
