/*
 * Carries eight RC channel values and a target system/component id between public fields and a
 * MAVLink payload. pack writes the fields into a new message in a fixed order, and unpack reads
 * them back in that same order, so the two methods must change together. The order is the wire
 * layout: the eight 16-bit channels come first, then the two 8-bit ids.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 70: RC_CHANNELS_OVERRIDE.
 */
public class RcChannelsOverrideMessage extends MavMessage {
    public static final int MSG_ID = 70;
    /**
     * Eight 2-byte channels plus two 1-byte ids: 8×2 + 2 = 18.
     */
    public static final int PAYLOAD_LENGTH = 18;

    /**
     * Each channel holds an unsigned 16-bit value, 0 to 65535, which an int keeps from turning
     * negative.
     */
    public int chan1;
    public int chan2;
    public int chan3;
    public int chan4;
    public int chan5;
    public int chan6;
    public int chan7;
    public int chan8;
    public short targetSystem;
    public short targetComponent;

    public RcChannelsOverrideMessage() {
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
        msg.payload.putUnsignedShort(chan1);
        msg.payload.putUnsignedShort(chan2);
        msg.payload.putUnsignedShort(chan3);
        msg.payload.putUnsignedShort(chan4);
        msg.payload.putUnsignedShort(chan5);
        msg.payload.putUnsignedShort(chan6);
        msg.payload.putUnsignedShort(chan7);
        msg.payload.putUnsignedShort(chan8);
        msg.payload.putUnsignedByte(targetSystem);
        msg.payload.putUnsignedByte(targetComponent);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        chan1 = payload.getUnsignedShort();
        chan2 = payload.getUnsignedShort();
        chan3 = payload.getUnsignedShort();
        chan4 = payload.getUnsignedShort();
        chan5 = payload.getUnsignedShort();
        chan6 = payload.getUnsignedShort();
        chan7 = payload.getUnsignedShort();
        chan8 = payload.getUnsignedShort();
        targetSystem = payload.getUnsignedByte();
        targetComponent = payload.getUnsignedByte();
    }
}
