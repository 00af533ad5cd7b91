/*
 * Carries a COMMAND_ACK: pack writes the command number and then the result into a 3-byte payload,
 * and unpack reads them back in that order.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 77: COMMAND_ACK.
 */
public class CommandAck extends MavMessage {
    public static final int MSG_ID = 77;
    public static final int PAYLOAD_LENGTH = 3;

    /**
     * command is unsigned 16-bit (0..65535), so it is held in an int; result is an unsigned byte
     * held in a short for the same reason.
     */
    public int command;
    public short result;

    public CommandAck() {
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
        msg.payload.putUnsignedShort(command);
        msg.payload.putUnsignedByte(result);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        command = payload.getUnsignedShort();
        result = payload.getUnsignedByte();
    }
}
