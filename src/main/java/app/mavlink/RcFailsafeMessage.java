package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 1: RC failsafe report of the ROV firmware: value 0 means the failsafe is active.
 */
public class RcFailsafeMessage extends MavMessage {
    public static final int MSG_ID = 1;
    public static final int PAYLOAD_LENGTH = 1;

    public short value;

    public RcFailsafeMessage() {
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
        msg.payload.putUnsignedByte(value);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        value = payload.getUnsignedByte();
    }
}
