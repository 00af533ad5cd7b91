/*
 * Carries a COMMAND_INT request in public fields. pack writes the four float params, the integer x
 * and y, the float z, the command number and five single-byte fields into a new message. unpack
 * reads the same sequence back from a received payload. A field moved in one method but not the
 * other would shift every later field.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 75: COMMAND_INT.
 */
public class CommandIntMessage extends MavMessage {
    public static final int MSG_ID = 75;
    /**
     * Made of four float params (16), x and y (8), z (4), command (2) and five unsigned bytes (5),
     * which gives 35.
     */
    public static final int PAYLOAD_LENGTH = 35;

    public float param1;
    public float param2;
    public float param3;
    public float param4;
    /**
     * x and y are signed 32-bit integers, not floats; in MAVLink's global frames they hold degrees
     * × 1e7, so 47.3977419° is stored as 473977419.
     */
    public int x;
    public int y;
    public float z;
    public int command;
    public short targetSystem;
    public short targetComponent;
    public short frame;
    public short current;
    public short autocontinue;

    public CommandIntMessage() {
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
        msg.payload.putInt(x);
        msg.payload.putInt(y);
        msg.payload.putFloat(z);
        // The 2-byte command follows every 4-byte field, and the single bytes come last, in line
        // with MAVLink's ordering of fields from largest to smallest.
        msg.payload.putUnsignedShort(command);
        msg.payload.putUnsignedByte(targetSystem);
        msg.payload.putUnsignedByte(targetComponent);
        msg.payload.putUnsignedByte(frame);
        msg.payload.putUnsignedByte(current);
        msg.payload.putUnsignedByte(autocontinue);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        param1 = payload.getFloat();
        param2 = payload.getFloat();
        param3 = payload.getFloat();
        param4 = payload.getFloat();
        x = payload.getInt();
        y = payload.getInt();
        z = payload.getFloat();
        command = payload.getUnsignedShort();
        targetSystem = payload.getUnsignedByte();
        targetComponent = payload.getUnsignedByte();
        frame = payload.getUnsignedByte();
        current = payload.getUnsignedByte();
        autocontinue = payload.getUnsignedByte();
    }
}
