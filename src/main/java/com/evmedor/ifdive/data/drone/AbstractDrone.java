/*
 * Turns incoming MAVLink messages into stored vehicle state, and routes control and calibration
 * calls to a set of helper handlers. sendPacket is the single inbound path. It filters by system
 * id and passes the message to the DroneListeners, then to heartbeatHandler, parameterHandler and
 * calibrationHandler. It then switches on msgId to update a private telemetry holder and fire a
 * ConnectionState through stateNotifier. Getters read those holders: some build fresh snapshot
 * objects and some return the live shared object. Control setters write outgoingChannels, and
 * start and release reset those channels.
 */
package com.evmedor.ifdive.data.drone;

import android.os.Handler;
import android.text.TextUtils;

import com.evmedor.ifdive.data.drone.bean.DroneAttitude;
import com.evmedor.ifdive.data.drone.bean.DroneCompassCalibrationInfo;
import com.evmedor.ifdive.data.drone.bean.DroneGlobalPos;
import com.evmedor.ifdive.data.drone.bean.DronePos;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkLogger;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.drone.mavlink.variables.Altitude;
import com.evmedor.ifdive.data.drone.mavlink.variables.Attitude;
import com.evmedor.ifdive.data.drone.mavlink.variables.AutopilotStatus;
import com.evmedor.ifdive.data.drone.mavlink.variables.BatteryHandler;
import com.evmedor.ifdive.data.drone.mavlink.variables.CompassHandler;
import com.evmedor.ifdive.data.drone.mavlink.variables.DistanceSensor;
import com.evmedor.ifdive.data.drone.mavlink.variables.FirmwareVersion2;
import com.evmedor.ifdive.data.drone.mavlink.variables.GlobalPosition;
import com.evmedor.ifdive.data.drone.mavlink.variables.HeartbeatScheduler;
import com.evmedor.ifdive.data.drone.mavlink.variables.LocalPosition;
import com.evmedor.ifdive.data.drone.mavlink.variables.ParameterHandler;
import com.evmedor.ifdive.data.drone.mavlink.variables.RawImu;
import com.evmedor.ifdive.data.drone.mavlink.variables.RawImuData;
import com.evmedor.ifdive.data.drone.mavlink.variables.RcChannels;
import com.evmedor.ifdive.data.drone.mavlink.variables.RcChannels2;
import com.evmedor.ifdive.data.drone.mavlink.variables.ScaledValue;
import com.evmedor.ifdive.data.drone.mavlink.variables.SensorOffsets;
import com.evmedor.ifdive.data.drone.mavlink.variables.SettingsHandler;
import com.evmedor.ifdive.data.drone.mavlink.variables.SonarInfo;
import com.evmedor.ifdive.data.drone.mavlink.variables.StateNotifier;
import com.evmedor.ifdive.data.drone.mavlink.variables.VehicleInfo;

import com.evmedor.ifdive.utils.AppConfig;

import app.mavlink.AutopilotVersionMessage;
import app.mavlink.DistanceMessage;
import app.mavlink.DistanceSensorMessage;
import app.mavlink.GlobalPositionIntMessage;
import app.mavlink.HeartbeatMessage;
import app.mavlink.LocalPositionNedMessage;
import app.mavlink.AttitudeMessage;
import app.mavlink.RawImuMessage;
import app.mavlink.RcChannelsRawMessage;
import app.mavlink.RcFailsafeMessage;
import app.mavlink.StatusTextMessage;
import app.mavlink.TemperatureMessage;
import app.mavlink.SensorOffsetsMessage;
import com.evmedor.mavlink.MavMessage;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * ROV设备基类，处理 MAVLink 消息
 */
public abstract class AbstractDrone implements DroneCallbacks.Vehicle {


    private static final int BROADCAST_SYSTEM_ID = 0;
    private static final int SECONDARY_SYSTEM_ID = 68;

