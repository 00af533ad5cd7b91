/*
 * Packs and unpacks a mode change for one target system: a 32-bit custom mode followed by a 1-byte
 * target and a 1-byte base mode, in that order both ways.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 11: SET_MODE.
 */
public class SetModeMessage extends MavMessage {
    public static final int MSG_ID = 11;
    /**
     * 4 + 1 + 1 = 6 bytes.
     */
    public static final int PAYLOAD_LENGTH = 6;

    /**
     * Unsigned 32-bit, so held in a long; for example 4294967295 would become -1 in an int.
     */
    public long customMode;
    public short targetSystem;
    public short baseMode;

    public SetModeMessage() {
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
        msg.payload.putUnsignedInt(customMode);
        msg.payload.putUnsignedByte(targetSystem);
        msg.payload.putUnsignedByte(baseMode);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        customMode = payload.getUnsignedInt();
        targetSystem = payload.getUnsignedByte();
        baseMode = payload.getUnsignedByte();
    }
}
