/*
 * Moves a raw RC report between public fields and a MAVLink payload: a boot-time stamp, eight
 * channel values, a port number and a signal strength. pack and unpack walk the fields in one
 * shared order: the 4-byte time first, then the 2-byte channels, then the 1-byte port and rssi. A
 * field moved in one method must be moved in the other.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 35: RC_CHANNELS_RAW.
 */
public class RcChannelsRawMessage extends MavMessage {
    public static final int MSG_ID = 35;
    /**
     * 4 + 8×2 + 1 + 1 = 22 bytes.
     */
    public static final int PAYLOAD_LENGTH = 22;

    /**
     * An unsigned 32-bit count kept in a long, so values above 2147483647 stay positive.
     */
    public long timeBootMs;
    public int chan1;
    public int chan2;
    public int chan3;
    public int chan4;
    public int chan5;
    public int chan6;
    public int chan7;
    public int chan8;
    public short port;
    public short rssi;

    public RcChannelsRawMessage() {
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
        msg.payload.putUnsignedShort(chan1);
        msg.payload.putUnsignedShort(chan2);
        msg.payload.putUnsignedShort(chan3);
        msg.payload.putUnsignedShort(chan4);
        msg.payload.putUnsignedShort(chan5);
        msg.payload.putUnsignedShort(chan6);
        msg.payload.putUnsignedShort(chan7);
        msg.payload.putUnsignedShort(chan8);
        msg.payload.putUnsignedByte(port);
        msg.payload.putUnsignedByte(rssi);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        // Rewinds the payload so reading starts at byte 0 even if the payload was read before.
        payload.resetIndex();
        timeBootMs = payload.getUnsignedInt();
        chan1 = payload.getUnsignedShort();
        chan2 = payload.getUnsignedShort();
        chan3 = payload.getUnsignedShort();
        chan4 = payload.getUnsignedShort();
        chan5 = payload.getUnsignedShort();
        chan6 = payload.getUnsignedShort();
        chan7 = payload.getUnsignedShort();
        chan8 = payload.getUnsignedShort();
        port = payload.getUnsignedByte();
        rssi = payload.getUnsignedByte();
    }
}
