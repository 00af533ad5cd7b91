/*
 * Holds the nine raw readings, x, y and z for the accelerometer, gyroscope and magnetometer, as
 * shorts passed through without scaling. setValues is the only writer and replaces all nine at
 * once, so the getters always return values from the same call; before that call every field is 0.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * The latest RAW_IMU readings.
 */
public class RawImu {
    private short xacc;
    private short yacc;
    private short zacc;
    private short xgyro;
    private short ygyro;
    private short zgyro;
    private short xmag;
    private short ymag;
    private short zmag;

    /**
     * Arguments go acc, gyro, mag, each as x, y, z; a caller that receives them in another order
     * must reorder them before calling.
     */
    public void setValues(short xacc, short yacc, short zacc, short xgyro, short ygyro, short zgyro,
                          short xmag, short ymag, short zmag) {
        this.xacc = xacc;
        this.yacc = yacc;
        this.zacc = zacc;
        this.xgyro = xgyro;
        this.ygyro = ygyro;
        this.zgyro = zgyro;
        this.xmag = xmag;
        this.ymag = ymag;
        this.zmag = zmag;
    }

    public short getXacc() {
        return xacc;
    }

    public short getYacc() {
        return yacc;
    }

    public short getZacc() {
        return zacc;
    }

    public short getXgyro() {
        return xgyro;
    }

    public short getYgyro() {
        return ygyro;
    }

    public short getZgyro() {
        return zgyro;
    }

    public short getXmag() {
        return xmag;
    }

    public short getYmag() {
        return ymag;
    }

    public short getZmag() {
        return zmag;
    }
}
