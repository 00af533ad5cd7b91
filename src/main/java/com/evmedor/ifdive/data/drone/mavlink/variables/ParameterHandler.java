/*
 * Mirrors the vehicle's parameter table in a map keyed by name. A full refresh, started by
 * refreshParameters or by the HEARTBEAT_FIRST state, sends PARAM_REQUEST_LIST and records in a bit
 * set which indices arrive. Every second, retryTask asks again for the list or for each missing
 * index until all indices have arrived or the retries run out; finishRefresh then tells the
 * listener. Writes go out as PARAM_SET, and a callback given to sendMessage is answered by the
 * next value with that name or by a 3 s timeout.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

import android.os.Handler;

import com.evmedor.ifdive.data.drone.ConnectionState;
import com.evmedor.ifdive.data.drone.DroneCallbacks;
import com.evmedor.ifdive.data.drone.mavlink.MavlinkContracts;
import com.evmedor.ifdive.data.drone.mavlink.messages.ParamMessage;
import com.evmedor.mavlink.MavMessage;

import java.util.BitSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.mavlink.ParamRequestListMessage;
import app.mavlink.ParamRequestReadMessage;
import app.mavlink.ParamSetMessage;
import app.mavlink.RawMessage;

/**
 * Keeps the vehicle's parameters from PARAM_VALUE. It reads all of them (PARAM_REQUEST_LIST, then
 * PARAM_REQUEST_READ for any index still missing after a quiet gap), reads one by name, and writes
 * one with PARAM_SET, whose answer is the PARAM_VALUE with the new value. The vehicle's first
 * heartbeat starts the read of all, so its parameters are known once it is connected.
 */
public class ParameterHandler extends VehicleComponent implements DroneCallbacks.StateListener {
    private static final long RETRY_MS = 1000;
    private static final long WRITE_TIMEOUT_MS = 3000;
    private static final int MAX_RETRIES = 5;

    private final Handler handler;
    private final Map<String, ParamMessage> parameters = new ConcurrentHashMap<>();
    private final Map<String, MavlinkContracts.CommandCallback> pendingWrites = new ConcurrentHashMap<>();
    private DroneCallbacks.LinkListener listener;

    private boolean refreshing;
    /**
     * Stays at -1 until a PARAM_VALUE arriving during the refresh supplies the vehicle's total
     * count.
     */
    private int expectedCount = -1;
    private final BitSet received = new BitSet();
    /**
     * Counts retry ticks since the last value arrived; every value received while refreshing
     * resets it to 0.
     */
    private int retries;

    private final Runnable retryTask = new Runnable() {
        @Override
        public void run() {
            if (!refreshing) {
                return;
            }
            // The sixth tick in a row with no value in between ends the refresh, even if some
            // indices are still missing.
            if (++retries > MAX_RETRIES) {
                finishRefresh();
                return;
            }
            // No value has come yet, so the count is unknown and the whole list is requested
            // again.
            if (expectedCount < 0) {
                requestList();
            } else {
                // Walks the clear bits below the count. With expectedCount 5 and bits {0,1,3} set,
                // it reads index 2 and then index 4; nextClearBit(5) returns 5, which ends the
                // loop.
                for (int i = received.nextClearBit(0); i < expectedCount; i = received.nextClearBit(i + 1)) {
                    readParameter(null, i);
                }
            }
            handler.postDelayed(this, RETRY_MS);
        }
    };

    public ParameterHandler(DroneCallbacks.Vehicle vehicle, Handler handler) {
        super(vehicle);
        this.handler = handler;
        vehicle.addStateListener(this);
    }

    @Override
    public void onStateChanged(ConnectionState state, DroneCallbacks.Vehicle vehicle) {
        // Only the first heartbeat of a connection starts a refresh; HEARTBEAT_RESTORED does not.
        if (state == ConnectionState.HEARTBEAT_FIRST) {
            refreshParameters();
        }
    }

    public void setListener(DroneCallbacks.LinkListener listener) {
        this.listener = listener;
    }

