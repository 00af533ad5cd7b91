package com.evmedor.ifdive.data.drone.mavlink.variables;

import com.evmedor.ifdive.data.drone.DroneCallbacks;

/**
 * A part of the vehicle's state, kept by the vehicle that it reports to.
 */
public abstract class VehicleComponent {
    protected final DroneCallbacks.Vehicle vehicle;

    public VehicleComponent(DroneCallbacks.Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
