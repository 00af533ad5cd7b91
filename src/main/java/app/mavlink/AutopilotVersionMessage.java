/*
 * Carries an AUTOPILOT_VERSION record in public fields. pack writes the numeric fields and then
 * the three 8-byte custom version arrays into a new message. unpack reads the numeric fields back
 * from a payload, starting at its first byte. Both methods must list the fields in the same order,
 * since the bytes carry no names.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 148: AUTOPILOT_VERSION.
 */
public class AutopilotVersionMessage extends MavMessage {
    public static final int MSG_ID = 148;
    /**
     * Made of two 8-byte longs (16), four 4-byte ints (16), two 2-byte shorts (4) and three 8-byte
     * arrays (24), which gives 60.
     */
    public static final int PAYLOAD_LENGTH = 60;

    /**
     * capabilities and uid are unsigned 64-bit values held in a signed long, so a value with its
     * top bit set reads as negative here.
     */
    public long capabilities;
    public long uid;
    public long flightSwVersion;
    public long middlewareSwVersion;
    public long osSwVersion;
    public long boardVersion;
    /**
     * vendorId and productId are unsigned 16-bit values held in int, so they cover 0..65535.
     */
    public int vendorId;
    public int productId;
    public byte[] flightCustomVersion = new byte[8];
    public byte[] middlewareCustomVersion = new byte[8];
    public byte[] osCustomVersion = new byte[8];

    public AutopilotVersionMessage() {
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
        msg.payload.putUnsignedLong(capabilities);
        msg.payload.putUnsignedLong(uid);
        msg.payload.putUnsignedInt(flightSwVersion);
        msg.payload.putUnsignedInt(middlewareSwVersion);
        msg.payload.putUnsignedInt(osSwVersion);
        msg.payload.putUnsignedInt(boardVersion);
        msg.payload.putUnsignedShort(vendorId);
        msg.payload.putUnsignedShort(productId);
        // Grouping the arrays lets one nested loop write the flight, middleware and then the os
        // bytes; each array must stay 8 long to fill exactly the 24 bytes counted in
        // PAYLOAD_LENGTH.
        for (byte[] version : new byte[][]{flightCustomVersion, middlewareCustomVersion, osCustomVersion}) {
            for (byte b : version) {
                msg.payload.putByte(b);
            }
        }
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        capabilities = payload.getUnsignedLong();
        uid = payload.getUnsignedLong();
        flightSwVersion = payload.getUnsignedInt();
        middlewareSwVersion = payload.getUnsignedInt();
        osSwVersion = payload.getUnsignedInt();
        boardVersion = payload.getUnsignedInt();
        vendorId = payload.getUnsignedShort();
        productId = payload.getUnsignedShort();
    }
}
