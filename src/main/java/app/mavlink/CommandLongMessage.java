/*
 * Carries a COMMAND_LONG request in public fields. pack writes the seven float params, the command
 * number and three single-byte fields into a new message, and unpack reads them back in that
 * order. The two methods must keep the same order, because the payload carries only bytes and no
 * field names.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 76: COMMAND_LONG.
 */
public class CommandLongMessage extends MavMessage {
    public static final int MSG_ID = 76;
    /**
     * Made of seven 4-byte floats (28), command (2) and three unsigned bytes (3), which gives 33.
     */
    public static final int PAYLOAD_LENGTH = 33;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    public float param5;
    public float param6;
    public float param7;
    /**
     * An unsigned 16-bit command number held in an int, so values above 32767 stay positive.
     */
    public int command;
    public short targetSystem;
    public short targetComponent;
    /**
     * An unsigned byte held in a short; MAVLink sets it to 0 on the first send of a command and
     * raises it on each resend.
     */
    public short confirmation;

    public CommandLongMessage() {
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
        msg.payload.putFloat(param1);
        msg.payload.putFloat(param2);
        msg.payload.putFloat(param3);
        msg.payload.putFloat(param4);
        msg.payload.putFloat(param5);
        msg.payload.putFloat(param6);
        msg.payload.putFloat(param7);
        msg.payload.putUnsignedShort(command);
        msg.payload.putUnsignedByte(targetSystem);
        msg.payload.putUnsignedByte(targetComponent);
        msg.payload.putUnsignedByte(confirmation);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        param1 = payload.getFloat();
        param2 = payload.getFloat();
        param3 = payload.getFloat();
        param4 = payload.getFloat();
        param5 = payload.getFloat();
        param6 = payload.getFloat();
        param7 = payload.getFloat();
        command = payload.getUnsignedShort();
        targetSystem = payload.getUnsignedByte();
        targetComponent = payload.getUnsignedByte();
        confirmation = payload.getUnsignedByte();
    }
}
