/*
 * Carries a PARAM_VALUE message in public fields. pack writes the value, count, index, a 16-byte
 * name slot and the type into a new message, and unpack reads them back in that order.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 22: PARAM_VALUE.
 */
public class RawMessage extends MavMessage {
    public static final int MSG_ID = 22;
    /**
     * Made of a 4-byte float, two 2-byte counters, a 16-byte name slot and a type byte: 4 + 2 + 2
     * + 16 + 1 = 25.
     */
    public static final int PAYLOAD_LENGTH = 25;

    public float paramValue;
    /**
     * paramCount and paramIndex are unsigned 16-bit values held in int; in MAVLink, the index runs
     * from 0 to paramCount - 1.
     */
    public int paramCount;
    public int paramIndex;
    public String paramId = "";
    public short paramType;

    public RawMessage() {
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
        msg.payload.putFloat(paramValue);
        msg.payload.putUnsignedShort(paramCount);
        msg.payload.putUnsignedShort(paramIndex);
        msg.payload.putString(paramId, 16);
        msg.payload.putUnsignedByte(paramType);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        paramValue = payload.getFloat();
        paramCount = payload.getUnsignedShort();
        paramIndex = payload.getUnsignedShort();
        paramId = payload.getString(16);
        paramType = payload.getUnsignedByte();
    }
}
