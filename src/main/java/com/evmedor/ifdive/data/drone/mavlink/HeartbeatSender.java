/*
 * Sends a heartbeat message on a single-thread scheduler for as long as it is started, and mirrors
 * that state in AppConfig.isMavlinkSending. Each run sends over the current drone's connection and
 * skips when no drone or connection is set. start and stop are synchronized, and a stopped
 * executor is replaced by a new one on the next start.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.messages.HeartbeatMessages;
import com.evmedor.ifdive.utils.AppConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class HeartbeatSender {

    public DroneCallbacks.Vehicle drone;

    private ScheduledExecutorService executor;

    private MavlinkContracts.MavlinkLink connection;

    private int frequencyHz;

    private final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            if (drone != null && drone.getConnection() != null) {
                HeartbeatMessages.send(drone.getConnection());
            }
        }
    };

    @Inject
    public HeartbeatSender(MavlinkContracts.MavlinkLink connection, @Named("Hz") int frequencyHz) {
        this.connection = connection;
        this.frequencyHz = frequencyHz;
    }

    public synchronized void start() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
            // The first heartbeat goes out at once. frequencyHz is used as the delay in seconds
            // between the end of one run and the start of the next, so a value of 1 gives one
            // heartbeat per second.
            executor.scheduleWithFixedDelay(heartbeatTask, 0, frequencyHz, TimeUnit.SECONDS);
        }

        // isMavlinkSending follows start/stop even when the call changes nothing else.
        AppConfig.isMavlinkSending = true;
    }

    public synchronized void stop() {
        if (executor != null && !executor.isShutdown()) {
            // shutdownNow interrupts a run in progress and drops the queued next run.
            executor.shutdownNow();
            executor = null;
        }

        AppConfig.isMavlinkSending = false;
    }

    public void setDrone(DroneCallbacks.Vehicle vehicle) {
        this.drone = vehicle;
    }
}
