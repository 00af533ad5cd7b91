package com.evmedor.ifdive.data.onMotionevent.bean;

/**
 * One reading of a gamepad's two sticks, posted with the "onmotion" event: each axis from -1 to 1,
 * zero inside the dead zone.
 */
public class MotionEventBean {
    private final float leftX;
    private final float leftY;
    private final float rightX;
    private final float rightY;

    public MotionEventBean(float leftX, float leftY, float rightX, float rightY) {
        this.leftX = leftX;
        this.leftY = leftY;
        this.rightX = rightX;
        this.rightY = rightY;
    }

    public float getLeftX() {
        return leftX;
    }

    public float getLeftY() {
        return leftY;
    }

    public float getRightX() {
        return rightX;
    }

    public float getRightY() {
        return rightY;
    }
}
