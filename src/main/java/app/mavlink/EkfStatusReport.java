/*
 * Carries an EKF_STATUS_REPORT in public fields. pack writes the five variance floats and then the
 * flags word into a new message, and unpack reads them back from a payload in that order. A field
 * moved in one method but not the other would shift every field after it.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 193: EKF_STATUS_REPORT (ardupilotmega).
 */
public class EkfStatusReport extends MavMessage {
    public static final int MSG_ID = 193;
    /**
     * Made of five 4-byte floats (20) and one 2-byte flags word (2), which gives 22.
     */
    public static final int PAYLOAD_LENGTH = 22;

    public float velocityVariance;
    public float posHorizVariance;
    public float posVertVariance;
    public float compassVariance;
    public float terrainAltVariance;
    /**
     * An unsigned 16-bit bitmask held in an int, so a set bit 15 reads as 32768 and more, never as
     * a negative number.
     */
    public int flags;

    public EkfStatusReport() {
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
        msg.payload.putFloat(velocityVariance);
        msg.payload.putFloat(posHorizVariance);
        msg.payload.putFloat(posVertVariance);
        msg.payload.putFloat(compassVariance);
        msg.payload.putFloat(terrainAltVariance);
        msg.payload.putUnsignedShort(flags);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        velocityVariance = payload.getFloat();
        posHorizVariance = payload.getFloat();
        posVertVariance = payload.getFloat();
        compassVariance = payload.getFloat();
        terrainAltVariance = payload.getFloat();
        flags = payload.getUnsignedShort();
    }
}
