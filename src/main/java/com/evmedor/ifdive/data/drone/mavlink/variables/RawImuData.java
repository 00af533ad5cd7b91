package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * A snapshot of RAW_IMU readings handed to the screens. The constructor takes the readings in the
 * order the vehicle passes them.
 */
public class RawImuData extends RawImu {

    public RawImuData(short xacc, short zmag, short zgyro, short yacc, short ymag, short xgyro,
                      short zacc, short xmag, short ygyro) {
        setValues(xacc, yacc, zacc, xgyro, ygyro, zgyro, xmag, ymag, zmag);
    }
}
