/*
 * Keeps one shared view of the drone's cage-detection state and relays settings to the drone. Each
 * setter stores a value in a LiveData field and, when a drone is attached, writes the matching
 * named parameter. onMessage works the other way: it copies incoming parameter values back into
 * the same fields and decodes hexadecimal status text into cageActive, cageAlarm, cageStage and
 * cageEnded. Status text is decoded only when detection is wanted and ready is true. On the
 * master, ready is raised by the first message with id 132; it can also be set through setReady.
 */
package com.evmedor.ifdive.data.sonar.fishnet;

import android.text.TextUtils;

import app.livedata.DefaultValueLiveData;
import app.mavlink.RawMessage;
import app.mavlink.StatusTextMessage;
import com.evmedor.mavlink.MavMessage;

import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.DroneListener;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.data.sonar.SonarDataManager;
import com.evmedor.ifdive.utils.AppConfig;

import java.util.Locale;

public class FishNetManager extends DroneListener {
    /**
     * Eagerly created singleton; the private constructor leaves getInstance as the way in.
     */
    private static final FishNetManager INSTANCE = new FishNetManager();
    public static final int MODE_FIRST = 1;
    public static final int MODE_SECOND = 2;
    public static final int STAGE_NONE = 0;
    public static final int STAGE_FIRST = 1;
    public static final int STAGE_THIRD = 3;

    /**
     * Parameter names exchanged with the drone; incoming names are matched against these
     * regardless of case.
     */
    public final String modeKey = "DIS_CAGE_MODE";
    public final String stageKey = "DIS_CAGE_STAGE";
    public final String velYKey = "DIS_CAGE_VELY";
    public final String velZKey = "DIS_CAGE_VELZ";
    public final String zStepKey = "DIS_CAGE_Z_STEP";
    public final String xCmKey = "DIS_CAGE_X_CM";
    public final String frontOffsetKey = "DIS_FRONT_OFT";

    private FishNetManager() {
    }

    /**
     * Writes the low size bits of num, most significant first and zero-padded. Example: num 5 has
     * 32 - 29 = 3 significant bits, so size 4 passes the check and the loop over i = 3..0 yields
     * "0101". A negative num counts all 32 bits, so any size below 32 throws RuntimeException.
     */
    private String toBinaryString(int num, int size) {
        if (size < 32 - Integer.numberOfLeadingZeros(num)) {
            throw new RuntimeException("传入size小于num二进制位数");
        }
        StringBuilder result = new StringBuilder();
        for (int i = size - 1; i >= 0;
             i--) {
            if (((num >>> i) & 1) == 0) {//无符号右移，获取每一位上的数值 0/1
                result.append(0);
            } else {
                result.append(1);
            }
        }
        return result.toString();
    }

    public static FishNetManager getInstance() {
        return INSTANCE;
    }

    /**
     * Filled from the DIS_FRONT_OFT parameter in onMessage; unlike the other values it is not
     * LiveData, so its changes cannot be observed.
     */
    private float altitudeOffset = 0.0f;
    private int frontOffset = 0;
    public DefaultValueLiveData<Integer> mode = new DefaultValueLiveData<>(0);
    public DefaultValueLiveData<Integer> stage = new DefaultValueLiveData<>(0);
    public DefaultValueLiveData<Boolean> cageActive = new DefaultValueLiveData<>(false);
    public DefaultValueLiveData<Double> velY = new DefaultValueLiveData<>(0.0d);
    public DefaultValueLiveData<Double> velZ = new DefaultValueLiveData<>(0.0d);
    public DefaultValueLiveData<Double> zStep = new DefaultValueLiveData<>(0.0d);
    public DefaultValueLiveData<Double> xCm = new DefaultValueLiveData<>(0.0d);
    /**
     * Decoded in onMessage: 1 for bit 14 alone, 2 for bit 13 alone, and 0 when neither or both of
     * those bits are set.
     */
    public DefaultValueLiveData<Integer> cageStage = new DefaultValueLiveData<>(0);
    public DefaultValueLiveData<Integer> pendingStage = new DefaultValueLiveData<>(0);
    public DefaultValueLiveData<Boolean> cageEnded = new DefaultValueLiveData<>(false);//设备是否报户结束
    public DefaultValueLiveData<Boolean> cageAlarm = new DefaultValueLiveData<>(false);//设备是否报户警告

