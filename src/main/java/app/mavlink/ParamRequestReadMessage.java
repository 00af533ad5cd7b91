/*
 * Carries a PARAM_REQUEST_READ message: pack writes the index, the two target ids and a fixed
 * 16-byte name slot into a new message, and unpack reads them back in that order.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 20: PARAM_REQUEST_READ.
 */
public class ParamRequestReadMessage extends MavMessage {
    public static final int MSG_ID = 20;
    /**
     * Made of paramIndex (2), two unsigned bytes (2) and a 16-byte name slot, which gives 20.
     */
    public static final int PAYLOAD_LENGTH = 20;

    /**
     * A signed 16-bit value; in MAVLink, -1 asks for the parameter named by paramId rather than
     * for an index.
     */
    public short paramIndex;
    public short targetSystem;
    public short targetComponent;
    public String paramId = "";

    public ParamRequestReadMessage() {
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
        msg.payload.putShort(paramIndex);
        msg.payload.putUnsignedByte(targetSystem);
        msg.payload.putUnsignedByte(targetComponent);
        // The name always takes 16 bytes of the payload, whatever the string's length, so the byte
        // count matches PAYLOAD_LENGTH.
        msg.payload.putString(paramId, 16);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        paramIndex = payload.getShort();
        targetSystem = payload.getUnsignedByte();
        targetComponent = payload.getUnsignedByte();
        paramId = payload.getString(16);
    }
}
