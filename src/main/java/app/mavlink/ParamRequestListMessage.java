/*
 * Carries a PARAM_REQUEST_LIST message: pack writes the target system and component into a 2-byte
 * payload, and unpack reads them back in that order.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 21: PARAM_REQUEST_LIST.
 */
public class ParamRequestListMessage extends MavMessage {
    public static final int MSG_ID = 21;
    public static final int PAYLOAD_LENGTH = 2;

    /**
     * Both fields are unsigned bytes held in short, so ids 128..255 stay positive; they make up
     * the whole 2-byte payload.
     */
    public short targetSystem;
    public short targetComponent;

    public ParamRequestListMessage() {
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
        msg.payload.putUnsignedByte(targetSystem);
        msg.payload.putUnsignedByte(targetComponent);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        targetSystem = payload.getUnsignedByte();
        targetComponent = payload.getUnsignedByte();
    }
}