    /**
     * Changed through setWantDetection; together with ready it gates isEnabled and so the
     * status-text decoding.
     */
    private boolean wantDetection = false;

    public final String TAG = this.getClass().getSimpleName();

    private void clearDisParams() {
        drone.sendCommand(modeKey);
        drone.sendCommand(stageKey);
        drone.sendCommand(velYKey);
        drone.sendCommand(velZKey);
        drone.sendCommand(zStepKey);
        drone.sendCommand(xCmKey);
        drone.sendCommand(frontOffsetKey);
    }

    public void setXCm(double x) {
        // postValue queues the update for the main thread, so this can be called from any thread.
        // The local value changes even when no drone is attached and nothing is sent.
        xCm.postValue(x);
        if (null == drone) {
            return;
        }
        drone.sendParameter(new ParamMessage(xCmKey, x, 3));
    }

    @Override
    public boolean isEnabled() {
        // Both flags must hold: wanting detection without ready, or ready without wanting
        // detection, leaves status text undecoded.
        return wantDetection && ready.getValue();
    }

    @Override
    public void onMessage(MavMessage message) {
        // Parameter and id-132 handling run on the master or whenever detection is disabled. A
        // non-master with detection enabled falls through to the else branch, which reports the
        // sonar as inactive.
        if (AppConfig.isMaster || !isEnabled()) {
            if (message.msgId == 22) {
                ParamMessage paramMessage = new ParamMessage((RawMessage) message);
                // Matching ignores case, so any casing sent by the drone matches; a name that
                // matches none of the keys is dropped.
                if (paramMessage.getParamName().toLowerCase(Locale.US).equalsIgnoreCase(modeKey)) {
                    mode.setValue((int) paramMessage.getParamValue());
                } else if (paramMessage.getParamName().toLowerCase(Locale.US).equalsIgnoreCase(stageKey)) {
                    stage.setValue((int) paramMessage.getParamValue());
                } else if (paramMessage.getParamName().toLowerCase(Locale.US).equalsIgnoreCase(velYKey)) {
                    velY.setValue((double) paramMessage.getParamValue());
                } else if (paramMessage.getParamName().toLowerCase(Locale.US).equalsIgnoreCase(velZKey)) {
                    velZ.setValue((double) paramMessage.getParamValue());
                } else if (paramMessage.getParamName().toLowerCase(Locale.US).equalsIgnoreCase(zStepKey)) {
                    zStep.setValue((double) paramMessage.getParamValue());
                } else if (paramMessage.getParamName().toLowerCase(Locale.US).equalsIgnoreCase(xCmKey)) {
                    xCm.setValue((double) paramMessage.getParamValue());
                } else if (paramMessage.getParamName().toLowerCase(Locale.US).equalsIgnoreCase(frontOffsetKey)) {
                    frontOffset = (int) paramMessage.getParamValue();
                }
            } else if (message.msgId == 253) {
                // Combined with the outer test, this means status text is decoded only on the
                // master with detection enabled.
                if (!isEnabled()) {
                    return;
                }

                StatusTextMessage statusTextMessage = (StatusTextMessage) message;
                String text = new String(statusTextMessage.getText());
                switch (statusTextMessage.severity) {
                    case 4:
                        if (!TextUtils.isEmpty(text)) {
                            if (text.startsWith("dis:")) {
                                if ("dis:cage fail".equals(text)) {

                                }
                            }
                        }

                        break;
                    case 6:
                        if (!TextUtils.isEmpty(text)) {
                            if (text.startsWith("dis:")) {
                                if (text.startsWith("dis:status=")) {
                                    String[] arr = text.split("=");
                                    // Ready is raised as soon as the text splits into two parts,
                                    // before the hex is parsed. A malformed value therefore still
                                    // marks ready, while the caught exception leaves the cage
                                    // fields unchanged.
                                    if (arr.length == 2) {
                                        setReady(true);
                                        try {
                                            // 状态字以十六进制上报，按位解析
                                            int status = Integer.parseInt(arr[1], 16);
                                            int isRightSpeed = (status >> 11) & 0x01;
                                            int isDanger = (status >> 1) & 0x01;
                                            int isActive = (status >> 12) & 0x01;
                                            cageActive.setValue(isActive == 1);
                                            // The alarm is cleared when the cage is inactive or
                                            // when bits 1 and 11 are both set, and raised
                                            // otherwise. Each setValue is guarded so observers
                                            // fire only on a real change. Example:
                                            // "dis:status=1000" parses to 0x1000, which sets only
                                            // bit 12, so the cage is active, bit 1 is 0 and the
                                            // alarm turns on.
                                            if ((isDanger == 1 && isRightSpeed == 1) || isActive != 1) {
                                                if (cageAlarm.getValue()) {
                                                    cageAlarm.setValue(false);
                                                }
                                            } else {
                                                if (!cageAlarm.getValue()) {
                                                    cageAlarm.setValue(true);
                                                }
                                            }

                                            int outCage = (status >> 13) & 0x01;
                                            int inCage = (status >> 14) & 0x01;
                                            // Example: "dis:status=2000" sets only bit 13, giving
                                            // outCage 1 and inCage 0, so cageStage becomes 2; with
                                            // bit 12 clear the cage is also inactive and the alarm
                                            // is off.
                                            if (outCage == 1 && inCage == 0) {
                                                cageStage.setValue(2);
                                            } else if (outCage == 0 && inCage == 1) {
                                                cageStage.setValue(1);
                                            } else {
                                                cageStage.setValue(0);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (text.startsWith("dis:cage end")) {
                                    cageEnded.setValue(true);
                                }
                            }
                        }

                        break;
                }
            } else if (message.msgId == 132) {
                // Only the master raises ready here, and only on the first such message while
                // ready is false.
                if (!ready.getValue() && AppConfig.isMaster) {
                    ready.setValue(true);
                }
            }
        } else {
            SonarDataManager.getInstance().onActiveChanged(false);
        }
    }

    @Override
    public void onConnect(DroneConnection connection) {
        super.onConnect(connection);
        // Runs after super.onConnect, so the base class handles the new connection before the
        // seven keys are sent.
        clearDisParams();
    }

    public boolean isCageActive() {
        return cageActive.getValue();
    }

    public int getStage() {
        return stage.getValue();
    }

    public int getFrontOffset() {
        return frontOffset;
    }

    public int getCageStage() {
        return cageStage.getValue();
    }

    public boolean isDroneArmed() {
        // Without an attached drone this reports not armed, so the choose screen refuses to start
        // detection.
        if (drone != null) {
            return drone.isArmed();
        }
        return false;
    }

    public boolean isWantDetection() {
        return wantDetection;
    }

    public void setMode(int mode) {
        // Unlike setStage, this changes the local mode first, whether or not a drone is attached
        // to receive the write.
        this.mode.setValue(mode);
        if (null == drone) {
            return;
        }
        drone.sendParameter(new ParamMessage(modeKey, mode, 1));
    }

    public void setStage(int stage) {
        if (null == drone) {
            return;
        }
        // The local stage changes only when the drone confirms; errors and timeouts leave it as it
        // was, and without a drone nothing happens.
        drone.sendMessage(
                new ParamMessage(stageKey, stage, 1),
                new MavlinkContracts.CommandCallback() {
                    @Override
                    public void onSuccess() {
                        FishNetManager.this.stage.setValue(stage);
                    }

                    @Override
                    public void onError(int error) {
                    }

                    @Override
                    public void onTimeout() {

                    }
                }
        );
    }

    public void setReady(boolean ready) {
        this.ready.setValue(ready);
    }

    public DefaultValueLiveData<Boolean> ready = new DefaultValueLiveData<>(false);

    public void setZStep(double z) {
        this.zStep.postValue(z);
        if (null == drone) {
            return;
        }
        drone.sendParameter(new ParamMessage(zStepKey, z, 9));
    }

    public void setVelZ(double z) {
        this.velZ.postValue(z);
        if (null == drone) {
            return;
        }
        drone.sendParameter(new ParamMessage(velZKey, z, 9));
    }

    public void setWantDetection(boolean wantDetection) {
        this.wantDetection = wantDetection;
    }

    public void setVelY(double vel) {
        // Unlike setXCm, setZStep and setVelZ, this uses setValue, so it must be called on the
        // main thread.
        this.velY.setValue(vel);
        if (null == drone) {
            return;
        }
        drone.sendParameter(new ParamMessage(velYKey, vel, 9));
    }
}
