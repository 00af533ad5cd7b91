/*
 * Decodes framed reports from a Bluetooth mouse-and-keyboard device into button, key, motion and
 * DPI events for the connection listener. onFrame dispatches on the command byte. Setup replies
 * (0xDB, 0xE8) advance commandIndex and call sendNextCommand for the next step. Report frames are
 * length-checked, and mismatches are counted in errorCount. Button and key bits are active low: a
 * cleared bit is sent as value 1, and only bits that flipped since the last frame produce events.
 * Once five errors accumulate, sendNextCommand disconnects.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import bluetooth.ByteUtils;
import bluetooth.Log2;
import callback.ConnectionListener;
import device.MouseDevice;

public class MouseKeyboardController extends BleDeviceController implements MouseDevice {
    public MouseKeyboardController(Context context, Handler handler, BluetoothDevice device, String deviceName, ConnectionListener deviceListener, int controllerId) {
        super(context, handler, device, deviceName, deviceListener, controllerId);
    }

    /**
     * Stays at -1 until the first valid 0xE8 frame, and getDpi() returns it unchanged.
     */
    private int dpi = -1;
    /**
     * The -1 starting values have every bit set, which means nothing is pressed, so the first
     * report fires only for bits that are 0.
     */
    private byte lastButtonState = -1;
    private byte lastExtraState = -1;
    private int lastKeyState = -1;

