/*
 * Sends heartbeat messages once a second on a background thread while the vehicle is connected.
 * State events start a single-thread scheduled executor on CONNECTED, HEARTBEAT_FIRST or
 * HEARTBEAT_RESTORED and shut it down on DISCONNECTED. Every tick calls sendHeartbeat, which
 * passes the current HeartbeatParams fields to HeartbeatMessages and does nothing until setParams
 * has supplied parameters.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.messages.HeartbeatMessages;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class HeartbeatScheduler extends VehicleComponent implements DroneCallbacks.StateListener {
    /**
     * Volatile because setParams writes it on the caller's thread while the executor thread reads
     * it in sendHeartbeat.
     */
    private volatile HeartbeatParams params;
    private ScheduledExecutorService executor;

    public HeartbeatScheduler(DroneCallbacks.Vehicle vehicle) {
        super(vehicle);
        vehicle.addStateListener(this);
    }

    /**
     * Synchronized and idempotent, so repeated start events while an executor runs create no
     * second timer. The first heartbeat goes out at once, then one second after each previous send
     * finishes.
     */
    private synchronized void startScheduler() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
            executor.scheduleWithFixedDelay(sendTask, 0, 1, TimeUnit.SECONDS);
        }
    }

    private synchronized void stopScheduler() {
        // shutdownNow interrupts a send in progress, and clearing the field lets the next start
        // event build a fresh executor.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }
    }

    @Override
    public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle vehicle) {
        switch (state) {
            case CONNECTED:
            case HEARTBEAT_FIRST:
            case HEARTBEAT_RESTORED:
                startScheduler();
                break;
            case DISCONNECTED:
                stopScheduler();
                break;
        }
    }

    /**
     * Sets parameters of periodic heartbeat sender.
     *
     * @param params Heartbeat parameters.
     */
    public void setParams(HeartbeatParams params) {
        this.params = params;
    }

    /**
     * Sends a single heartbeat message.
     */
    public void sendHeartbeat() {
        // With no params nothing is sent, but the periodic task keeps running, so heartbeats begin
        // on the first tick after setParams.
        if (params == null) return;

        HeartbeatMessages.send(vehicle,
                params.systemType,
                params.intervalSeconds,
                params.retries,
                params.maxCount,
                params.timeoutSeconds,
                params.priority,
                params.flags,
                params.level);
    }

    private final Runnable sendTask = new Runnable() {
        @Override public void run() { HeartbeatScheduler.this.sendHeartbeat(); }
    };

    /**
     * Represents a heartbeat parameters.
     */
    public static class HeartbeatParams {
        public int intervalSeconds;

        public int retries;

        public int maxCount;

        public int timeoutSeconds;

        public int priority;

        public int flags;

        public int level;

        public int systemType;

        /**
         * Creates a default heartbeat parameters object.
         */
        public static HeartbeatParams createDefault() {
            // Defaults are system type 2, interval 10 s, 10 retries, max count 3, timeout 3 s, and
            // 2 for priority, flags and level.
            HeartbeatParams params = new HeartbeatParams();
            params.systemType = 2;
            params.intervalSeconds = 10;
            params.retries = 10;
            params.maxCount = 3;
            params.timeoutSeconds = 3;
            params.priority = 2;
            params.flags = 2;
            params.level = 2;
            return params;
        }
    }
}
