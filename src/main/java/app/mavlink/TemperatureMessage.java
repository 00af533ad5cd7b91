/*
 * Moves a pressure reading between public fields and a MAVLink payload: boot time, absolute and
 * differential pressure as floats, and a signed temperature. pack and unpack use the same field
 * order of 4, 4, 4 and 2 bytes, 14 in all.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 29: SCALED_PRESSURE: pressure and water temperature in hundredths of a degree.
 */
public class TemperatureMessage extends MavMessage {
    public static final int MSG_ID = 29;
    public static final int PAYLOAD_LENGTH = 14;

    public long timeBootMs;
    public float pressAbs;
    public float pressDiff;
    /**
     * Signed 16-bit, so readings below zero survive; for example -150 is -1.50 degrees.
     */
    public short temperature;

    public TemperatureMessage() {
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
        msg.payload.putUnsignedInt(timeBootMs);
        msg.payload.putFloat(pressAbs);
        msg.payload.putFloat(pressDiff);
        msg.payload.putShort(temperature);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        timeBootMs = payload.getUnsignedInt();
        pressAbs = payload.getFloat();
        pressDiff = payload.getFloat();
        temperature = payload.getShort();
    }
}
