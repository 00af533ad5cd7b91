/*
 * Owns the one vehicle for a MAVLink link. The logger reports link events to linkListener, and
 * each packet is unpacked and checked for a heartbeat from system 1. A qualifying heartbeat
 * creates a RovDrone once; it lasts until disconnect. Connection state goes to the vehicle when
 * one exists, otherwise straight to the DroneListener. connect must come before vehicle creation:
 * a listener set afterwards is not added to an existing vehicle.
 */
package com.evmedor.ifdive.data.drone;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.mavlink.ChannelOverrideSender;
import com.evmedor.ifdive.data.drone.mavlink.HeartbeatSender;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;
import com.evmedor.ifdive.data.drone.mavlink.variables.HeartbeatScheduler;
import com.evmedor.ifdive.data.drone.mavlink.variables.VehicleInfo;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.mavlink.MavlinkMessage;
import com.evmedor.network.HandlerManager;

import com.evmedor.mavlink.MavMessage;

import app.mavlink.HeartbeatMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DroneConnection {

    @Inject
    public MavlinkLogger mavlinkLogger;
    @Inject
    public HeartbeatSender heartbeatSender;
    @Inject
    public ChannelOverrideSender channelOverrideSender;
    @Inject
    public DroneCallbacks.StringProvider stringProvider;
    /**
     * Passed to each RovDrone created; checkHandler is a separate handler.
     */
    private Handler handler;
    // createHandler gives a new handler each call; heartbeatChecker is posted and removed on this one.
    private final Handler checkHandler = HandlerManager.INSTANCE.createHandler();
    private DroneCallbacks.DroneListener listener;
    private DroneCallbacks.Vehicle vehicle;

    public static final int SYSTEM_ID = 1;

    /**
     * Handed to the logger when heartbeatChecker starts it.
     */
    private MavlinkContracts.LinkListener linkListener = new MavlinkContracts.LinkListener() {
        @Override
        public void onLinkDown() {
            // Stops both senders before reporting DISCONNECTED. onLinkUp restarts them but reports
            // no state change.
            heartbeatSender.stop();
            channelOverrideSender.stop();
            notifyStateChanged(ConnectionState.DISCONNECTED);
            AppConfig.isMavlinkReceived = false;
        }

        @Override
        public void onLinkUp() {
            heartbeatSender.start();
            channelOverrideSender.start();
        }

        @Override
        public void onPacket(MavlinkMessage message) {
            handleMessage(message);
            // Set after every packet, including ones that fail to unpack. It is cleared only in
            // onLinkDown.
            AppConfig.isMavlinkReceived = true;

        }

        @Override
        public void onStatusText(String message) {
            if (null != listener) {
                listener.onComError(message);

            }
        }

        @Override
        public void onLinkLost() {
            // A lost link is reported as CONNECTING, not DISCONNECTED, and the senders keep
            // running.
            notifyStateChanged(ConnectionState.CONNECTING);

        }
    };


    /**
     * Runs once per post. When nothing is connected, it starts the logger. When connected and a
     * listener exists, it reports CONNECTED and, if the vehicle has no heartbeat, then also
     * reports HEARTBEAT_TIMEOUT, so the listener sees both in turn.
     */
    public Runnable heartbeatChecker = new Runnable() {

        @Override
        public void run() {
            if (!isConnected()) {
                mavlinkLogger.start(linkListener);
            } else if (null != vehicle && vehicle.isConnected() && null != listener) {
                listener.onStateChanged(ConnectionState.CONNECTED, vehicle);
                if (!vehicle.hasHeartbeat()) {
                    listener.onStateChanged(ConnectionState.HEARTBEAT_TIMEOUT, vehicle);
                }
            }
        }
    };

    @Inject
    public DroneConnection(@Named("mavlink") Handler handler) {
        this.handler = handler;

    }

    private void onHeartbeat(HeartbeatMessage hb) {
        // Only autopilot values 1 or 3 with an onboard-controller type create a vehicle. Other
        // heartbeats are ignored here but still reach an existing vehicle through handleMessage.
        if (hb.autopilot == 1 || hb.autopilot == 3) {
            if (VehicleInfo.isOnboardController(hb.type)) {
                createVehicle(AutopilotType.ARDU_ROV);
            }
        }
    }

    /**
     * Goes through the vehicle when one exists so its registered state listeners hear the change.
     * Otherwise the DroneListener is told directly with a null vehicle.
     */
    private void notifyStateChanged(ConnectionState state) {
        if (null != vehicle) {
            vehicle.changeState(state);
        } else if (null != listener) {
            listener.onStateChanged(state, null);
        }
    }

    private void handleMessage(MavlinkMessage packet) {


        MavMessage message = packet.unpack();
        if (message == null) {
            return;
        }
        // Message 77 goes only to the logger's message handler. It skips the heartbeat check and
        // never reaches the vehicle.
        if (message.msgId == 77) {
            mavlinkLogger.getMessageHandler().onMessage(77, message);
        } else {
            processPacket(message);
            // processPacket runs first, so the heartbeat that creates the vehicle is also the
            // first packet sent to it.
            if (vehicle != null) {
                vehicle.sendPacket(message);
            }
        }
    }

    private void processPacket(MavMessage packet) {
        // Drops packets whose system id is not 1, the value of SYSTEM_ID. handleMessage still
        // forwards those packets to the vehicle.
        if (packet.sysId != 1) {
            return;
        }
        switch (packet.msgId) {
            case 0:
                onHeartbeat((HeartbeatMessage) packet);
                break;
            default:
                break;
        }
    }

    public void connect(DroneCallbacks.DroneListener listener) {
        this.listener = listener;
        // Removing before posting keeps at most one check pending, so repeated connect calls do
        // not queue extra runs.
        checkHandler.removeCallbacks(heartbeatChecker);
        checkHandler.post(heartbeatChecker);

    }

    /**
     * The logger stops first. Without a vehicle, the listener is dropped. With one, the listener
     * is kept but removed from the vehicle's state listeners before release, and both senders lose
     * their drone.
     */
    public void disconnect() {
        // Removed before the logger stops, so a pending check cannot start the logger again.
        checkHandler.removeCallbacks(heartbeatChecker);
        mavlinkLogger.stop();
        if (vehicle == null) {
            if (listener != null) {
                listener.onStateChanged(ConnectionState.DISCONNECTED, null);
                listener = null;
            }
        } else {
            if (listener != null) {
                listener.onStateChanged(ConnectionState.DISCONNECTED, vehicle);
            }
            // close runs while the listener is still attached; removal and release follow.
            vehicle.close();
            vehicle.removeStateListener(listener);
            vehicle.setListener(null);
            vehicle.release();
            vehicle = null;

            channelOverrideSender.setDrone(null);
            heartbeatSender.setDrone(null);
        }
    }

    public DroneCallbacks.Vehicle getVehicle() {
        return vehicle;
    }

    public boolean isVehicleArmed() {
        if (vehicle == null) {
            return false;
        } else {
            return vehicle.isArmed();
        }
    }

    public boolean isConnected() {
        return vehicle != null && vehicle.isConnected();
    }


    public void createVehicle(AutopilotType type) {
        // A second qualifying heartbeat returns here, so an existing vehicle is never replaced.
        if (vehicle != null) {
            return;
        }
        RovDrone rovDrone;
        switch (type) {
            case ARDU_ROV:
                rovDrone = new RovDrone(mavlinkLogger, handler, stringProvider);
                vehicle = rovDrone;
                break;
            // Any type other than ARDU_ROV returns before the senders or listeners are touched.
            default:
                return;
        }
        // Both senders take the new drone; disconnect sets them back to null.
        channelOverrideSender.setDrone(rovDrone);
        heartbeatSender.setDrone(vehicle);

        if (vehicle != null) {
            vehicle.attachController(this);
            vehicle.addStateListener(listener);
            vehicle.setListener(listener);
        }
        // Every new vehicle starts with the default heartbeat params whenever it exposes a
        // scheduler.
        HeartbeatScheduler scheduler = vehicle.getHeartbeatScheduler();
        if (scheduler != null) {
            scheduler.setParams(HeartbeatScheduler.HeartbeatParams.createDefault());
        }
    }
}
