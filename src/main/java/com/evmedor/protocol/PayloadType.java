package com.evmedor.protocol;

/**
 * Payload types of the sensor packets (type 3) that devices send to the discovery port; the code
 * is byte 8 of the packet.
 */
public enum PayloadType {
    NOTHING(0x00),
    WATER_QUALITY_SENSOR(0x01),
    DRONE_SENSOR(0x02);

    private final int code;

    PayloadType(int code) {
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