    /**
     * Reads every parameter again.
     */
    public void refreshParameters() {
        refreshing = true;
        expectedCount = -1;
        received.clear();
        retries = 0;
        if (listener != null) {
            listener.onParamRefreshStart();
        }
        requestList();
        handler.removeCallbacks(retryTask);
        handler.postDelayed(retryTask, RETRY_MS);
    }

    /**
     * Returns true for PARAM_VALUE, which ends here.
     */
    public boolean handleMessage(MavMessage message) {
        // Every RawMessage is decoded as a PARAM_VALUE; any other message type returns false
        // without being touched.
        if (!(message instanceof RawMessage)) {
            return false;
        }
        RawMessage value = (RawMessage) message;
        ParamMessage param = new ParamMessage(value);
        parameters.put(param.getName(), param);
        if (listener != null) {
            listener.onParamReceived(param, value.paramCount, value.paramIndex);
        }
        // Any value with this name answers a pending write, whatever the value is. Removing the
        // callback first keeps its timeout from also firing.
        MavlinkContracts.CommandCallback callback = pendingWrites.remove(param.getName());
        if (callback != null) {
            callback.onSuccess();
        }
        if (refreshing) {
            expectedCount = value.paramCount;
            // Indices at or past the count are stored by name but not marked, so they cannot
            // complete the refresh.
            if (value.paramIndex < expectedCount) {
                received.set(value.paramIndex);
            }
            // Example: a count of 3 with indices 0, 1 and 2 received gives cardinality 3, which
            // ends the refresh. Otherwise the retry clock restarts one full second after this
            // value.
            if (received.cardinality() >= expectedCount) {
                finishRefresh();
            } else {
                retries = 0;
                handler.removeCallbacks(retryTask);
                handler.postDelayed(retryTask, RETRY_MS);
            }
        }
        return true;
    }

    private void finishRefresh() {
        refreshing = false;
        handler.removeCallbacks(retryTask);
        if (listener != null) {
            listener.onParamRefreshCompleted();
        }
    }

    public ParamMessage getMessage(String name) {
        return parameters.get(name);
    }

    public Map<String, ParamMessage> getParameters() {
        return parameters;
    }

    /**
     * Reads one parameter by name.
     */
    public void sendCommand(String name) {
        readParameter(name, -1);
    }

    public void sendParameter(ParamMessage param) {
        ParamSetMessage message = new ParamSetMessage();
        message.targetSystem = vehicle.getSystemId();
        message.targetComponent = vehicle.getComponentId();
        message.paramId = param.getName();
        message.paramValue = (float) param.getValue();
        message.paramType = (short) param.getType();
        vehicle.getConnection().sendMessage(message.pack());
    }

    /**
     * Writes the parameter; the callback hears onSuccess when the vehicle reports it back, else
     * onTimeout.
     */
    public void sendMessage(final ParamMessage param, final MavlinkContracts.CommandCallback callback) {
        if (callback != null) {
            // Pending writes are keyed by name, so a second write to the same name replaces the
            // first callback. That first callback then hears neither outcome, because its
            // timeout's remove(name, callback) finds a different value.
            pendingWrites.put(param.getName(), callback);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The two-argument remove succeeds only while this callback is still pending,
                    // so a write already answered with onSuccess never also gets onTimeout.
                    if (pendingWrites.remove(param.getName(), callback)) {
                        callback.onTimeout();
                    }
                }
            }, WRITE_TIMEOUT_MS);
        }
        sendParameter(param);
    }

    private void requestList() {
        ParamRequestListMessage message = new ParamRequestListMessage();
        message.targetSystem = vehicle.getSystemId();
        message.targetComponent = vehicle.getComponentId();
        vehicle.getConnection().sendMessage(message.pack());
    }

    private void readParameter(String name, int index) {
        ParamRequestReadMessage message = new ParamRequestReadMessage();
        message.targetSystem = vehicle.getSystemId();
        message.targetComponent = vehicle.getComponentId();
        // Under MAVLink, index -1 makes the vehicle look the parameter up by name, while an empty
        // name with an index reads by index.
        message.paramId = name == null ? "" : name;
        message.paramIndex = (short) index;
        vehicle.getConnection().sendMessage(message.pack());
    }
}
