/*
 * Carries a RAW_IMU sample in public fields. pack writes the 64-bit time and nine signed 16-bit
 * readings into a new message, and unpack reads them back from a received payload in the same
 * sequence. The two methods must keep the same order, because the payload carries only bytes and
 * no field names.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 27: RAW_IMU.
 */
public class RawImuMessage extends MavMessage {
    public static final int MSG_ID = 27;
    /**
     * Made of an 8-byte time and nine 2-byte readings: 8 + 9 × 2 = 26.
     */
    public static final int PAYLOAD_LENGTH = 26;

    /**
     * Unsigned 64-bit microseconds held in a signed long, so a value with its top bit set reads as
     * negative.
     */
    public long timeUsec;
    /**
     * The nine accelerometer, gyro and magnetometer readings are signed 16-bit values
     * (-32768..32767), written and read in x, y, z order for each sensor.
     */
    public short xacc;
    public short yacc;
    public short zacc;
    public short xgyro;
    public short ygyro;
    public short zgyro;
    public short xmag;
    public short ymag;
    public short zmag;

    public RawImuMessage() {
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
        msg.payload.putUnsignedLong(timeUsec);
        msg.payload.putShort(xacc);
        msg.payload.putShort(yacc);
        msg.payload.putShort(zacc);
        msg.payload.putShort(xgyro);
        msg.payload.putShort(ygyro);
        msg.payload.putShort(zgyro);
        msg.payload.putShort(xmag);
        msg.payload.putShort(ymag);
        msg.payload.putShort(zmag);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        timeUsec = payload.getUnsignedLong();
        xacc = payload.getShort();
        yacc = payload.getShort();
        zacc = payload.getShort();
        xgyro = payload.getShort();
        ygyro = payload.getShort();
        zgyro = payload.getShort();
        xmag = payload.getShort();
        ymag = payload.getShort();
        zmag = payload.getShort();
    }
}
