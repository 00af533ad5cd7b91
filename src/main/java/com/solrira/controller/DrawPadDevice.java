/*
 * Drawing-pad device on top of the keyboard controller: after the connection opens it sends a
 * pad-type command and waits for the reply, then decodes three incoming frame commands into
 * relative moves, touch up or down states and absolute positions for the PadListener. Length
 * checks on those frames drive retryCount, which each well-formed frame resets. setCallback must
 * be called before frames arrive, since the decoders call the listener without a null check.
 */
package com.solrira.controller;

import callback.PadListener;
import device.PadDevice;

import bluetooth.ByteUtils;
import bluetooth.Log2;

import com.solrira.bluetooth.utils.BluetoothUtils;

public class DrawPadDevice extends HandJoyKeyboardController implements PadDevice {
    private PadListener callback;
    /**
     * Pad type sent by afterOpen; 1 unless changed by withPadType.
     */
    private int padType = 1;

    public DrawPadDevice(SocketHolder socketHolder, String addr, int frameHead) {
        super(socketHolder, addr, frameHead);
    }

    /**
     * Decodes two 12-bit relative offsets: x is buf[1] shifted left four bits plus the high nibble
     * of buf[3], y is buf[2] shifted left four bits plus the low nibble. Only the low eight bits
     * survive the byte casts, and y is negated. Example: buf[1]=0x12, buf[2]=0x0F, buf[3]=0x34
     * give x=0x123 and newX=0x23=35, and y=0xF4, which as a byte is -12, so newY=12.
     */
    private void onKeyReport(byte[] buf) {
        byte highBits = buf[1];
        int x = (buf[3] & 255) >>> 4 | highBits << 4;
        int y = buf[3] & 15 | buf[2] << 4;
        byte newX = (byte) x;
        int newY = -(byte) y;
        Log2.w("relative x:" + newX + " y:" + newY);
        this.callback.onRelativeMove(this.controllerId, newX, newY, 0, 1);
    }

    /**
     * 1 while the pad reports contact, 0 otherwise; onTouchState is called only when this flips.
     */
    private int pressedState = 0;
    private void setKeyStates(byte[] buf) {
        if (buf[1] == 0 && buf[2] == 0) {
            if (pressedState == 1) {
                pressedState = 0;
                callback.onTouchState(controllerId, 0, 0, 1);
            }
        } else {
            if (pressedState == 0) {
                pressedState = 1;
                callback.onTouchState(controllerId,1,0,1);
            }
            // Same 12-bit layout as onKeyReport but kept whole, with buf[4] read as an unsigned 0
            // to 255 value z.
            int x = (buf[3] & 255) >>> 4 | buf[1] << 4;
            int y = buf[2] << 4 | buf[3] & 15;
            int z = buf[4] & 255;
            Log2.w("abs X:" + x + " Y:" + y + " Z:" + z);

            float px = (float) ByteUtils.interpolate(x, -1.0D, 1.0D, 173.0D, 1911.0D);
            float py = (float) ByteUtils.interpolate(y, -1.0D, 1.0D, 77.0D, 1485.0D);
            callback.onAbsoluteMove(controllerId, px, py, z, 0, 1);
        }
    }
    private void sendPadType(int type) {
        // An invalid type throws here, outside the try, so a bad value given to withPadType makes
        // afterOpen throw.
        if (type != 1 && type != 2) {
            throw new RuntimeException("no such type:" + type + " your type is neither 1 nor 2");
        }
        // The last byte equals the low byte of the sum of the four before it, with -66 counted as
        // 190: for type 1, 103 + 5 + 190 + 1 = 299, which casts to 43.
        byte[] command = new byte[]{103, 5, -66, (byte) type, (byte) (type + 298)};

        try {
            // Waits up to 10 s for a reply with command -66 into a 5-byte buffer; any failure is
            // only logged.
            sendAndReceive(outputStream,inputStream,command, (byte) -66, new byte[5],0, 10000L);
        } catch (Exception e) {
            e.printStackTrace();
            Log2.w("设置类型失败:" + type);
        }
    }

    /**
     * Sends the same command as sendPadType but only writes it, with a 10 s write timeout, without
     * waiting for a reply and without changing padType.
     */
    @Override
    public void setPadType(int type) {
        if (type != 1 && type != 2) {
            throw new RuntimeException("no such type:" + type + " your type is neither 1 nor 2");
        }
        byte[] buffer = new byte[]{103, 5, -66, (byte) type, (byte) (type + 298)};

        try {
            BluetoothUtils.writeWithTimeout(outputStream, buffer, 0, 5, 10000L);
        } catch (Exception e) {
            e.printStackTrace();
            Log2.w("设置类型失败:" + type);
        }
    }

    @Override
    public void afterOpen() {
        sendPadType(padType);
    }

    @Override
    public void onUnknownCommand(byte cmd, byte[] data) {
        // Each known command checks its payload length: a mismatch increments retryCount, a match
        // resets it to zero before decoding.
        switch (cmd) {
            case -67: {
                if (data.length != 5) {
                    Log2.w("BD命令字和帧长不匹配");
                    ++this.retryCount;
                } else {
                    this.retryCount = 0;
                    onKeyReport(data);
                }
            } break;
            // Reply to the pad-type command; data[0] is only logged.
            case -66: {
                if (data.length != 1) {
                    Log2.w("BE命令字和帧长不匹配");
                    ++this.retryCount;
                } else {
                    this.retryCount = 0;
                    Log2.w("pad type:" + data[0]);
                }
            } break;
            case -65: {
                if (data.length != 5) {
                    Log2.w("BF命令字和帧长不匹配");
                    ++this.retryCount;
                } else {
                    this.retryCount = 0;
                    setKeyStates(data);
                }
            } break;
            default: {
                Log2.w("拿到了以我的能力还暂时无法解析的奇怪的数据");
            } break;
        }
    }
    /**
     * Takes effect only when set before afterOpen runs; the value is checked when it is sent.
     */
    @Override
    public DrawPadDevice withPadType(int padType) {
        this.padType = padType;
        return this;
    }

    @Override
    public DrawPadDevice setCallback(PadListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public int getType() {
        return 4;
    }

    @Override
    public String getExtra() {
        return "HJDRAW";
    }
}
