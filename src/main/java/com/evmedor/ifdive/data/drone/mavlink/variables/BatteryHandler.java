package com.evmedor.ifdive.data.drone.mavlink.variables;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.mavlink.MavMessage;

import app.mavlink.HeartbeatMessage;

/**
 * Watches the vehicle's heartbeats: the first one fires HEARTBEAT_FIRST, a gap of TIMEOUT_MS fires
 * HEARTBEAT_TIMEOUT and the next one after a gap HEARTBEAT_RESTORED. It also keeps the vehicle's
 * system and component ids from them.
 */
public class BatteryHandler extends VehicleComponent implements DroneCallbacks.StateListener {
    private static final long TIMEOUT_MS = 5000;

    private static final int FIRST_HEARTBEAT = 0;
    private static final int NORMAL_HEARTBEAT = 1;
    private static final int LOST_HEARTBEAT = 2;

    private final Handler handler;
    private int state = FIRST_HEARTBEAT;
    private byte systemId = 1;
    private byte componentId = 1;

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            state = LOST_HEARTBEAT;
            vehicle.changeState(ConnectionState.HEARTBEAT_TIMEOUT);
        }
    };

    public BatteryHandler(DroneCallbacks.Vehicle vehicle, Handler handler) {
        super(vehicle);
        this.handler = handler;
        vehicle.addStateListener(this);
    }

    public void handleMessage(MavMessage message) {
        if (!(message instanceof HeartbeatMessage)) {
            return;
        }
        systemId = (byte) message.sysId;
        componentId = (byte) message.compId;
        switch (state) {
            case FIRST_HEARTBEAT:
                vehicle.changeState(ConnectionState.HEARTBEAT_FIRST);
                break;
            case LOST_HEARTBEAT:
                vehicle.changeState(ConnectionState.HEARTBEAT_RESTORED);
                break;
        }
        state = NORMAL_HEARTBEAT;
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, TIMEOUT_MS);
    }

    @Override
    public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle vehicle) {
        if (state == ConnectionState.DISCONNECTED) {
            handler.removeCallbacks(timeoutTask);
            this.state = FIRST_HEARTBEAT;
        }
    }

    /**
     * True once a heartbeat has come and none has been missed since.
     */
    public boolean hasHeartbeat() {
        return state == NORMAL_HEARTBEAT;
    }

    /**
     * False only while heartbeats are missing.
     */
    public boolean isReady() {
        return state != LOST_HEARTBEAT;
    }

    public byte getSystemId() {
        return systemId;
    }

    public byte getComponentId() {
        return componentId;
    }
}
