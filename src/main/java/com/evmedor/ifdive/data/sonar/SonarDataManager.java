/*
 * Keeps distance-sensor state in a single shared instance, fed by MAVLink messages from the drone
 * and read by the UI through LiveData. onMessage turns parameter replies into face flags and
 * per-direction limits, stores the measured distance, switches the active state and its listener,
 * and parses "dis:" status texts into safety flags, limit values and user messages. Whenever the
 * stored distance is 0.05 or less, face and limit values are cleared. The setters work in the
 * other direction, packing face flags and limits into parameters sent to the vehicle.
 */
package com.evmedor.ifdive.data.sonar;

import android.arch.lifecycle.MutableLiveData;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.evmedor.ifdive.R;
import com.evmedor.ifdive.data.drone.DroneConnection;
import com.evmedor.ifdive.data.drone.DroneListener;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.ifdive.homenew.message.MessageItem;
import com.evmedor.ifdive.utils.AppConfig;
import com.evmedor.ifdive.utils.ContextHolder;

import app.mavlink.DistanceMessage;
import app.mavlink.RawMessage;
import app.mavlink.StatusTextMessage;

import com.evmedor.mavlink.MavMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

import logging.Logger;
import android.support.annotation.NonNull;

public class SonarDataManager extends DroneListener {
    private static final SonarDataManager INSTANCE = new SonarDataManager();

    private final String tag = "SonarDataManager";