    /**
     * Holds the outgoing channel state. setThrottleScale, setYawScale, setMode, setPwm and setParam all
     * write here, and start and release reset it.
     */
    private final RcChannels outgoingChannels = new RcChannels();
    /**
     * The telemetry holders below are written only by sendPacket and handleVfrHud and read by the
     * getters. Each is overwritten in place, and no history is kept.
     */
    private final Altitude altitude = new Altitude();
    private final Attitude attitude = new Attitude();
    private final ScaledValue temperature = new ScaledValue();
    private final LocalPosition localPosition = new LocalPosition();
    /**
     * Only the heading is stored here, from message 33, and getGlobalPosition wraps this holder's
     * getValue.
     */
    private final GlobalPosition globalPosition = new GlobalPosition();
    private final RawImu rawImu = new RawImu();
    /**
     * Holds one slot per recognised sensor orientation. Message 132 replaces a slot with a newly
     * built DistanceSensor each time, and getSensors hands out this same object.
     */
    private final SonarInfo distanceSensors = new SonarInfo();

    /**
     * Public and overwritten in place by sendPacket. getRcChannels returns this same object, so
     * callers see later RC_CHANNELS_RAW updates.
     */
    public RcChannels2 rcChannels = new RcChannels2();
    /**
     * Updated in place from message 150. getSensorOffsets returns a field-by-field copy rather
     * than this object.
     */
    public SensorOffsets sensorOffsets = new SensorOffsets();
    /**
     * setFlightMode accepts only modes present in this list. While the list is empty, every setFlightMode
     * call is a no-op.
     */
    public List<RovMode> flightModes = new ArrayList<>();

    /**
     * Iterated with a plain iterator by close, attachController and sendPacket. Adding or removing
     * a DroneListener from inside one of those callbacks would make the iterator throw
     * ConcurrentModificationException.
     */
    private ArrayList<DroneListener> listeners = new ArrayList();

    /**
     * Used only for reads: getMessageHandler, getConnection and isConnected all go through it.
     */
    private MavlinkLogger connection;

    private final StateNotifier stateNotifier;
    private final HeartbeatScheduler heartbeatScheduler;
    private final VehicleInfo vehicleInfoHandler;
    private final ParameterHandler parameterHandler;
    /**
     * Sees every accepted message in sendPacket before parameterHandler does. It is the source of
     * getSystemId, getComponentId, hasHeartbeat and the readiness half of isConnected.
     */
    private final BatteryHandler heartbeatHandler;
    private final FirmwareVersion2 infoHandler;
    private final AutopilotStatus statusHandler;
    private final SettingsHandler calibrationHandler;
    private final CompassHandler compassHandler;

    /**
     * Every helper is built with this drone as its owner, and those that take a Handler all share
     * the same one. LIGHT is fired last, once stateNotifier exists, because changeState goes
     * through it.
     */
    public AbstractDrone(MavlinkLogger mavlinkConnection, Handler handler, DroneCallbacks.StringProvider stringProvider) {
        this.connection = mavlinkConnection;
        this.stateNotifier = new StateNotifier(this, handler);
        this.heartbeatScheduler = new HeartbeatScheduler(this);
        this.vehicleInfoHandler = new VehicleInfo(this);
        this.parameterHandler = new ParameterHandler(this, handler);
        this.heartbeatHandler = new BatteryHandler(this, handler);
        this.infoHandler = new FirmwareVersion2(this);
        this.statusHandler = new AutopilotStatus(this, handler, stringProvider);
        this.calibrationHandler = new SettingsHandler(this, handler);
        this.compassHandler = new CompassHandler(this);
        changeState(ConnectionState.LIGHT);
    }

    /**
     * Bit 0x80 (128) of baseMode is the only part of the heartbeat read here. Example: baseMode
     * 0x81 masks to 0x80, so armed is true, while 0x01 masks to 0 and gives false.
     */
    private void handleHeartbeatFlags(HeartbeatMessage heartbeat) {

        boolean isArmed = (heartbeat.baseMode & 0x80) == 128;

        statusHandler.setArmed(isArmed);
    }

    /**
     * Only system status 5 or 6 calls checkWarningTimeout. Any other status leaves the warning
     * state as it is.
     */
    private void handleModeChange(HeartbeatMessage heartbeatMessage) {
        short systemStatus = heartbeatMessage.systemStatus;
        boolean isActive = systemStatus == 5 || systemStatus == 6;
        if (isActive) {
            statusHandler.checkWarningTimeout();
        }
    }

    /**
     * The armed flag is stored before the status check. sendPacket then sets the vehicle type and
     * flight mode from the same heartbeat.
     */
    private void handleHeartbeat(HeartbeatMessage heartbeat) {
        handleHeartbeatFlags(heartbeat);
        handleModeChange(heartbeat);
    }

