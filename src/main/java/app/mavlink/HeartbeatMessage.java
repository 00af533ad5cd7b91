/*
 * Carries a HEARTBEAT message: pack writes customMode and then five single bytes into a new
 * message, and unpack reads them back from a payload in that order. The two methods must keep the
 * same order, because the payload carries only bytes and no field names.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 0: HEARTBEAT.
 */
public class HeartbeatMessage extends MavMessage {
    public static final int MSG_ID = 0;
    /**
     * Made of the 4-byte customMode and five unsigned bytes, which gives 9.
     */
    public static final int PAYLOAD_LENGTH = 9;

    /**
     * An unsigned 32-bit value held in a long, so mode numbers above 2147483647 stay positive.
     */
    public long customMode;
    /**
     * These five fields are unsigned bytes (0..255) held in short, since a Java byte would turn
     * 128..255 negative.
     */
    public short type;
    public short autopilot;
    public short baseMode;
    public short systemStatus;
    public short mavlinkVersion;

    public HeartbeatMessage() {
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
        msg.payload.putUnsignedByte(type);
        msg.payload.putUnsignedByte(autopilot);
        msg.payload.putUnsignedByte(baseMode);
        msg.payload.putUnsignedByte(systemStatus);
        msg.payload.putUnsignedByte(mavlinkVersion);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        customMode = payload.getUnsignedInt();
        type = payload.getUnsignedByte();
        autopilot = payload.getUnsignedByte();
        baseMode = payload.getUnsignedByte();
        systemStatus = payload.getUnsignedByte();
        mavlinkVersion = payload.getUnsignedByte();
    }
}
