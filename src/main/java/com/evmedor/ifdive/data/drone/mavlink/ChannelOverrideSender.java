/*
 * Resends the vehicle's RC channel values as override messages on a dedicated handler thread that
 * ticks every 25 ms. Each tick compares the channels read from the drone with the copy kept in
 * channels. A change is sent at once, while unchanged values are sent only on every fourth tick in
 * a row. start creates the thread and posts the first tick, and stop removes pending ticks and
 * quits the looper. setDrone may be called at any time, since each tick reads the field afresh;
 * sending also needs an onboard controller vehicle type and AppConfig.deviceType equal to 1.
 */
package com.evmedor.ifdive.data.drone.mavlink;

import android.os.Handler;
import android.os.HandlerThread;

import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.messages.RcOverrideMessages;
import com.evmedor.ifdive.data.drone.mavlink.variables.VehicleInfo;
import com.evmedor.ifdive.utils.AppConfig;

import javax.inject.Inject;

public class ChannelOverrideSender {

    /**
     * Tick interval in milliseconds; with MIN_STABLE_COUNT of 4, unchanged values go out about
     * every 100 ms.
     */
    private static final int PERIOD_MS = 25;

    private static final int MIN_STABLE_COUNT = 4;

    public DroneCallbacks.Vehicle drone;

    private volatile Handler handler = null;

    /**
     * Counts unchanged ticks since the last send; only the handler thread touches it after start.
     */
    private int sendCount = 0;

    /**
     * Copy of the last values seen, kept apart from the drone's array so later changes can be
     * detected.
     */
    private int[] channels = null;

    private final Runnable sendTask = new Runnable() {
        @Override
        public void run() {
            Handler h = handler;
            if (h != null) {
                // The next tick is queued before any early return, so skipped ticks keep the loop
                // running; once stop sets the handler to null, no further tick is posted.
                h.postDelayed(sendTask, PERIOD_MS);
            }

            if (drone != null) {
                if (!VehicleInfo.isOnboardController(drone.getVehicleType())) {
                    return;
                }

                int[] newChannels = drone.getChannels();
                if (newChannels == null) {
                    return;
                }

                boolean areChannelsSame = true;
                // A first reading or a changed channel count only takes a copy and still counts as
                // unchanged, so it waits for the stable count before being sent.
                if (channels == null || channels.length != newChannels.length) {
                    channels = new int[newChannels.length];
                    System.arraycopy(newChannels, 0, channels, 0, newChannels.length);
                } else {
                    // Compare
                    int i = 0;
                    for (; i < channels.length; i++) {
                        if (channels[i] != newChannels[i]) {
                            areChannelsSame = false;
                            System.arraycopy(newChannels, 0, channels, 0, newChannels.length);
                            break;
                        }
                    }
                }

                if (areChannelsSame) {
                    // Trace from 0: the first three unchanged ticks reach 1, 2 and 3 and return;
                    // the fourth reaches 4, falls through and sends.
                    sendCount++;
                    if (sendCount < MIN_STABLE_COUNT) {
                        return;
                    }
                }

                // The count restarts before the AppConfig.deviceType check, so a tick that sends
                // nothing still restarts the wait.
                sendCount = 0;

                if (AppConfig.deviceType != 1) {
                    return;
                }
                RcOverrideMessages.send(drone, channels);
            }
        }
    };

    @Inject
    public ChannelOverrideSender() {
    }

    public synchronized void start() {
        if (handler == null) {
            sendCount = 0;
            HandlerThread handlerThread = new HandlerThread("GCSChannelOverride");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
            handler.removeCallbacks(sendTask);
            handler.post(sendTask);
        }
    }

    public synchronized void stop() {
        if (handler != null) {
            handler.removeCallbacks(sendTask);
            handler.getLooper().quit();
            handler = null;
        }
    }

    public void setDrone(DroneCallbacks.Vehicle vehicle) {
        this.drone = vehicle;
    }
}
