package com.evmedor.ifdive.data.drone.boatmavlink;

import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.messages.HeartbeatMessages;
import com.evmedor.ifdive.utils.AppConfig;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

public class BoatHeartbeatTimer {
    private MavlinkContracts.MavlinkLink channel;
    private int frequencyHz;
    private ScheduledExecutorService executor;

    public DroneCallbacks.Vehicle vehicle;

    @Inject
    public BoatHeartbeatTimer(MavlinkContracts.MavlinkLink channel, @Named("boat-Hz") int frequencyHz) {
        this.channel = channel;
        this.frequencyHz = frequencyHz;
    }

    /**
     * Reads the vehicle field on each run rather than capturing it, so setVehicle must come
     * before the first beat.
     */
    private final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            HeartbeatMessages.send(vehicle.getConnection());
        }
    };

    /**
     * Start sending mavlink heartbeat.
     */
    public synchronized void start() {
        // A shut-down executor cannot be reused, so a new one is made here. A second start while
        // running adds no second schedule.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
            // The first beat goes out at once, and the delay between beats is then the period
            // derived from frequencyHz.
            executor.scheduleWithFixedDelay(heartbeatTask, 0, 1_000_000L / frequencyHz, TimeUnit.MICROSECONDS);
        }
        AppConfig.isMavlinkSending = true;
    }

    /**
     * Stop sending mavlink heartbeat.
     */
    public synchronized void stop() {
        // shutdownNow interrupts a beat in progress. Clearing the field lets the next start build
        // a fresh executor.
        if (executor != null && !executor.isShutdown()) {
            executor.shutdownNow();
            executor = null;
        }
        AppConfig.isMavlinkSending = false;
    }

    public void setVehicle(DroneCallbacks.Vehicle vehicle){
        this.vehicle = vehicle;
    }
}
