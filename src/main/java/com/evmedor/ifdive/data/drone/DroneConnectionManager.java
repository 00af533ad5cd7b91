/*
 * Owns the MAVLink link lifecycle and creates at most one vehicle object at a time.
 * setConnectionListener starts the link with mavlinkCallback. Each packet is unpacked in
 * handleMessage: id 77 goes to the link's message handler, and everything else is checked by
 * handleStatus and then passed to the drone's sendPacket. A heartbeat from system 1 with a
 * matching autopilot and type makes connect build a RovDrone and wire it to both senders and the
 * listener. notifyState and disconnect route state to the drone when one exists, and straight to
 * the listener otherwise.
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

import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

import app.mavlink.HeartbeatMessage;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class DroneConnectionManager {

    public static final int TYPE_ROV = 1;

    /**
     * Null until connect builds a vehicle, and set back to null by disconnect. Most methods check
     * it before use.
     */
    private DroneCallbacks.Vehicle drone;
    /**
     * May be null. It gets states directly while there is no drone, and through the drone's state
     * listeners once connect has registered it.
     */
    private DroneCallbacks.DroneListener connectionListener;

    @Inject
    public MavlinkLogger mavlinkConnection;
    @Inject
    public HeartbeatSender heartbeatSender;
    @Inject
    public ChannelOverrideSender channelOverrideSender;
    @Inject
    public DroneCallbacks.StringProvider stringProvider;

    private Handler handler;


    /**
     * Registered with the link only in setConnectionListener, and only when the link is not
     * already connected.
     */
    private MavlinkContracts.LinkListener mavlinkCallback = new MavlinkContracts.LinkListener() {
        @Override
        public void onStatusText(String text) {
            if (connectionListener != null) {
                connectionListener.onComError(text);
            }
        }

        @Override
        public void onLinkDown() {
            // Both senders stop before DISCONNECTED is announced. isMavlinkReceived stays false until the
            // next message arrives.
            heartbeatSender.stop();
            channelOverrideSender.stop();
            notifyState(ConnectionState.DISCONNECTED);
            AppConfig.isMavlinkReceived = false;
        }

        // Only the two senders start here. The vehicle is created later, from the first matching
        // heartbeat.
        @Override
        public void onLinkUp() {
            heartbeatSender.start();
            channelOverrideSender.start();
        }

        // The received flag is set after handleMessage returns, even when unpack yielded null.
        @Override
        public void onPacket(MavlinkMessage mavlinkMessage) {
            handleMessage(mavlinkMessage);
            AppConfig.isMavlinkReceived = true;
        }

        // A lost link reports CONNECTING while the senders keep running; only onLinkDown stops
        // them.
        @Override
        public void onLinkLost() {
            notifyState(ConnectionState.CONNECTING);
        }
    };

    @Inject
    public DroneConnectionManager(@Named("boat-mavlink") Handler handler) {
        this.handler = handler;
    }

    /**
     * Needs autopilot code 1 or 3 and a type that VehicleInfo.isOnboardController accepts. It runs
     * on every heartbeat from system 1, and connect ignores the repeats once a drone exists.
     */
    private void handleHeartbeatType(HeartbeatMessage heartbeat) {

        short autopilotCode = heartbeat.autopilot;

        if (autopilotCode == 1 || autopilotCode == 3) {

            if (VehicleInfo.isOnboardController(heartbeat.type)) {
                connect(AutopilotType.ARDU_ROV);
            }
        }
    }

    /**
     * Mavlink Link 连接状态改变
     *
     * @param connectionState
     */
    private void notifyState(ConnectionState connectionState) {

        if (this.drone != null) {
            this.drone.changeState(connectionState);
            return;
        }

        if (this.connectionListener != null) {
            this.connectionListener.onStateChanged(connectionState, null);
        }
    }

    /**
     * APP 监听 mavlink msg
     *
     * @param mavlinkMessage
     */
    private void handleMessage(MavlinkMessage mavlinkMessage) {
        MavMessage message = mavlinkMessage.unpack();
        if (message == null) {
            return;
        }

        // Message id 77 goes only to the link's message handler and reaches neither handleStatus
        // nor the drone.
        if (message.msgId == 77) {
            mavlinkConnection.getMessageHandler()
                    .onMessage(77, message);
            return;
        }

        handleStatus(message);
        if (this.drone != null) {
            this.drone.sendPacket(message);
        }
    }

    /**
     * Only heartbeats from system 1 can create the drone. The drone also accepts ids 0 and 68 in
     * sendPacket, but those never lead to connect.
     */
    private void handleStatus(MavMessage message) {

        if (message.sysId != 1) {
            return;
        }
        if (message.msgId == 0) {
            handleHeartbeatType((HeartbeatMessage) message);
        }
    }

    /**
     * 设置连接监听
     * @param listener
     */
    public void setConnectionListener(DroneCallbacks.DroneListener listener) {
        // The listener is stored even when null. If the link is down, this only starts it and
        // returns. The new listener is not added to an existing drone's state listeners here.
        this.connectionListener = listener;
        if (!this.mavlinkConnection.getConnection().isConnected()) {
            this.mavlinkConnection.start(this.mavlinkCallback);
            return;
        }

        // A listener that joins while already connected gets CONNECTED replayed, followed by
        // HEARTBEAT_TIMEOUT if the drone has no heartbeat.
        if (this.drone != null && this.drone.isConnected() && listener != null) {
            listener.onStateChanged(ConnectionState.CONNECTED, this.drone);
            if (!this.drone.hasHeartbeat()) {
                listener.onStateChanged(ConnectionState.HEARTBEAT_TIMEOUT, this.drone);
            }
        }
    }

    /**
     * The link stops first. With a drone, the listener hears DISCONNECTED before it is detached,
     * and it stays stored for later. Without a drone, it hears DISCONNECTED and is cleared.
     */
    public void disconnect() {
        mavlinkConnection.stop();
        if (this.drone != null) {
            if (this.connectionListener != null) {
                this.connectionListener.onStateChanged(ConnectionState.DISCONNECTED, this.drone);
            }
            this.drone.removeStateListener(this.connectionListener);
            this.drone.setListener(null);
            this.drone.release();
            this.drone = null;
            this.channelOverrideSender.setDrone(null);
            this.heartbeatSender.setDrone(null);
            return;
        }
        if (this.connectionListener != null) {
            this.connectionListener.onStateChanged(ConnectionState.DISCONNECTED, null);

            this.connectionListener = null;
        }
    }

    public DroneCallbacks.Vehicle getDrone() {
        return drone;
    }

    public boolean isDroneArmed() {
        return drone == null ? false : drone.isArmed();
    }

    public boolean isConnected() {
        DroneCallbacks.Vehicle vehicle = this.drone;
        return vehicle != null && vehicle.isConnected();
    }

    /**
     * Does nothing while a drone exists, so no second drone is created until disconnect clears the
     * first. Only ARDU_ROV builds a vehicle, and other types leave drone null.
     */
    public void connect(AutopilotType autopilotType) {
        if (drone != null) {
            return;
        }
        switch (autopilotType) {
            case ARDU_ROV:
                this.drone = new RovDrone(mavlinkConnection, handler, stringProvider); //创建 ArduRov 对象，进行消息处理

                channelOverrideSender.setDrone((RovDrone) drone);
                heartbeatSender.setDrone(drone);
                drone.addStateListener(connectionListener);
                drone.setListener(connectionListener);

                // The scheduler gets its default parameters only after the senders and listener
                // are wired to the new drone.
                HeartbeatScheduler scheduler = drone.getHeartbeatScheduler();
                if (scheduler != null) {
                    scheduler.setParams(HeartbeatScheduler.HeartbeatParams.createDefault());
                }
                break;
        }
    }
}
