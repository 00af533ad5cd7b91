/*
 * Carries one DISTANCE_SENSOR reading in public fields. pack writes the boot time, the three
 * distances and four single-byte descriptors into a new message, and unpack reads them back from a
 * received payload in the same sequence. The two methods must keep the same order, because the
 * payload carries only bytes and no field names.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 132: DISTANCE_SENSOR, distances in centimetres.
 */
public class DistanceSensorMessage extends MavMessage {
    public static final int MSG_ID = 132;
    /**
     * Made of a 4-byte time, three 2-byte distances (6) and four unsigned bytes (4), which gives
     * 14.
     */
    public static final int PAYLOAD_LENGTH = 14;

    /**
     * Unsigned 32-bit milliseconds held in a long, so values above 2147483647 stay positive.
     */
    public long timeBootMs;
    /**
     * The three distances are unsigned 16-bit values held in int, covering 0..65535 cm, that is up
     * to 655.35 m.
     */
    public int minDistance;
    public int maxDistance;
    public int distance;
    public short type;
    public short id;
    public short orientation;
    public short covariance;

    public DistanceSensorMessage() {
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
        msg.payload.putUnsignedShort(minDistance);
        msg.payload.putUnsignedShort(maxDistance);
        msg.payload.putUnsignedShort(distance);
        // type, id, orientation and covariance are unsigned bytes (0..255) held in short, and they
        // come after the wider fields.
        msg.payload.putUnsignedByte(type);
        msg.payload.putUnsignedByte(id);
        msg.payload.putUnsignedByte(orientation);
        msg.payload.putUnsignedByte(covariance);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        timeBootMs = payload.getUnsignedInt();
        minDistance = payload.getUnsignedShort();
        maxDistance = payload.getUnsignedShort();
        distance = payload.getUnsignedShort();
        type = payload.getUnsignedByte();
        id = payload.getUnsignedByte();
        orientation = payload.getUnsignedByte();
        covariance = payload.getUnsignedByte();
    }
}