    private SonarDataManager() {
        // Resets a direction's limit value once its delayed message fires
        handler=new Handler(Looper.getMainLooper()){
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // what is the direction code posted by onMessage: 2 front, 3 left, 4 right, 5
                // bottom. The handler runs on the main looper, so each reset lands on the main
                // thread.
                switch (msg.what){
                    case 2:
                        frontLiveData.setValue(0);
                        break;
                    case 3:
                        leftLiveData.setValue(0);
                        break;
                    case 4:
                        rightLiveData.setValue(0);
                        break;
                    case 5:
                        bottomLiveData.setValue(0);
                        break;
                }
            }
        };
    }

    public static SonarDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * onActiveChanged notifies this listener whenever the active state changes and a listener is
     * set.
     */
    public interface Listener {
        void onInactive();
        void onActive();
    }

    /**
     * Parameter names that the methods below pass to the vehicle.
     */
    public final String faceKey = "DIS_FACE";
    public final String limitEnableKey = "DIS_LIMIT_ENABLE";
    public final String frontLimitKey = "DIS_FRONT_LIMIT";
    public final String leftLimitKey = "DIS_LEFT_LIMIT";
    public final String rightLimitKey = "DIS_RIGHT_LIMIT";
    public final String bottomLimitKey = "DIS_BOTTOM_LIMIT";
    public final String maxLimitKey = "DIS_MAX_LIMIT";
    public final String cageEnableKey = "DIS_CAGE_ENABLE";

    public Listener listener;
    /**
     * Stays -1 until set. isMount treats any value above 0 as mounted, and reset returns it to -1.
     */
    private int state = -1;
    /**
     * Absolute altitude from the last message 74. It starts at 0, so all face and limit values
     * stay cleared until a larger reading arrives.
     */
    private float distance = 0;
    /**
     * Indexed by face as decoded from DIS_FACE: index 0 is bit 0, index 1 is bit 5, index 2 is bit
     * 2 and index 3 is bit 3.
     */
    private int[] faceStates = new int[]{0, 0, 0, 0};
    /**
     * Indexed 0 front, 1 bottom, 2 left, 3 right, the order that onMessage and setLimits both use.
     */
    private int[] limits = new int[]{0, 0, 0, 0};

    public MutableLiveData<int[]> faceLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> frontLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> leftLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> rightLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> bottomLiveData = new MutableLiveData<>();

    /**
     * True when the last dis:status text had bit 1, 2 or 3 set.
     */
    public MutableLiveData<Boolean> safeLiveData = new MutableLiveData<>();

    private Handler handler;



    @Override
    public void onDroneDetached(DroneConnection drone) {
        super.onDroneDetached(drone);
        vehicle.sendCommand(faceKey);
        vehicle.sendCommand(leftLimitKey);
        vehicle.sendCommand(rightLimitKey);
        vehicle.sendCommand(bottomLimitKey);
        vehicle.sendCommand(frontLimitKey);
        vehicle.sendCommand(maxLimitKey);
    }

    @Override
    public void onMessage(MavMessage mavLinkMessage) {
        // A non-master app that is still active is switched to inactive and this message is
        // dropped; an inactive non-master falls through to the checks below.
        if(!AppConfig.isMaster && isActive()){
            onActiveChanged(false);
        }else if (mavLinkMessage.msgId == 22) {
            ParamMessage paramMessage = new ParamMessage((RawMessage)mavLinkMessage);
            // Names match case-insensitively. Each limit is stored whether or not the manager is
            // active, but nothing is published for limits here.
            if (paramMessage.getName().toLowerCase(Locale.US).equalsIgnoreCase("DIS_FACE")) {
                Logger.log(tag,"DIS_FACE: " + paramMessage.getText());
                // Face flags are stored in bits 0, 5, 2 and 3 of DIS_FACE
                int enableValue = (int)paramMessage.getValue();
                faceStates[0] = enableValue & 1;
                faceStates[1] = enableValue >> 5 & 1;
                faceStates[2] = enableValue >> 2 & 1;
                faceStates[3] = enableValue >> 3 & 1;
                // The flags are stored even while inactive, so they are ready when the manager
                // becomes active.
                if(!isActive())return;
                faceLiveData.setValue(faceStates);
            } else if (paramMessage.getName().toLowerCase(Locale.US).equalsIgnoreCase("DIS_FRONT_LIMIT")) {
                Logger.log(tag,"DIS_FRONT_LIMIT: " + paramMessage.getText());
                limits[0] = (int)paramMessage.getValue();
            } else if (paramMessage.getName().toLowerCase(Locale.US).equalsIgnoreCase("DIS_LEFT_LIMIT")) {
                Logger.log(tag,"DIS_LEFT_LIMIT: " + paramMessage.getText());
                limits[2] = (int)paramMessage.getValue();
            } else if (paramMessage.getName().toLowerCase(Locale.US).equalsIgnoreCase("DIS_RIGHT_LIMIT")) {
                Logger.log(tag,"DIS_RIGHT_LIMIT: " + paramMessage.getText());
                limits[3] = (int)paramMessage.getValue();
            } else if (paramMessage.getName().toLowerCase(Locale.US).equalsIgnoreCase("DIS_BOTTOM_LIMIT")) {
                Logger.log(tag,"DIS_BOTTOM_LIMIT: " + paramMessage.getText());
                limits[1] = (int)paramMessage.getValue();
            }
        } else if (mavLinkMessage.msgId == 74) {
            // Stored before the active check so that the distance stays current while inactive.
            distance =  Math.abs(((DistanceMessage) mavLinkMessage).altitude);
            if(!isActive())return;
            // At 0.05 or less, the faces are hidden by posting null and all four limits are set to
            // zero.
            if(distance<=0.05){
                faceLiveData.setValue(null);
                frontLiveData.setValue(0);
                leftLiveData.setValue(0);
                rightLiveData.setValue(0);
                bottomLiveData.setValue(0);
                return;
            }
            faceLiveData.setValue(this.faceStates);
        } else if (mavLinkMessage.msgId == 132) {
            Logger.log(tag,"mavLinkMessage=132" );
            // Unlike the other branches, this clearing runs whether or not the manager is active.
            if(distance<=0.05){
                faceLiveData.setValue(null);
                frontLiveData.setValue(0);
                leftLiveData.setValue(0);
                rightLiveData.setValue(0);
                bottomLiveData.setValue(0);
            }

            // Only a master app becomes active here. After activating, safety is reset to false
            // and the face flags are republished, unless the distance is too small.
            if(!isActive() && AppConfig.isMaster){
                onActiveChanged(true);
                if(distance<=0.05)return;
                safeLiveData.setValue(false);
                faceLiveData.setValue(this.faceStates);
            }
        } else if (mavLinkMessage.msgId == 253) {
            if(!isActive())return;
            if(distance<=0.05){
                faceLiveData.setValue(null);
                frontLiveData.setValue(0);
                leftLiveData.setValue(0);
                rightLiveData.setValue(0);
                bottomLiveData.setValue(0);
                return;
            }
            StatusTextMessage msg_statustext = (StatusTextMessage) mavLinkMessage;
            // The payload is decoded with the platform default charset, and the known texts below
            // must match it exactly.
            String message = new String(msg_statustext.getPayload());
            int limit = 0;
            Logger.log(tag,"msg_statustext11" + message );
            // Texts without the "dis:" prefix are ignored. Each exact-match case below posts one
            // fixed string, and x, y and z runaway all share the same one.
            if (!TextUtils.isEmpty(message) && message.startsWith("dis:")) {
                if ("dis:target lost".equals(message)) {
                    EventBus.getDefault().post(new MessageItem(5, ContextHolder.getInstance().getContext().getString(R.string.dingju_fail1),3));
                } else if ("dis:not ready".equals(message)) {
                    EventBus.getDefault().post(new MessageItem(5, ContextHolder.getInstance().getContext().getString(R.string.dingju_fail2),3));
                } else if ("dis:front, force invalid".equals(message)) {
                    EventBus.getDefault().post(new MessageItem(5, ContextHolder.getInstance().getContext().getString(R.string.dingju_fail3),3));
                } else if ("dis:x runaway".equals(message)) {
                    EventBus.getDefault().post(new MessageItem(5, ContextHolder.getInstance().getContext().getString(R.string.dingju_fail4),3));
                } else if ("dis:y runaway".equals(message)) {
                    EventBus.getDefault().post(new MessageItem(5, ContextHolder.getInstance().getContext().getString(R.string.dingju_fail4),3));
                } else if ("dis:z runaway".equals(message)) {
                    EventBus.getDefault().post(new MessageItem(5, ContextHolder.getInstance().getContext().getString(R.string.dingju_fail4),3));
                } else if (message.startsWith("dis:status=")) {
                    String[] array1 = message.split("=");
                    if(array1.length==2) {
                        try {
                            int stateValue=Integer.parseInt(array1[1],16);
                            int bottom_sta= stateValue>>1 & 1;
                            int left_sta= stateValue>>2 & 1;
                            int right_sta= stateValue>>3 & 1;
                            if(bottom_sta==1||left_sta==1||right_sta==1){
                                safeLiveData.setValue(true);
                            }else {
                                safeLiveData.setValue(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Expected form "dis:<direction>,limit=<n>". Example: "dis:front,limit=30"
                    // gives direction "front" and limit 30.
                    String[] array = message.split(",");
                    if (array != null && array.length > 0) {
                        String[] array1 = array[0].split(":");
                        if (array1.length == 2) {
                            String direction = array1[1];
                            Logger.log(tag,"msg_statustext=s1" + direction);
                            if (array.length >= 2) {
                                array1 = array[1].split("=");
                                if (array1.length == 2 && "limit".equals(array1[0])) {
                                    try {
                                        limit = Integer.parseInt(array1[1]);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // limit stays 0 when the "limit=" part is missing, malformed or zero,
                            // and then nothing is published.
                            if (limit != 0) {
                                switch (direction) {
                                    case "front":
                                        frontLiveData.setValue(limit);
                                        // Removing the pending reset first restarts the 2000 ms
                                        // timer, so the value drops back to 0 only two seconds
                                        // after the latest report for that direction.
                                        handler.removeMessages(2);
                                        handler.sendEmptyMessageDelayed(2,2000);
                                        break;
                                    case "left":
                                        leftLiveData.setValue(limit);
                                        handler.removeMessages(3);
                                        handler.sendEmptyMessageDelayed(3,2000);
                                        break;
                                    case "right":
                                        rightLiveData.setValue(limit);
                                        handler.removeMessages(4);
                                        handler.sendEmptyMessageDelayed(4,2000);
                                        break;
                                    case "bottom":
                                        bottomLiveData.setValue(limit);
                                        handler.removeMessages(5);
                                        handler.sendEmptyMessageDelayed(5,2000);
                                        break;

                                    default:
                                        // An unknown direction with a nonzero limit posts the raw
                                        // text as a user message, unless its severity is 6.
                                        if (!TextUtils.isEmpty(message) && msg_statustext.severity!=6) {
                                            EventBus.getDefault().post(new MessageItem(5, message, 3));
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        // -1 makes isMount false until setState is called again.
        setState(-1);
    }

    @Override
    public void onActiveChanged(boolean active) {
        super.onActiveChanged(active);
        // Without a listener, only the base class sees the change.
        if (listener == null) {
            return;
        }
        if (active) {
            listener.onActive();
        } else {
            listener.onInactive();
        }
    }

    /**
     * Returns the stored array itself, so later message updates show through it and any writes by
     * the caller change the stored flags.
     */
    public int[] getFaceStates() {
        return faceStates;
    }

    public double getMaxLimit() {
        if (vehicle != null) {
            ParamMessage msg = vehicle.getMessage(maxLimitKey);
            // Reads the vehicle's cached DIS_MAX_LIMIT message; 0 is returned only when no vehicle
            // is set.
            return msg.getValue();
        }
        return 0;
    }

    public int[] getLimits() {
        Logger.log(tag,"getFangzhuangParameter: ");
        return limits;
    }

    public int getState() {
        return state;
    }

    /** A sonar is mounted, on the arm (state 1) or through the docking station (state 2). */
    public boolean isMount() {
        return state > 0;
    }

    public void setFaceStates(int[] faceStates) {
        // Packs the face flags into the DIS_FACE bitmask (bits 5, 3, 2 and 0)
        String bitString = faceStates[1] + "" + "0" + faceStates[3] + faceStates[2] + "" + "0" + faceStates[0];
        // Example: {1, 1, 0, 1} builds "101001", which is 41. Entries above 1 make parseInt throw
        // before any state changes, and the array needs at least four entries.
        int value = Integer.parseInt(bitString, 2);
        // Keeps the caller's array itself, not a copy.
        this.faceStates = faceStates;
        boolean allNull = true;
        for (int n = 0; n < this.faceStates.length; n++) {
            if (this.faceStates[n] != 0) {
                allNull = false;
            }
        }
        // All-zero flags, or a distance under 0.05, publish null so that the faces are hidden; the
        // parameter is still sent.
        if (allNull || distance<0.05) {
            faceLiveData.setValue(null);
        } else {
            faceLiveData.setValue(this.faceStates);
        }
        if (vehicle != null) {
            vehicle.sendParameter(new ParamMessage(faceKey, value, 2));
        }
    }

    public void setLimits(int[] limits) {
        // Stored even when there is no vehicle, so getLimits reflects the request either way.
        this.limits = limits;
        if (vehicle == null) {
            return;
        }

        boolean anyPositive = false;
        for (int limit : limits) {
            if (limit > 0) {
                anyPositive = true;
                break;
            }
        }
        // Each limit goes out as its own parameter, then DIS_LIMIT_ENABLE is set to 1 if any limit
        // is above 0, or to 0 otherwise. Example: {0, 0, 30, 0} sends left 30 and enables limits.
        vehicle.sendParameter(new ParamMessage(frontLimitKey, limits[0], 1));
        vehicle.sendParameter(new ParamMessage(leftLimitKey, limits[2], 1));
        vehicle.sendParameter(new ParamMessage(rightLimitKey, limits[3], 1));
        vehicle.sendParameter(new ParamMessage(bottomLimitKey, limits[1], 1));

        if (anyPositive) {
            vehicle.sendParameter(new ParamMessage(limitEnableKey, 1.0, 2));
        } else {
            vehicle.sendParameter(new ParamMessage(limitEnableKey, 0.0, 2));
        }
    }

    public void setState(int state) {
        this.state = state;
    }
}
