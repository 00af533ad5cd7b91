/*
 * Stores x, y and z as one unit: setPosition overwrites all three together, and each getter
 * returns its own field, which is 0 before the first call.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

/**
 * Position from LOCAL_POSITION_NED, in metres.
 */
public class LocalPosition {
    private float x;
    private float y;
    private float z;

    public void setPosition(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
