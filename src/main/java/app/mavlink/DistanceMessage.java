/*
 * Carries a VFR_HUD message in public fields. pack writes four floats, then heading and throttle,
 * into a new message, and unpack reads them back from a payload in that order. The two methods
 * must list the fields in the same order to round-trip correctly.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 74: VFR_HUD; on the ROV altitude is the depth reading.
 */
public class DistanceMessage extends MavMessage {
    public static final int MSG_ID = 74;
    /**
     * Made of four 4-byte floats (16), heading (2) and throttle (2), which gives 20.
     */
    public static final int PAYLOAD_LENGTH = 20;

    public float airspeed;
    public float groundspeed;
    public float altitude;
    public float climb;
    /**
     * heading is written as a signed short, while throttle is unsigned 16-bit and held in an int,
     * so throttle values above 32767 stay positive.
     */
    public short heading;
    public int throttle;

    public DistanceMessage() {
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
        msg.payload.putFloat(airspeed);
        msg.payload.putFloat(groundspeed);
        msg.payload.putFloat(altitude);
        msg.payload.putFloat(climb);
        msg.payload.putShort(heading);
        msg.payload.putUnsignedShort(throttle);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        airspeed = payload.getFloat();
        groundspeed = payload.getFloat();
        altitude = payload.getFloat();
        climb = payload.getFloat();
        heading = payload.getShort();
        throttle = payload.getUnsignedShort();
    }
}
