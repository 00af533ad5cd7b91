/*
 * Carries one BATTERY_STATUS report in public fields. pack writes them, with the ten cell voltages
 * in array order, into a new message, and unpack reads them back from a received payload in that
 * same sequence. The single bytes come last, after the wider fields.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 147: BATTERY_STATUS.
 */
public class BatteryStatus extends MavMessage {
    public static final int MSG_ID = 147;
    /**
     * Made of two ints (8), temperature (2), ten 2-byte cell voltages (20), current (2) and four
     * single bytes (4), which gives 36.
     */
    public static final int PAYLOAD_LENGTH = 36;

    public int consumed;
    public int energyConsumed;
    public short temperature;
    /**
     * Ten unsigned 16-bit values held in int, so readings up to 65535 stay positive; unpack fills
     * this existing array in place, so its length sets how many values are read.
     */
    public int[] cellVoltages = new int[10];
    public short current;
    public short id;
    public short batteryFunction;
    public short type;
    /**
     * A signed byte, written with putByte unlike the three unsigned bytes before it, so a negative
     * value such as -1 round-trips unchanged.
     */
    public byte remaining;

    public BatteryStatus() {
        msgId = MSG_ID;
    }

    /**
     * Packs this message with the app's ground-station ids (255/190).
     */
    @Override
    public MavlinkMessage pack() {
        MavlinkMessage msg = new MavlinkMessage(PAYLOAD_LENGTH);
        msg.sysid = 255;
        msg.compid = 190;
        msg.msgid = MSG_ID;
        msg.payload.putInt(consumed);
        msg.payload.putInt(energyConsumed);
        msg.payload.putShort(temperature);
        for (int value : cellVoltages) {
            msg.payload.putUnsignedShort(value);
        }
        msg.payload.putShort(current);
        msg.payload.putUnsignedByte(id);
        msg.payload.putUnsignedByte(batteryFunction);
        msg.payload.putUnsignedByte(type);
        msg.payload.putByte(remaining);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        consumed = payload.getInt();
        energyConsumed = payload.getInt();
        temperature = payload.getShort();
        for (int i = 0; i < cellVoltages.length; i++) {
            cellVoltages[i] = payload.getUnsignedShort();
        }
        current = payload.getShort();
        id = payload.getUnsignedByte();
        batteryFunction = payload.getUnsignedByte();
        type = payload.getUnsignedByte();
        remaining = payload.getByte();
    }
}