//-------------------------业务逻辑--------------------------

    @Override
    public void onFrame(byte command_word, byte[] data) {
        switch (command_word) {
            // =============== 初始化逻辑开始 ===============
            case (byte) 0xDB:; // 映射表 KEY DB
                Log2.log("鼠标收到了映射表，开始工作");
                commandIndex ++;
                errorCount = 0;
                //设置成功
                if (!ready) {
                    ready = true;
                    startInitThread();
                    deviceListener.onConnected(controllerId,device.getAddress(), deviceName,this);
                }
                sendNextCommand();
                break;

            case (byte) 0xe8:; //kEYDPI=0xe8
                if (data.length != 2) {
                    Log2.log("帧长和命令字不匹配");
                    errorCount++;
                } else {
                    // Unsigned 16-bit DPI in the range 0..65535, forwarded through onKeyChanged.
                    dpi = ByteUtils.bytesToUnsignedShort(data);
                    deviceListener.onKeyChanged(controllerId,dpi,2);
                    Log2.log("DPI更新成功，DPI：" + dpi);
                    // commandIndex is capped at getRequiredCount(). A DPI frame that arrives after
                    // setup updates dpi without advancing the sequence or sending anything.
                    if (commandIndex < getRequiredCount()) {
                        commandIndex++;
                        errorCount = 0;
                    }
                }
                // After a length mismatch the index is not advanced, so the same command is
                // re-sent until the error limit disconnects.
                if (commandIndex < getRequiredCount()) {
                    sendNextCommand();
                }
                break;
            // =============== 初始化逻辑结束 ===============

            // =============== 业务逻辑开始 ===============
            case (byte) 0xD4: // REPORT_MOUSE  普通鼠标和重映射后的鼠标
                if (data.length != 3) {
                    Log2.log("命令字和帧长不匹配");
                    errorCount++;
                } else {
                    errorCount = 0;
                    handleMouseReport(data);
                }
                break;
            case (byte) 0xD3: // REPORT_MOUSE_MOVE
                if (data.length != 4) {
                    Log2.log("命令字和帧长不匹配");
                    errorCount++;
                } else {
                    errorCount = 0;
                    handleMouseMove(data);
                }
                break;
            case (byte) 0xD5:
                if (data.length != 4) {
                    Log2.log("命令字和帧长不匹配");
                    errorCount++;
                } else {
                    errorCount = 0;
                    handleKeyboardReport(data);
                    Log2.log("" + ByteUtils.bytesToBinaryString(data));
                }
                break;
            // =============== 业务逻辑结束 ===============
            default:
                handleUnknownData(command_word, data);
                break;
        }
    }


    @Override
    public int getDpi() {
        return dpi;
    }
    @Override
    public int getDeviceType() {
        return 1;
    }

    @Override
    public void sendNextCommand() {
        // Five or more accumulated errors disconnect the device instead of sending.
        if (this.errorCount >= 5) {
            this.disconnect(true);
            Log2.log("controllerId:" + this.controllerId + " errors超过限制 自动断开");
            return;
        }

        // Six setup steps, indexes 0..5, match getRequiredCount(); any other index sends nothing.
        switch (this.commandIndex) {
            case 0:
                sendPacket(new byte[]{}, "");
                break;
            case 1:
                sendPacket(new byte[]{}, "");
                break;
            case 2:
                sendPacket(new byte[]{},"");
                break;
            case 3:
                sendPacket(new byte[]{},"");
                break;
            case 4:
                sendPacket(new byte[]{}, "DPI E8");
                break;
            case 5:
                sendPacket(new byte[]{}, "");
                break;
        }
    }
    @Override
    public int getRequiredCount() {
        return 6;
    }


    public void handleUnknownData(byte command_word, byte[] data) {
        Log2.log("拿到了以我的能力还暂时无法解析的奇怪的数据");//奇怪的数据
    }

    private void handleKeyboardReport(byte[] data) {  //发过来的是键盘的整数 值
        int newKeyboard = ByteUtils.bytesToInt(data);
        // An unchanged 32-bit state returns early, so a repeated frame produces no events or log.
        if (newKeyboard == lastKeyState) return;

        if (deviceListener != null) {
            int changed = newKeyboard ^ lastKeyState;
            Log2.log("新的键盘状态 newKeyboard:" + ByteUtils.intToBinaryString(newKeyboard)
                    + ""+ByteUtils.intToBinaryString(changed));
            // Bits are walked from 31 down, and bit i maps to key code 231-i (bit 31 gives 200,
            // bit 0 gives 231). For example, from the initial all-ones state, 0xFFFFFFFE sends key
            // 231 with value 1.
            for (int i = Integer.BYTES * 8 - 1; i >=0; i--) {
                if (((changed >>>i) & 1) != 0) {
                    deviceListener.onKeyEvent(controllerId, 1 - ((newKeyboard >>> i) & 1), 231-i, 0,2);
                }
            }
        }
        lastKeyState = newKeyboard;
    }
    private void handleMouseReport(byte[] data) { //发过来的是一位的掩码
        Log2.log("onMouseKey鼠标KEY帧:" + ByteUtils.bytesToBinaryString(data));
        // Byte 0 is forwarded raw on every frame where it is nonzero, not only when it changes.
        if (data[0]!=0x00){
            if (deviceListener != null) {
                deviceListener.onKeyAction(controllerId, data[0], 2);
            }
        }
        if (data[1] != lastButtonState) {
            // Masking with 0xff drops the sign-extension bits of the byte XOR, so only the eight
            // button bits are examined.
            int changed = ((lastButtonState ^ data[1])&0xff);
            for (int i = 7; i >= 0; i--) {
                if (((changed >>>i) & 1) != 0) {
                    if (deviceListener != null) {
                        // Bits 7..0 map to codes 101..108. The %2 test is 0 exactly when the bit
                        // is clear, also for a negative byte, which gives value 1 for a cleared
                        // bit.
                        deviceListener.onKeyEvent(controllerId, (((data[1] >>>i) %2) == 0) ? 1:0, 108-i, 0, 2);
                    }
                }
            }
            lastButtonState = data[1];
        }
        if (data[2] != lastExtraState)
        {
            int changed = (lastExtraState ^ data[2]) & 0xff;
            for (int i = 7; i >= 0; i--) {
                if (((changed >>>i) & 1) != 0) {
                    if (deviceListener != null) {
                        // Bits 7..0 of the extra byte map to codes 109..116 and follow the same
                        // rule: a cleared bit is sent as 1.
                        deviceListener.onKeyEvent(controllerId, 1 - ((data[2] >>>i) & 1), 116-i, 0,2);
                    }
                }
            }
            lastExtraState = data[2];
            return;
        }
    }

    private void handleMouseMove(byte[] data) {
        if (deviceListener == null) return;
        byte[] x = new byte[2];
        byte[] y = new byte[2];
        // Each delta is a signed 16-bit value built from its byte pair with the second byte passed
        // first: x from bytes 1,0 and y from bytes 3,2.
        x[0] = data[1];
        x[1] = data[0];
        y[0] = data[3];
        y[1] = data[2];
        short dx = ByteUtils.bytesToShort(x);
        short dy = ByteUtils.bytesToShort(y);
        deviceListener.onMouse(controllerId, dx, dy, 2);
        Log2.log(""+dx+""+dy+"--"+ByteUtils.bytesToBinaryString(data));
    }

    @Override
    public String getServiceName() {
        return "HandJoyMouseLe";
    }

    @Override
    public String getName() {
        return "";
    }
}
