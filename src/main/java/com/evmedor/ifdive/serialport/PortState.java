/*
 * Wraps one int level passed to FrameParser mode callbacks. The value is fixed at construction,
 * and the LEVEL_ constants name the values used.
 */
package com.evmedor.ifdive.serialport;

public class PortState {
    private int value;

    public PortState(int value){
        this.value = value;
    }

    public final int getValue() {
        return value;
    }

    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MID = 1;
    public static final int LEVEL_HIGH = 3;
    public static final int LEVEL_FULL = 2;

}
