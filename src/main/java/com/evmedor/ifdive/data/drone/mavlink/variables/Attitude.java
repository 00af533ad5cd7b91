package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * Roll, pitch and yaw from ATTITUDE, in degrees (the message carries radians).
 */
public class Attitude {
    private float roll;
    private float pitch;
    private float yaw;

    public void setAttitude(float roll, float pitch, float yaw) {
        this.roll = (float) Math.toDegrees(roll);
        this.pitch = (float) Math.toDegrees(pitch);
        this.yaw = (float) Math.toDegrees(yaw);
    }

    public float getRoll() {
        return roll;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }
}
