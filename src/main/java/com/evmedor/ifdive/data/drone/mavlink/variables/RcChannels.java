/*
 * Holds eight RC channel values and turns stick inputs from -1 to 1 into PWM values around 1500,
 * using half of the 1100 to 1900 span, 400, per unit of input. How channels are scaled, and how
 * the mode channel is reset, stepped and reported as a percentage, depends on
 * DeviceModeChecker.isModeFrom3To9(). When that is false, throttle and yaw get their own scale
 * factors and the mode channel moves between an off value of 1 and the range 13 to 85. The array
 * is handed out directly, and a received RSSI is kept alongside it.
 */
package com.evmedor.ifdive.data.drone.mavlink.variables;

import com.evmedor.ifdive.utils.CommonUtils;
import com.evmedor.ifdive.utils.DeviceModeChecker;

public class RcChannels {
    public static final int PWM_CENTER = 1500;
    private static final int PWM_MIN = 1100;
    private static final int PWM_MAX = 1900;
    /**
     * getChannels returns this array itself, so later writes here are visible to whoever holds it.
     */
    private int[] channels = new int[8];
    /**
     * When isModeFrom3To9 is false the mode channel is 1 when off and otherwise 13 to 85, and 12
     * is the zero point of the percentage.
     */
    private static final int MODE_MIN = 12;
    private static final int MODE_MAX = 85;
    private static final int CHANNEL_ROLL = 0;
    private static final int CHANNEL_PITCH = 1;
    private static final int CHANNEL_THROTTLE = 2;
    private static final int CHANNEL_YAW = 3;
    private static final int CHANNEL_MODE = 5;
    private static final int CHANNEL_AUX = 6;
    /**
     * Applied after the curve: yaw and forward throttle scales only when isModeFrom3To9 is false,
     * channelScale only when it is true.
     */
    private float yawScale = 0.2f;
    private float throttleScale = 0.6f;
    private float channelScale = 1f;

    private short rssi;

    /**
     * Initialize to default values.
     */
    public RcChannels() {
        resetChannels();
    }

    public int[] getChannels() {
        return channels;
    }

    private int lastModeValue = 0;

    public int getModePercent() {
        // In that mode the raw channel value is returned as is. Otherwise 1 maps to 0 and the rest
        // map linearly: 85 gives 100, 13 gives 1 (100/73 rounded), 48 gives 49.
        if (DeviceModeChecker.isModeFrom3To9()) {
            return channels[CHANNEL_MODE];
        }
        if (channels[CHANNEL_MODE] == 1) {
            return 0;
        }
        return Math.round((channels[CHANNEL_MODE] - MODE_MIN) * 100.0f / (MODE_MAX - MODE_MIN));
    }

    public short getRssi() {
        return rssi;
    }

    /**
     * Resets all channels to center.
     */
    public void resetChannels() {
        // Every slot is first filled with 65535, the unsigned 16-bit maximum; channels 0 to 4 and
        // 6 are then centred, so only channel 7 keeps 65535.
        for (int i = 0; i < channels.length; i++)
            channels[i] = Short.MAX_VALUE * 2 + 1; /*unsigned short*/

        channels[CHANNEL_ROLL] = PWM_CENTER;
        channels[CHANNEL_PITCH] = PWM_CENTER;
        channels[CHANNEL_THROTTLE] = PWM_CENTER;
        channels[CHANNEL_YAW] = PWM_CENTER;
        channels[4] = PWM_CENTER;
        channels[CHANNEL_AUX] = PWM_CENTER;
        // The mode channel starts at 0 when isModeFrom3To9 is true and at the off value 1
        // otherwise.
        channels[CHANNEL_MODE] = DeviceModeChecker.isModeFrom3To9() ? 0 : 1;
    }

    /**
     * Sets PWM for specified channel.
     *
     * @param channel Starting from {@code 0}.
     * @param value   Ranging from {@code -1} to {@code 1}. Which in turn
     *                corresponds to {@code PWM_MIN} and {@code PWM_MAX} values.
     */
    public void setChannel(int channel, double value) {
        // Indices past the array are ignored; a negative index throws.
        if (channel >= channels.length)
            return;
        // A dead zone of -0.01 up to 0.01 snaps pitch and throttle (channels 1 and 2) to zero,
        // while other channels pass small values on to the curve.
        if (value < 0.01f && value >= -0.01f) {
            if (channel == 1 || channel == 2) {
                value = 0f;
            }
        }
        double newValue = CommonUtils.applySquareCurve((float) value);
        if (DeviceModeChecker.isModeFrom3To9()) {
            if (channel == CHANNEL_ROLL || channel == CHANNEL_PITCH || channel == CHANNEL_AUX) {
                // (PWM_MAX - PWM_MIN) / 2 is the integer 400 and the cast truncates toward zero: a
                // curved 0.5 gives 1700, -0.5 gives 1300.
                channels[channel] = (int) (newValue * ((PWM_MAX - PWM_MIN) / 2)) + PWM_CENTER;
            } else {
                // Throttle, yaw and channels 4, 5 and 7 are multiplied by channelScale here.
                channels[channel] = (int) (newValue * ((PWM_MAX - PWM_MIN) / 2) * channelScale) + PWM_CENTER;
            }
        } else {
            // Only forward throttle is scaled: a curved 1 gives 400 times 0.6, so 1740, while -1
            // still reaches 1100.
            if (channel == CHANNEL_THROTTLE && newValue >= 0) {
                channels[channel] = (int) (newValue * ((PWM_MAX - PWM_MIN) / 2) * throttleScale) + PWM_CENTER;
            } else if (channel == CHANNEL_YAW) {
                // With the default 0.2, yaw spans 1420 to 1580 for curved values from -1 to 1.
                channels[channel] = (int) (newValue * ((PWM_MAX - PWM_MIN) / 2) * yawScale) + PWM_CENTER;
            } else {
                channels[channel] = (int) (newValue * ((PWM_MAX - PWM_MIN) / 2)) + PWM_CENTER;
            }
        }
    }

    /**
     * Adjusts PWM for specified mode channel.
     *
     * @param direction +1 or -1
     */
    public void adjustModeChannel(int channel, int direction) {
        // Only the mode channel is stepped, other indices are ignored. From 1 a +1 step jumps to
        // 13, from 13 a -1 step drops to 1, anything above 85 clamps to 85, and from 0 a +1 gives
        // 13 and -1 gives 1.
        if (channel >= channels.length)
            return;
        if (channel == CHANNEL_MODE) {
            int newValue = channels[channel] + direction;
            if (newValue == 2) {
                newValue = 13;
            }
            if (newValue > MODE_MIN) {
                if (newValue > MODE_MAX) {
                    newValue = MODE_MAX;
                }
            } else {
                if (direction > 0) {
                    newValue = 13;
                } else {
                    newValue = 1;
                }
            }
            channels[channel] = newValue;
            lastModeValue = channels[CHANNEL_MODE];
        }
    }

    public void setThrottleScale(float throttleScale) {
        this.throttleScale = throttleScale;
    }

    public void setYawScale(float yawScale) {
        this.yawScale = yawScale;
    }

    public void setModeChannel(int value) {
        // Written as given, without the range and off-value handling of adjustModeChannel.
        channels[CHANNEL_MODE] = value;
    }

    public void setChannelScale(float scale) {
        channelScale = scale;
    }

    public void setRssi(short rssi) {
        this.rssi = rssi;
    }
}
