/*
 * Declares the listener and vehicle contracts between the MAVLink link layer and the rest of the
 * app. DroneListener merges the state, text and parameter callbacks into one type. DroneConnection
 * registers that type on the vehicle both as a state listener and as the link listener. Vehicle
 * extends the MAVLink host contract with connection, telemetry, calibration, parameter and control
 * operations.
 */
package com.evmedor.ifdive.data.drone;

import com.evmedor.ifdive.data.drone.bean.DroneAttitude;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalibrationInfo;
import com.evmedor.ifdive.data.drone.bean.DroneGlobalPos;
import com.evmedor.ifdive.data.drone.bean.DronePos;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.drone.mavlink.variables.HeartbeatScheduler;
import com.evmedor.ifdive.data.drone.mavlink.variables.RawImuData;
import com.evmedor.ifdive.data.drone.mavlink.variables.RcChannels2;
import com.evmedor.ifdive.data.drone.mavlink.variables.SensorOffsets;
import com.evmedor.ifdive.data.drone.mavlink.variables.SonarInfo;
import com.evmedor.mavlink.MavMessage;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface DroneCallbacks {

    /**
     * DroneConnection calls this with a null drone when no vehicle exists, from notifyStateChanged
     * and disconnect, so implementations must accept null.
     */
    interface StateListener {
        void onStateChanged(ConnectionState state, Vehicle drone);
    }


    /**
     * DroneConnection forwards the link's status text here unchanged.
     */
    interface TextListener {
        void onComError(String text);
    }

    /**
     * Parameter reads: a full refresh starts, each PARAM_VALUE arrives (with the vehicle's count
     * and the parameter's index), and the refresh completes.
     */
    interface LinkListener {
        void onParamRefreshStart();

        void onParamRefreshCompleted();

        void onParamReceived(ParamMessage message, int count, int index);
    }

    /**
     * A single object plays all three roles. DroneConnection stores one DroneListener and passes
     * it to addStateListener and setListener on the vehicle.
     */
    interface DroneListener extends StateListener, TextListener, LinkListener {
    }


    interface StringProvider {
        String localize(String key);

        String getLanguage();
    }


    /**
     * DroneConnection's setup order on a vehicle is attachController, addStateListener,
     * setListener. Its teardown order is close, removeStateListener, setListener(null), then
     * release.
     */
    interface Vehicle extends MavlinkContracts.MavlinkHost {

        void release();

        void close();




        void refreshParameters();

        void startCompassCalibration();


        /**
         * Receives every unpacked packet except message id 77, after DroneConnection has done its
         * own heartbeat check. Packets from any system id get here.
         */
        void sendPacket(MavMessage packet);

        boolean hasHeartbeat();

        boolean isArmed();

        void changeState(ConnectionState state);

        void removeStateListener(StateListener listener);

        /**
         * Takes a single listener, unlike the add/remove pair for state listeners. DroneConnection
         * passes null here during disconnect.
         */
        void setListener(LinkListener listener);

        void addStateListener(StateListener listener);

        void startLevelCalibration(MavlinkContracts.CommandCallback callback);

        void startImuCalibration(MavlinkContracts.CommandCallback callback);

        void startDepthCalibration(MavlinkContracts.CommandCallback callback);

        /**
         * createVehicle calls this before any listener is registered.
         */
        void attachController(DroneConnection controller);

        void clearCompassCalibrationInfo();

        void sendMessage(ParamMessage message, MavlinkContracts.CommandCallback callback);

        int getVehicleType();

        DroneGlobalPos getGlobalPosition();

        ParamMessage getMessage(String name);

        Map<String, ParamMessage> getParameters();

        /**
         * createVehicle allows a null result and then skips applying the default heartbeat params.
         */
        HeartbeatScheduler getHeartbeatScheduler();

        RawImuData getRawImuData();

        void sendParameter(ParamMessage param);

        void setThrottleScale(float scale);

        String getStatusText();

        SonarInfo getSensors();

        String getVersion();

        String getImuCalibrationMessage();

        int getModePercent();

        void setYawScale(float scale);

        void setMode(int mode);

        DronePos getPosition();

        RovMode getFlightMode();

        double getAltitude();

        void confirmImuCalibrationStep(int step);

        void setRecording(boolean enable);

        boolean isImuCalibrating();

        /**
         * DroneConnection.isConnected depends on this. While it is false, heartbeatChecker starts
         * the logger.
         */
        boolean isConnected();

        boolean isCompassCalibrationSupported();

        String getName();

        RcChannels2 getRcChannels();

        void setPwm(int channel, int direction);

        DroneAttitude getAttitude();

        void setFlightMode(RovMode mode);

        /**
         * RovDrone returns its own list rather than a copy, so a caller that changes the list
         * changes the vehicle's modes.
         */
        List<RovMode> getFlightModes();

        void stopImuCalibration();

        void sendCommand(String command);

        String getFirmwareVersion();

        void start();

        void setParam(int channel, double value);

        float getTemperature();

        int[] getChannels();

        boolean isCompassCalibrating();

        int getStatusSeverity();

        String getWarningMessage();

        void setChannelScale(float scale);

        SensorOffsets getSensorOffsets();

        Collection<DroneCompassCalibrationInfo> getCompassCalibrationInfo();
    }
}
