/*
 * Carries a LOCAL_POSITION_NED sample in public fields. pack writes the boot time and six floats
 * into a new message, and unpack reads them back from a payload in that order. A change to the
 * order in one method must be made in the other.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 32: LOCAL_POSITION_NED.
 */
public class LocalPositionNedMessage extends MavMessage {
    public static final int MSG_ID = 32;
    /**
     * Made of a 4-byte time and six 4-byte floats: 4 + 24 = 28.
     */
    public static final int PAYLOAD_LENGTH = 28;

    public long timeBootMs;
    /**
     * In NED axes, x points north, y east and z down, so a point 2 m below the origin has z = 2.
     */
    public float x;
    public float y;
    public float z;
    /**
     * The vx, vy and vz velocities use the same axes as x, y and z.
     */
    public float vx;
    public float vy;
    public float vz;

    public LocalPositionNedMessage() {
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
        msg.payload.putFloat(x);
        msg.payload.putFloat(y);
        msg.payload.putFloat(z);
        msg.payload.putFloat(vx);
        msg.payload.putFloat(vy);
        msg.payload.putFloat(vz);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        timeBootMs = payload.getUnsignedInt();
        x = payload.getFloat();
        y = payload.getFloat();
        z = payload.getFloat();
        vx = payload.getFloat();
        vy = payload.getFloat();
        vz = payload.getFloat();
    }
}
