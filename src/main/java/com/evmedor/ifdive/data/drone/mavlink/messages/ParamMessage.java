/*
 * Holds a parameter either built locally, with index -1, or read from a received RawMessage, with
 * the vehicle's index. getText formats the value by type.
 */
package com.evmedor.ifdive.data.drone.mavlink.messages;

import java.util.Locale;

import app.mavlink.RawMessage;

/**
 * One vehicle parameter: its name, value and MAV_PARAM_TYPE.
 */
public class ParamMessage {
    /**
     * The MAVLink code for a 32-bit float parameter, and the default type.
     */
    private static final int MAV_PARAM_TYPE_REAL32 = 9;

    private final String name;
    private double value;
    private final int type;
    /**
     * Stays -1 unless the message constructor copies the received index.
     */
    private int index = -1;

    public ParamMessage(String name, double value, int type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }

    public ParamMessage(String name, double value) {
        this(name, value, MAV_PARAM_TYPE_REAL32);
    }

    public ParamMessage(RawMessage message) {
        this(message.paramId, message.paramValue, message.paramType);
        index = message.paramIndex;
    }

    public String getName() {
        return name;
    }

    /**
     * Same name as getName and getParamId.
     */
    public String getParamName() {
        return name;
    }

    public String getParamId() {
        return name;
    }

    public double getValue() {
        return value;
    }

    public double getParamValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    /**
     * The value as text: whole numbers for the integer types, up to six decimals for floats.
     */
    public String getText() {
        if (type == MAV_PARAM_TYPE_REAL32) {
            // Trailing zeros and a bare point are cut: 1.5 becomes "1.500000" then "1.5", and 10.0
            // becomes "10.000000" then "10".
            return String.format(Locale.US, "%.6f", value).replaceAll("\\.?0+$", "");
        }
        // The long cast truncates toward zero, so 3.9 gives "3".
        return String.valueOf((long) value);
    }

    @Override
    public String toString() {
        return name + "=" + getText();
    }
}
