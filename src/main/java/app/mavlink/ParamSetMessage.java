/*
 * Carries a PARAM_SET message: pack writes the value, the two target ids, the 16-byte name slot
 * and the type into a new message, and unpack reads them back in that order.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 23: PARAM_SET.
 */
public class ParamSetMessage extends MavMessage {
    public static final int MSG_ID = 23;
    /**
     * Made of a 4-byte float, two unsigned bytes, a 16-byte name slot and a type byte: 4 + 1 + 1 +
     * 16 + 1 = 23.
     */
    public static final int PAYLOAD_LENGTH = 23;

    public float paramValue;
    public short targetSystem;
    public short targetComponent;
    public String paramId = "";
    /**
     * Written after the name slot, so it sits at byte offset 22 (4 + 1 + 1 + 16) of the payload.
     */
    public short paramType;

    public ParamSetMessage() {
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
        msg.payload.putUnsignedByte(targetSystem);
        msg.payload.putUnsignedByte(targetComponent);
        msg.payload.putString(paramId, 16);
        msg.payload.putUnsignedByte(paramType);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        paramValue = payload.getFloat();
        targetSystem = payload.getUnsignedByte();
        targetComponent = payload.getUnsignedByte();
        paramId = payload.getString(16);
        paramType = payload.getUnsignedByte();
    }
}
