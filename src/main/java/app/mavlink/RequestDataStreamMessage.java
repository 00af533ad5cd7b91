/*
 * Asks a vehicle to start or stop sending a data stream at a given rate, as a MAVLink message
 * built from and read into public fields. The 16-bit rate goes first and the four 1-byte values
 * follow, in the same order in pack and unpack.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 66: REQUEST_DATA_STREAM.
 */
public class RequestDataStreamMessage extends MavMessage {
    public static final int MSG_ID = 66;
    /**
     * 2 bytes of rate plus four 1-byte fields: 2 + 4 = 6.
     */
    public static final int PAYLOAD_LENGTH = 6;

    public int reqMessageRate;
    public short targetSystem;
    public short targetComponent;
    /**
     * Unsigned bytes, 0 to 255, held in shorts so the upper half of that range stays positive.
     */
    public short reqStreamId;
    public short startStop;

    public RequestDataStreamMessage() {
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
        msg.payload.putUnsignedShort(reqMessageRate);
        msg.payload.putUnsignedByte(targetSystem);
        msg.payload.putUnsignedByte(targetComponent);
        msg.payload.putUnsignedByte(reqStreamId);
        msg.payload.putUnsignedByte(startStop);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        reqMessageRate = payload.getUnsignedShort();
        targetSystem = payload.getUnsignedByte();
        targetComponent = payload.getUnsignedByte();
        reqStreamId = payload.getUnsignedByte();
        startStop = payload.getUnsignedByte();
    }
}
