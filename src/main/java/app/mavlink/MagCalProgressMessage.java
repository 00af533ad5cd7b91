/*
 * Carries a MAG_CAL_PROGRESS update in public fields. pack writes three direction floats, five
 * single bytes and then the ten completion-mask bytes into a new message. unpack reads the same
 * sequence back from a payload, filling the existing mask array. The byte order must match in both
 * methods.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 191: MAG_CAL_PROGRESS (ardupilotmega).
 */
public class MagCalProgressMessage extends MavMessage {
    public static final int MSG_ID = 191;
    /**
     * Made of three 4-byte floats (12), five unsigned bytes (5) and ten mask bytes (10), which
     * gives 27.
     */
    public static final int PAYLOAD_LENGTH = 27;

    public float directionX;
    public float directionY;
    public float directionZ;
    public short compassId;
    public short calMask;
    public short calStatus;
    public short attempt;
    public short completionPct;
    /**
     * Each element is one unsigned byte held in a short; unpack writes into this array in place,
     * so its length sets how many bytes are read, and ten matches PAYLOAD_LENGTH.
     */
    public short[] completionMask = new short[10];

    public MagCalProgressMessage() {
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
        msg.payload.putFloat(directionX);
        msg.payload.putFloat(directionY);
        msg.payload.putFloat(directionZ);
        msg.payload.putUnsignedByte(compassId);
        msg.payload.putUnsignedByte(calMask);
        msg.payload.putUnsignedByte(calStatus);
        msg.payload.putUnsignedByte(attempt);
        msg.payload.putUnsignedByte(completionPct);
        // The mask is written after the five single bytes, element 0 first, which is the same
        // order unpack reads it in.
        for (short value : completionMask) {
            msg.payload.putUnsignedByte(value);
        }
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        directionX = payload.getFloat();
        directionY = payload.getFloat();
        directionZ = payload.getFloat();
        compassId = payload.getUnsignedByte();
        calMask = payload.getUnsignedByte();
        calStatus = payload.getUnsignedByte();
        attempt = payload.getUnsignedByte();
        completionPct = payload.getUnsignedByte();
        for (int i = 0; i < completionMask.length; i++) {
            completionMask[i] = payload.getUnsignedByte();
        }
    }
}
