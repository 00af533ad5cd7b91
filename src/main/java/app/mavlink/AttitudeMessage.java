/*
 * Holds one ATTITUDE sample in public fields and converts it to and from a MAVLink payload. pack
 * writes the seven fields in wire order into a new message, and unpack reads them back from a
 * received payload in that same order. The two methods must keep the same order, because the
 * payload carries only bytes and no field names.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 30: ATTITUDE, angles in radians.
 */
public class AttitudeMessage extends MavMessage {
    public static final int MSG_ID = 30;
    /**
     * Made of one 4-byte time and six 4-byte floats: 4 + 6 × 4 = 28.
     */
    public static final int PAYLOAD_LENGTH = 28;

    /**
     * Unsigned 32-bit milliseconds held in a long, so values above 2147483647 stay positive; the
     * counter wraps after 4294967296 ms, about 49.7 days.
     */
    public long timeBootMs;
    public float roll;
    public float pitch;
    public float yaw;
    public float rollspeed;
    public float pitchspeed;
    public float yawspeed;

    public AttitudeMessage() {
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
        msg.payload.putFloat(roll);
        msg.payload.putFloat(pitch);
        msg.payload.putFloat(yaw);
        msg.payload.putFloat(rollspeed);
        msg.payload.putFloat(pitchspeed);
        msg.payload.putFloat(yawspeed);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        // Reading restarts at the payload's first byte, so the fields line up with the order pack
        // wrote them in.
        payload.resetIndex();
        timeBootMs = payload.getUnsignedInt();
        roll = payload.getFloat();
        pitch = payload.getFloat();
        yaw = payload.getFloat();
        rollspeed = payload.getFloat();
        pitchspeed = payload.getFloat();
        yawspeed = payload.getFloat();
    }
}
