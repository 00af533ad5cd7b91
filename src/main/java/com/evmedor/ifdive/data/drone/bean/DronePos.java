package com.evmedor.ifdive.data.drone.bean;

//Local position of the drone in metres (north, east, down).
public class DronePos {
    private float mX;
    private float mY;
    private float mZ;

    public DronePos(float x, float y, float z) {
        mX = x;
        mY = y;
        mZ = z;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public float getZ() {
        return mZ;
    }
}
