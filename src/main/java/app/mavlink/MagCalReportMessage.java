/*
 * Carries a MAG_CAL_REPORT result in public fields. pack writes ten floats and then four single
 * bytes into a new message, and unpack reads them back from a received payload in that order. The
 * two methods must keep the same order, because the payload carries only bytes and no field names.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 192: MAG_CAL_REPORT (ardupilotmega).
 */
public class MagCalReportMessage extends MavMessage {
    public static final int MSG_ID = 192;
    /**
     * Made of ten 4-byte floats (40) and four unsigned bytes (4), which gives 44.
     */
    public static final int PAYLOAD_LENGTH = 44;

    public float fitness;
    /**
     * In the MAVLink definition, ofs holds the offsets, diag the diagonal and offdiag the
     * off-diagonal terms of the fitted correction, each given for the X, Y and Z axes in order.
     */
    public float ofsX;
    public float ofsY;
    public float ofsZ;
    public float diagX;
    public float diagY;
    public float diagZ;
    public float offdiagX;
    public float offdiagY;
    public float offdiagZ;
    /**
     * These four fields are unsigned bytes (0..255) held in short, and they follow all ten floats.
     */
    public short compassId;
    public short calMask;
    public short calStatus;
    public short autosaved;

    public MagCalReportMessage() {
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
        msg.payload.putFloat(fitness);
        msg.payload.putFloat(ofsX);
        msg.payload.putFloat(ofsY);
        msg.payload.putFloat(ofsZ);
        msg.payload.putFloat(diagX);
        msg.payload.putFloat(diagY);
        msg.payload.putFloat(diagZ);
        msg.payload.putFloat(offdiagX);
        msg.payload.putFloat(offdiagY);
        msg.payload.putFloat(offdiagZ);
        msg.payload.putUnsignedByte(compassId);
        msg.payload.putUnsignedByte(calMask);
        msg.payload.putUnsignedByte(calStatus);
        msg.payload.putUnsignedByte(autosaved);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        fitness = payload.getFloat();
        ofsX = payload.getFloat();
        ofsY = payload.getFloat();
        ofsZ = payload.getFloat();
        diagX = payload.getFloat();
        diagY = payload.getFloat();
        diagZ = payload.getFloat();
        offdiagX = payload.getFloat();
        offdiagY = payload.getFloat();
        offdiagZ = payload.getFloat();
        compassId = payload.getUnsignedByte();
        calMask = payload.getUnsignedByte();
        calStatus = payload.getUnsignedByte();
        autosaved = payload.getUnsignedByte();
    }
}
