/*
 * Converts sensor calibration data between public fields and a MAVLink payload: a magnetic
 * declination, raw pressure and temperature, gyro and accelerometer offsets for three axes, and
 * three magnetometer offsets. Unlike the neighbouring messages, every value here is signed: floats
 * and ints of 4 bytes, and shorts of 2. pack writes the 4-byte values before the 2-byte ones, and
 * unpack must read them in that same sequence.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

/**
 * MAVLink message 150: SENSOR_OFFSETS (ardupilotmega).
 */
public class SensorOffsetsMessage extends MavMessage {
    public static final int MSG_ID = 150;
    /**
     * Nine 4-byte values and three 2-byte ones: 9×4 + 3×2 = 42.
     */
    public static final int PAYLOAD_LENGTH = 42;

    public float magDeclination;
    public int rawPress;
    public int rawTemp;
    public float gyroCalX;
    public float gyroCalY;
    public float gyroCalZ;
    public float accelCalX;
    public float accelCalY;
    public float accelCalZ;
    /**
     * Signed 16-bit offsets, -32768 to 32767, written with putShort rather than an unsigned put.
     */
    public short magX;
    public short magY;
    public short magZ;

    public SensorOffsetsMessage() {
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
        msg.payload.putFloat(magDeclination);
        msg.payload.putInt(rawPress);
        msg.payload.putInt(rawTemp);
        msg.payload.putFloat(gyroCalX);
        msg.payload.putFloat(gyroCalY);
        msg.payload.putFloat(gyroCalZ);
        msg.payload.putFloat(accelCalX);
        msg.payload.putFloat(accelCalY);
        msg.payload.putFloat(accelCalZ);
        msg.payload.putShort(magX);
        msg.payload.putShort(magY);
        msg.payload.putShort(magZ);
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        magDeclination = payload.getFloat();
        rawPress = payload.getInt();
        rawTemp = payload.getInt();
        gyroCalX = payload.getFloat();
        gyroCalY = payload.getFloat();
        gyroCalZ = payload.getFloat();
        accelCalX = payload.getFloat();
        accelCalY = payload.getFloat();
        accelCalZ = payload.getFloat();
        magX = payload.getShort();
        magY = payload.getShort();
        magZ = payload.getShort();
    }
}
