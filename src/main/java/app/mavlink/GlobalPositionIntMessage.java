/*
 * Carries a GLOBAL_POSITION_INT fix in public fields. pack writes the time, four position
 * integers, three velocity shorts and the heading into a new message, and unpack reads them back
 * from a payload in the same sequence. The field order must match in both methods.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 33: GLOBAL_POSITION_INT, heading in centidegrees.
 */
public class GlobalPositionIntMessage extends MavMessage {
    public static final int MSG_ID = 33;
    /**
     * Made of a 4-byte time, four 4-byte ints (16), three 2-byte velocities (6) and heading (2),
     * which gives 28.
     */
    public static final int PAYLOAD_LENGTH = 28;

    public long timeBootMs;
    /**
     * lat and lon are degrees × 1e7, so 47.3977419° is stored as 473977419; in MAVLink, alt and
     * relativeAlt are in millimetres.
     */
    public int lat;
    public int lon;
    public int alt;
    public int relativeAlt;
    public short vx;
    public short vy;
    public short vz;
    /**
     * An unsigned 16-bit value held in an int; 35999 (359.99°) would exceed a Java short's maximum
     * of 32767.
     */
    public int heading;

    public GlobalPositionIntMessage() {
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
        msg.payload.putInt(lat);
        msg.payload.putInt(lon);
        msg.payload.putInt(alt);
        msg.payload.putInt(relativeAlt);
        msg.payload.putShort(vx);
        msg.payload.putShort(vy);
        msg.payload.putShort(vz);
        msg.payload.putUnsignedShort(heading);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        timeBootMs = payload.getUnsignedInt();
        lat = payload.getInt();
        lon = payload.getInt();
        alt = payload.getInt();
        relativeAlt = payload.getInt();
        vx = payload.getShort();
        vy = payload.getShort();
        vz = payload.getShort();
        heading = payload.getUnsignedShort();
    }
}
