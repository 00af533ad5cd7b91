package com.evmedor.ifdive.data.drone;

import com.evmedor.mavlink.MavMessage;

/**
 * Base of the managers that follow the vehicle's MAVLink messages (battery, sonars, net cage, map
 * ...). RovDrone hands each one every message it accepts, tells it when the connection attaches
 * the vehicle, and closes it when the connection lets the vehicle go.
 */
public abstract class DroneListener {

    public interface Callback {
        void onDisconnected();

        void onReset();
    }

    protected DroneCallbacks.Vehicle vehicle;

    protected DroneCallbacks.Vehicle drone;

    private Callback callback;

    private boolean active;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public boolean isEnabled() {
        return vehicle != null;
    }

    public boolean isActive() {
        return active;
    }

    public void onActiveChanged(boolean active) {
        this.active = active;
    }

    public void onMessage(MavMessage message) {
        onMavLinkMessage(message);
        onMessageReceived(message);
    }

    public void onMavLinkMessage(MavMessage message) {
    }

    public void onMessageReceived(MavMessage message) {
    }

    public void onAttach(DroneConnection connection) {
        onConnect(connection);
    }

    public void onConnect(DroneConnection connection) {
        onDroneDetached(connection);
    }

    /**
     * Takes the connection's vehicle; subclasses ask it for their parameters here.
     */
    public void onDroneDetached(DroneConnection connection) {
        vehicle = connection.getVehicle();
        drone = vehicle;
    }

    public void close() {
        if (callback != null) {
            callback.onDisconnected();
        }
        reset();
        onDestroy();
        vehicle = null;
        drone = null;
    }

    public void reset() {
        active = false;
        if (callback != null) {
            callback.onReset();
        }
    }

    public void onDestroy() {
    }
}
