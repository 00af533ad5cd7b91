/*
 * Decodes frames from a key-and-pointer BLE device into listener calls: a 32-bit key bitmap
 * becomes press and release events, a motion frame becomes two centred axes, and a pad frame
 * becomes an absolute move measured from the pad position saved at the last key press. Key and
 * motion events go to deviceListener, pad moves to the PadListener from setCallback, which must be
 * set before pad frames arrive. The device is reported connected as soon as sendNextCommand runs,
 * with no commands exchanged.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import callback.ConnectionListener;
import callback.PadListener;

import bluetooth.ByteUtils;
import bluetooth.Log2;

public class KeyMouseDevice extends BleDeviceController {
    private PadListener callback;
    /**
     * Pad position saved at the last key press; pad moves are reported relative to it, starting
     * from 0.
     */
    private int baseX;
    private int baseY;
    /**
     * Latest pad position, updated by every valid pad frame.
     */
    private int absX;
    private int absY;
    /**
     * Key bitmap from the previous key frame, compared bit by bit with the next one.
     */
    public int lastKeyState = 0;

    public KeyMouseDevice(Context context, Handler handler, BluetoothDevice device, String address, ConnectionListener listener, int frameHead) {
        super(context, handler, device, address, listener, frameHead);
    }

    @Override
    public int getDeviceType() {
        return 5;
    }

    @Override
    public int getFrameHead() {
        // Fixed at 254 whatever frameHead the constructor received.
        return 254;
    }

    private void handleKeyFrame(byte[] frame) {
        if (frame.length != 8) {
            Log2.w("key frame length error");
            return;
        }

        // Builds the 32-bit key state from the first four bytes; the other four bytes of the
        // 8-byte frame are not read.
        int curState = ByteUtils.bytesToInt(frame[3], frame[2], frame[1], frame[0]);

        // XOR leaves a 1 for every key whose state changed. Example: last 0b01 and now 0b10 give
        // 0b11, so bit 0 is sent as code 700 with action 0 and bit 1 as code 701 with action 1.
        int changed = lastKeyState ^ curState;

        int keyPress = 0;
        int code;
        while (keyPress < 32) {
            int mask = 1 << keyPress;

            if ((mask & changed) != 0) {

                code = keyPress + 700;

                int pressed;
                if ((mask & curState) == 0) {
                    pressed = 0;
                } else {
                    pressed = 1;
                }

                Log2.i("KeyAction: code:" + code + " action:" + pressed);

                // A press stores the current pad position as the new origin for handlePadFrame.
                if (pressed == 1) {

                    baseX = absX;
                    baseY = absY;

                }

                deviceListener.onKeyEvent(controllerId, pressed, code, 0, 2);
            }
            ++keyPress;
        }
        lastKeyState = curState;
    }

    /**
     * Shifts raw values centred on 512 so they centre on 0, in place.
     */
    private void removeBias(int[] values) {
        for (int index = 0; index < values.length; ++index) {
            values[index] -= 512;
        }
    }

    /**
     * Little-endian: a is the low byte and b the high byte, both unsigned. Example: a=0x00, b=0x03
     * give 768.
     */
    private int readUnsigned16(byte a, byte b) {
        byte zero = 0;
        int low = zero | a & 255;
        return low | (b & 255) << 8;
    }

    private void handleMotionFrame(byte[] frame) {
        if (frame.length != 8) {
            Log2.w("motion frame length error");
        } else {
            int[] values = new int[4];
            values[0] = this.readUnsigned16(frame[0], frame[1]);
            values[1] = this.readUnsigned16(frame[2], frame[3]);
            // Only two axes come from the frame; the other two are set to the centre, so after
            // bias removal their values and axes are 0.
            values[2] = 512;
            values[3] = 512;
            this.removeBias(values);
            float[] axes = new float[4];

            for (int index = 0; index < 4; ++index) {
                // Dividing by 512 scales the centred value: raw 768 becomes 256 and then 0.5, raw
                // 0 becomes -1.0.
                axes[index] = values[index] / 512.0F;
            }

            deviceListener.onMotion(controllerId, axes, values, 2, 2);
        }
    }

    private void handlePadFrame(byte[] frame) {
        if (frame.length != 5) {
            Log2.w("pad frame length error");
        } else {
            // 12-bit coordinates: the high nibble of frame[3] gives x bits 8 to 11 and its low
            // nibble y bits 8 to 11, with frame[1] and frame[2] as the low bytes. Example:
            // frame[1]=0x10, frame[2]=0x20, frame[3]=0x12 give x=0x110=272 and y=0x220=544.
            int x = (frame[3] & 240) << 4 | frame[1] & 255;
            int y = (frame[3] & 15) << 8 | frame[2] & 255;
            this.absX = x;
            this.absY = y;
            Log2.i("abs X:" + x + " Y:" + y + " curx:" + this.baseX + " cury:" + this.baseY);
            double scaledX = ByteUtils.interpolate(x - this.baseX, -1.0D, 1.0D, -100.0D, 100.0D);
            double scaledY = ByteUtils.interpolate(y - this.baseY, -1.0D, 1.0D, -100.0D, 100.0D);
            // Axes are swapped and x negated: the y offset becomes px and the negated x offset
            // becomes py.
            float py = -((float) scaledX);
            float px = (float) scaledY;
            Log2.i("px:" + px + " py:" + py);
            this.callback.onAbsoluteMove(this.controllerId, px, py, 0, 0, 2);
        }
    }

    @Override
    public void disconnect(boolean ack) {
        super.disconnect(ack);
    }

    @Override
    public int getRequiredCount() {
        return 0;
    }

    /**
     * Command -2 carries keys, -4 motion and -5 pad data; any other command is ignored.
     */
    @Override
    public void onFrame(byte cmd, byte[] data) {
        switch (cmd) {
            case -2:
                this.handleKeyFrame(data);
                break;
            case -4:
                this.handleMotionFrame(data);
                break;
            case -5:
                this.handlePadFrame(data);
        }

    }

    @Override
    public void sendNextCommand() {
        // No setup commands are sent: the listener learns of the connection at once and ready is
        // set right after.
        deviceListener.onConnected(controllerId, getAddress(), getName(), this);
        ready = true;
    }

    @Override
    public void postPacket(byte[] packet, String tag, long delay) {
        super.postPacket(packet, tag, delay);
    }

    public KeyMouseDevice setCallback(PadListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public String getServiceName() {
        return null;
    }
}
