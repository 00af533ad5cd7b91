/*
 * Represents a MAVLink message with id 140 that holds a microsecond timestamp, eight control
 * values and a group number. pack writes the timestamp, then the controls, then the group into a
 * fixed-size payload. unpack reads them back in the same order, and the packet constructor calls
 * it after copying the sender ids.
 */
package app.mavlink;

import java.util.Arrays;

import com.evmedor.mavlink.MavlinkMessage;

import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavPayload;

public class ActuatorControlTargetMessage extends MavMessage
{
    public static final int MSG_ID = 140;
    /**
     * 41 bytes is 8 for the timestamp, plus 8 floats of 4 bytes each, plus 1 for the group.
     */
    public static final int PAYLOAD_LENGTH = 41;
    private static final long serialVersionUID = MSG_ID;

    /**
     * pack and unpack loop over this array's length, so it must keep eight entries to match
     * PAYLOAD_LENGTH.
     */
    public float[] controls = new float[8];

    /**
     * A short is used so the unsigned byte range 0 to 255 fits without going negative.
     */
    public short group;

    public long timeUsec;


    public ActuatorControlTargetMessage()
    {
        this.msgId = MSG_ID;
    }


    /**
     * Packs this message into a MAVLink packet
     */
    @Override
    public MavlinkMessage pack()
    {
        MavlinkMessage msg = new MavlinkMessage(PAYLOAD_LENGTH);
        // Every packed message gets these fixed ids, not this.sysId or this.compId.
        msg.sysid = 255;
        msg.compid = 190;
        msg.msgid = MSG_ID;
        msg.payload.putLong(this.timeUsec);
        for (int i = 0; i < this.controls.length; i++)
        {
            msg.payload.putFloat(this.controls[i]);
        }
        msg.payload.putUnsignedByte(this.group);
        return msg;
    }


    /**
     * Decode message with raw data
     */
    @Override
    public void unpack(MavPayload reader)
    {
        // Rewinds the reader so fields are read from the start of the payload, whatever was read
        // before.
        reader.resetIndex();
        this.timeUsec = reader.getUnsignedLong();
        for (int i = 0; i < this.controls.length; i++)
        {
            this.controls[i] = reader.getFloat();
        }
        this.group = reader.getUnsignedByte();
    }


    /**
     * Constructor for a MAVLink packet payload
     */
    public ActuatorControlTargetMessage(MavlinkMessage msg)
    {
        this.sysId = msg.sysid;
        this.compId = msg.compid;

        this.msgId = MSG_ID;
        // The ids are set before decoding, so the message is complete even if unpack fails
        // partway.
        unpack(msg.payload);
    }


    /**
     * Returns a string with the MSG name and data
     */
    @Override
    public String toString()
    {
        return "MAVLINK_MSG_ID_ACTUATOR_CONTROL_TARGET" +
                " - time_usec:" + timeUsec +
                " controls:" + Arrays.toString(controls) +
                " group_mlx:" + group;
    }
}