    /**
     * Null or empty text is dropped. Text with the firmware prefix becomes the name returned by
     * getName and is not treated as a status.
     */
    private void handleStatusText(StatusTextMessage message) {
        String text = message.getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }

        if (text.startsWith("SkyBorne:Copter")) {
            vehicleInfoHandler.setFirmware(text);
            return;
        }

        // A true return means statusHandler took the text as an autopilot warning, so the severity
        // mapping below is skipped.
        if (!statusHandler.setAutopilotWarning(text)) {
            // Severities 2, 3, 4 and 5 map to codes 4, 5, 6 and 3. Any other severity keeps 2,
            // fails the mode > 2 test and is dropped. Example: severity 3 with text "  abc " gives
            // code 5, status "abc" and an AUTOPILOT_OTHER_WARNING state.
            int mode = 2;
            short severity = message.severity;
            if (severity == 2) {
                mode = 4;
            } else if (severity == 3) {
                mode = 5;
            } else if (severity == 4) {
                mode = 6;
            } else if (severity == 5) {
                mode = 3;
            }
            // Trimming comes after the emptiness check above. Text made only of spaces therefore
            // passes that check and is caught by isEmpty here.
            String statusText = text.trim();
            if (mode > 2 && !statusText.isEmpty()) {
                statusHandler.setStatus(mode, statusText);
                changeState(ConnectionState.AUTOPILOT_OTHER_WARNING);
            }
        }
    }

    /**
     * Only value 0 acts: it sets the RC FAILSAFE warning and clears the global AppConfig.isVisible
     * flag. A nonzero value changes nothing, so the flag is not set back here.
     */
    private void handleRcFailsafe(RcFailsafeMessage message) {

        boolean isActive = message.value == 0;
        if (isActive) {
            statusHandler.setAutopilotWarning("RC FAILSAFE");
            AppConfig.isVisible = false;
        }
    }

    /**
     * Reached from message id 74. It stores the message's altitude and fires ALTITUDE, and a null
     * message changes nothing.
     */
    private void handleVfrHud(DistanceMessage message) {
        if (message == null) return;
        altitude.setAltitude(message.altitude);
        changeState(ConnectionState.ALTITUDE);
    }

    @Override
    public boolean isImuCalibrating() {
        return calibrationHandler.isImuCalibrating();
    }

    @Override
    public RcChannels2 getRcChannels() {
        return rcChannels;
    }

    /**
     * Every state change passes through stateNotifier, both those from sendPacket and those from
     * outside callers such as the connection manager. stateNotifier also holds the listeners added
     * by addStateListener.
     */
    @Override
    public void changeState(ConnectionState state) {
        stateNotifier.notifyState(state);
    }

    @Override
    public int getStatusSeverity() {
        return statusHandler.getStatusCode();
    }

    @Override
    public String getWarningMessage() {
        return statusHandler.getAutopilotWarning();
    }

    /**
     * isArmed reports the armed bit taken from heartbeats, which handleHeartbeatFlags stores in
     * statusHandler. isImuCalibrating reads a separate flag kept by calibrationHandler.
     */
    @Override
    public boolean isArmed() {
        return statusHandler.isArmed();
    }

    /**
     * Each call builds a new DronePos from the x, y and z last stored by message 32.
     */
    @Override
    public DronePos getPosition() {
        return new DronePos(this.localPosition.getX(), this.localPosition.getY(), this.localPosition.getZ());
    }

    @Override
    public RovMode getFlightMode() {
        return statusHandler.getFlightMode();
    }

    @Override
    public void setThrottleScale(float scale) {
        outgoingChannels.setThrottleScale(scale);
    }

    @Override
    public void stopImuCalibration() {
        calibrationHandler.stopImuCalibration();
    }

    @Override
    public void startDepthCalibration(MavlinkContracts.CommandCallback callback) {
        calibrationHandler.startDepthCalibration(callback);
    }

    @Override
    public boolean isCompassCalibrating() {
        return compassHandler.isCalibrating();
    }

    @Override
    public HeartbeatScheduler getHeartbeatScheduler() {
        return heartbeatScheduler;
    }

    /**
     * Only forwards close to the DroneListeners. stateNotifier, the handlers and the link are left
     * as they are.
     */
    @Override
    public void close() {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DroneListener) it.next()).close();
        }
    }

    /**
     * Unlike release, start leaves the state listeners registered. It resets the outgoing channels
     * and announces LIGHT.
     */
    @Override
    public void start() {
        outgoingChannels.resetChannels();
        changeState(ConnectionState.LIGHT);
    }

    /**
     * Builds a fresh DroneAttitude from the roll, pitch and yaw last stored by message 30.
     */
    @Override
    public DroneAttitude getAttitude() {
        return new DroneAttitude(this.attitude.getRoll(), this.attitude.getPitch(), this.attitude.getYaw());
    }

    @Override
    public byte getSystemId() {
        return this.heartbeatHandler.getSystemId();
    }


    @Override
    public MavlinkContracts.MessageHandler getMessageHandler() {
        return this.connection.getMessageHandler();
    }

    @Override
    public void setChannelScale(float scale) {
        this.outgoingChannels.setChannelScale(scale);
    }

    @Override
    public ParamMessage getMessage(String name) {
        return this.parameterHandler.getMessage(name);
    }

    @Override
    public void refreshParameters() {
        this.parameterHandler.refreshParameters();
    }

    /**
     * No callback is taken. Progress comes back through compassHandler, which sendPacket feeds
     * with messages 191 and 192.
     */
    @Override
    public void startCompassCalibration() {
        this.compassHandler.sendCalibrationCommand(false, true, 0);
    }

    @Override
    public boolean hasHeartbeat() {
        return this.heartbeatHandler.hasHeartbeat();
    }

    @Override
    public void startLevelCalibration(MavlinkContracts.CommandCallback callback) {
        this.calibrationHandler.startLevelCalibration(callback);
    }

    @Override
    public float getTemperature() {
        return this.temperature.getValue();
    }

    @Override
    public void setListener(DroneCallbacks.LinkListener linkListener) {
        this.parameterHandler.setListener(linkListener);
    }

    @Override
    public DroneGlobalPos getGlobalPosition() {
        return new DroneGlobalPos(this.globalPosition.getValue());
    }

    /**
     * Removes two helpers from the state listeners and resets the outgoing channels.
     * DroneListeners stay registered and the link is not touched.
     */
    @Override
    public void release() {
        removeStateListener(this.heartbeatScheduler);
        removeStateListener(this.vehicleInfoHandler);
        this.outgoingChannels.resetChannels();
    }

    /**
     * Hands the controller to each DroneListener in the order they were added.
     */
    @Override
    public void attachController(DroneConnection controller) {
        Iterator it = listeners.iterator();
        while (it.hasNext()) {
            ((DroneListener) it.next()).onAttach(controller);
        }
    }

    @Override
    public int getVehicleType() {
        return this.vehicleInfoHandler.getVehicleType();
    }

    @Override
    public int[] getChannels() {
        return this.outgoingChannels.getChannels();
    }

    /**
     * True only when the link reports connected and heartbeatHandler is also ready, so a connected
     * link alone gives false.
     */
    @Override
    public boolean isConnected() {
        return this.connection.getConnection().isConnected() && this.heartbeatHandler.isReady();
    }

    @Override
    public void setRecording(boolean enable) {
        this.statusHandler.setStreamEnabled(enable);
    }

    /**
     * Writes the mode channel and, unlike setPwm, fires no state.
     */
    @Override
    public void setMode(int mode) {
        this.outgoingChannels.setModeChannel(mode);
    }

    @Override
    public byte getComponentId() {
        return this.heartbeatHandler.getComponentId();
    }

    @Override
    public void confirmImuCalibrationStep(int step) {
        this.calibrationHandler.confirmImuCalibrationStep(step);
    }

    /**
     * Only system ids 1, 0 and 68 are handled. Listeners see each accepted message first, then
     * heartbeatHandler. If parameterHandler returns true, the message is consumed and neither
     * calibrationHandler nor the switch sees it.
     */
    @Override
    public void sendPacket(MavMessage message) {
        int systemId = message.sysId;
        if (systemId == 1 || systemId == 0 || systemId == 68) {

            Iterator it = listeners.iterator();
            while (it.hasNext()) {
                ((DroneListener) it.next()).onMessage(message);
            }

            // heartbeatHandler runs for every accepted message, including those that
            // parameterHandler consumes on the next line.
            this.heartbeatHandler.handleMessage(message);
            if (this.parameterHandler.handleMessage(message)) {
                return;
            }
            // calibrationHandler also sees messages that the switch below handles, heartbeats
            // among them.
            this.calibrationHandler.handleMessage(message);
            switch (message.msgId) {
                case 0:
                    // Each message with id 0 is cast to HeartbeatMessage. This cast, like the
                    // others below, depends on the unpacker pairing each id with its message
                    // class.
                    HeartbeatMessage heartbeat = (HeartbeatMessage) message;
                    handleHeartbeat(heartbeat);
                    // The vehicle type must be set before getVehicleType is read. fromCodeAndType
                    // decodes customMode against the type from this same heartbeat.
                    vehicleInfoHandler.setVehicleType(heartbeat.type);
                    RovMode mode = RovMode.fromCodeAndType(heartbeat.customMode, getVehicleType());
                    statusHandler.setFlightMode(mode);
                    return;
                case 1:
                    handleRcFailsafe((RcFailsafeMessage) message);
                    return;
                // The nine raw IMU readings are stored and RAW_IMU is fired, and getRawImuData
                // reads them back.
                case 27:
                    RawImuMessage rawImuMessage = (RawImuMessage) message;
                    com.evmedor.ifdive.data.drone.mavlink.variables.RawImu rawImu = this.rawImu;

                    rawImu.setValues(rawImuMessage.xacc,
                            rawImuMessage.yacc, rawImuMessage.zacc,
                            rawImuMessage.xgyro, rawImuMessage.ygyro, rawImuMessage.zgyro,
                            rawImuMessage.xmag, rawImuMessage.ymag, rawImuMessage.zmag);
                    changeState(ConnectionState.RAW_IMU);
                    return;
                // Fires TEMPERATURE and then LIGHT, so LIGHT listeners also refresh on every
                // temperature report.
                case 29:
                    TemperatureMessage temperatureMessage = (TemperatureMessage) message;
                    temperature.setRawValue(temperatureMessage.temperature);
                    changeState(ConnectionState.TEMPERATURE);
                    changeState(ConnectionState.LIGHT);
                    return;
                case 30:
                    AttitudeMessage attitudeMessage = (AttitudeMessage) message;
                    Attitude dAttitude = this.attitude;
                    dAttitude.setAttitude(attitudeMessage.roll, attitudeMessage.pitch, attitudeMessage.yaw);
                    changeState(ConnectionState.ATTITUDE);
                    return;
                case 32:
                    LocalPositionNedMessage localPositionNedMessage = (LocalPositionNedMessage) message;
                    LocalPosition dLocalPos = this.localPosition;
                    dLocalPos.setPosition(localPositionNedMessage.x, localPositionNedMessage.y, localPositionNedMessage.z);
                    changeState(ConnectionState.LOCAL_POS_NED);
                    return;
                // Only the heading of this message is kept, and every other field is ignored.
                case 33:
                    GlobalPositionIntMessage globalPositionIntMessage = (GlobalPositionIntMessage) message;
                    globalPosition.setHeading(globalPositionIntMessage.heading);
                    changeState(ConnectionState.GLOBAL_POSITION);
                    return;
                case 35:
                    // Only chan1 to chan7 are copied into the shared rcChannels object, so holders
                    // of that object see the change without calling the getter again.
                    RcChannelsRawMessage rcChannelsRaw = (RcChannelsRawMessage) message;
                    RcChannels2 rcChannels2 = this.rcChannels;
                    rcChannels2.channel1 = rcChannelsRaw.chan1;
                    rcChannels2.channel2 = rcChannelsRaw.chan2;
                    rcChannels2.channel3 = rcChannelsRaw.chan3;
                    rcChannels2.channel4 = rcChannelsRaw.chan4;
                    rcChannels2.channel5 = rcChannelsRaw.chan5;
                    rcChannels2.channel6 = rcChannelsRaw.chan6;
                    rcChannels2.channel7 = rcChannelsRaw.chan7;
                    changeState(ConnectionState.RC_CHANNELS_RAW);
                    return;
                case 74:
                    handleVfrHud((DistanceMessage) message);
                    return;
                // All twelve offsets are copied into the public sensorOffsets holder in one call
                // before SENSOR_OFFSETS fires.
                case 150:
                    SensorOffsetsMessage sensorOffsetsMessage = (SensorOffsetsMessage) message;
                    SensorOffsets sensorOffsets = this.sensorOffsets;
                    sensorOffsets.setOffsets(sensorOffsetsMessage.magX, sensorOffsetsMessage.magY, sensorOffsetsMessage.magZ, sensorOffsetsMessage.magDeclination, sensorOffsetsMessage.rawPress, sensorOffsetsMessage.rawTemp, sensorOffsetsMessage.gyroCalX, sensorOffsetsMessage.gyroCalY, sensorOffsetsMessage.gyroCalZ, sensorOffsetsMessage.accelCalX, sensorOffsetsMessage.accelCalY, sensorOffsetsMessage.accelCalZ);
                    changeState(ConnectionState.SENSOR_OFFSETS);
                    return;
                // Each report builds a new DistanceSensor and files it by orientation: 0 front, 1
                // front13, 2 right, 6 left, 7 front347, 12 behind, 25 below. Example: orientation
                // 6 fails the != 6 test and lands in the final else, setLeft. Any other
                // orientation is stored nowhere, yet DISTANCE_SENSOR still fires.
                case 132:
                    DistanceSensorMessage distanceSensorMessage = (DistanceSensorMessage) message;
                    com.evmedor.ifdive.data.drone.mavlink.variables.DistanceSensor distanceSensor = new DistanceSensor();
                    distanceSensor.setDistance(distanceSensorMessage.distance);
                    distanceSensor.setOrientation(distanceSensorMessage.orientation);
                    short orientation = distanceSensorMessage.orientation;
                    if (orientation == 0) {
                        distanceSensors.setFront(distanceSensor);
                    } else if (orientation == 1) {
                        distanceSensors.setFront13(distanceSensor);
                    } else if (orientation == 2) {
                        distanceSensors.setRight(distanceSensor);
                    } else if (orientation != 6) {
                        if (orientation == 7) {
                            distanceSensors.setFront347(distanceSensor);
                        } else if (orientation == 12) {
                            distanceSensors.setBehind(distanceSensor);
                        } else if (orientation == 25) {
                            distanceSensors.setBelow(distanceSensor);
                        }
                    } else {
                        distanceSensors.setLeft(distanceSensor);
                    }
                    changeState(ConnectionState.DISTANCE_SENSOR);
                    return;
                case 148:
                    AutopilotVersionMessage autopilotVersionMessage = (AutopilotVersionMessage) message;
                    // No state is fired for version info, so readers must poll it through getName,
                    // getVersion or isCompassCalibrationSupported.
                    infoHandler.setFirmwareVersion(autopilotVersionMessage.flightSwVersion);
                    infoHandler.setFlags(autopilotVersionMessage.capabilities);
                    infoHandler.setVersion(autopilotVersionMessage.boardVersion);
                    return;
                // Status text goes to handleStatusText, which may set the firmware name, a
                // warning, or a status code with its state.
                case 253:
                    handleStatusText((StatusTextMessage) message);
                    return;
                case 191:
                // Both ids go to compassHandler. getCompassCalibrationInfo reads its calibration
                // info and clearCompassCalibrationInfo clears it.
                case 192:
                    compassHandler.handleMessage(message);

                    return;
                // Any other id is ignored here, after the listeners and the three handlers have
                // already seen it.
                default:
                    return;
            }
        }
    }

    /**
     * Builds a new RawImuData on every call from the readings stored by message 27. The arguments
     * are not in setValues order, so any edit must keep them matched to RawImuData's parameter
     * order.
     */
    @Override
    public RawImuData getRawImuData() {
        return new RawImuData(this.rawImu.getXacc(),
                this.rawImu.getZmag(), this.rawImu.getZgyro(), this.rawImu.getYacc(),
                this.rawImu.getYmag(), this.rawImu.getXgyro(), this.rawImu.getZacc(), this.rawImu.getXmag(), this.rawImu.getYgyro());
    }

    @Override
    public String getFirmwareVersion() {
        return this.infoHandler.getFirmwareVersion();
    }

    /**
     * Returns the live SonarInfo, so callers see later distance reports without calling again.
     */
    @Override
    public SonarInfo getSensors() {
        return this.distanceSensors;
    }

    @Override
    public MavlinkContracts.MavlinkLink getConnection() {
        return this.connection.getConnection();
    }

    @Override
    public Map<String, ParamMessage> getParameters() {
        return this.parameterHandler.getParameters();
    }

    @Override
    public int getModePercent() {
        return this.outgoingChannels.getModePercent();
    }

    @Override
    public void sendParameter(ParamMessage paramMessage) {
        this.parameterHandler.sendParameter(paramMessage);
    }

    @Override
    public void clearCompassCalibrationInfo() {
        this.compassHandler.clearCalibrationInfo();
    }

    /**
     * Duplicates are allowed: a listener added twice gets each message twice, and removeListener
     * drops one entry per call.
     */
    public void addListener(DroneListener droneListener) {
        this.listeners.add(droneListener);
    }

    @Override
    public void startImuCalibration(MavlinkContracts.CommandCallback callback) {
        this.calibrationHandler.startImuCalibration(callback);
    }

    /**
     * Returns a new object filled field by field, so changes to the result do not reach the stored
     * offsets.
     */
    @Override
    public SensorOffsets getSensorOffsets() {
        SensorOffsets offsets = new SensorOffsets();
        offsets.setOffsets(this.sensorOffsets.getMagX(), this.sensorOffsets.getMagY(), this.sensorOffsets.getMagZ(),
                this.sensorOffsets.getMagDeclination(), this.sensorOffsets.getRawPress(), this.sensorOffsets.getRawTemp(),
                this.sensorOffsets.getGyroCalX(), this.sensorOffsets.getGyroCalY(), this.sensorOffsets.getGyroCalZ(),
                this.sensorOffsets.getAccelCalX(), this.sensorOffsets.getAccelCalY(), this.sensorOffsets.getAccelCalZ());
        return offsets;
    }

    @Override
    public void setYawScale(float scale) {
        this.outgoingChannels.setYawScale(scale);
    }

    @Override
    public void sendMessage(ParamMessage paramMessage, MavlinkContracts.CommandCallback callback) {
        this.parameterHandler.sendMessage(paramMessage, callback);
    }

    /**
     * Returns the text that handleStatusText stored for the firmware prefix, not anything from the
     * version message.
     */
    @Override
    public String getName() {
        return this.vehicleInfoHandler.getFirmware();
    }

    @Override
    public double getAltitude() {
        return this.altitude.getValue();
    }

    @Override
    public void removeStateListener(DroneCallbacks.StateListener stateListener) {
        this.stateNotifier.removeStateListener(stateListener);
    }

    public void removeListener(DroneListener droneListener) {
        this.listeners.remove(droneListener);
    }

    /**
     * The only channel setter that fires a state. setMode, setParam and the scale setters change
     * outgoingChannels without any notification.
     */
    @Override
    public void setPwm(int channel, int direction) {
        this.outgoingChannels.adjustModeChannel(channel, direction);
        changeState(ConnectionState.LIGHT);
    }

    @Override
    public void addStateListener(DroneCallbacks.StateListener stateListener) {
        this.stateNotifier.addStateListener(stateListener);
    }

    @Override
    public void sendCommand(String command) {
        this.parameterHandler.sendCommand(command);
    }

    @Override
    public void setFlightMode(RovMode rovMode) {
        // A mode outside flightModes is ignored without feedback. An accepted change is sent with no
        // callback.
        if (this.flightModes.contains(rovMode)) {
            this.statusHandler.changeFlightMode(rovMode, null);
        }
    }

    @Override
    public Collection<DroneCompassCalibrationInfo> getCompassCalibrationInfo() {
        return this.compassHandler.getCalibrationInfo().values();
    }

    @Override
    public String getVersion() {
        return this.infoHandler.getVersion();
    }

    @Override
    public String getImuCalibrationMessage() {
        return this.calibrationHandler.getImuCalibrationMessage();
    }

    /**
     * Writes an outgoing channel value through outgoingChannels. Vehicle parameters go through
     * sendParameter and parameterHandler instead.
     */
    @Override
    public void setParam(int channel, double value) {

        this.outgoingChannels.setChannel(channel, value);
    }

    @Override
    public boolean isCompassCalibrationSupported() {
        return this.infoHandler.isCompassCalibrationSupported();
    }

    @Override
    public String getStatusText() {
        return this.statusHandler.getStatusMessage();
    }
}
