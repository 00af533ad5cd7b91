/*
 * Turns frames from a BLE handheld controller into key, mouse and button events for the device
 * listener, and hands test and parameter operations to a command sender. Each frame enters
 * handleUnknownData, which checks the expected length per command byte, counts mismatches in
 * errorCount and routes keyboard, mouse and key-bit frames to decoders that diff against the
 * previous report kept in fields. An A6 acknowledgement advances commandIndex and calls
 * sendNextCommand, so init steps go out one per acknowledgement.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import bluetooth.ByteUtils;
import bluetooth.Log2;
import callback.ConnectionListener;
import device.Tester;
import app.ble.tester.BaseBleTester.CommandType;
import app.ble.tester.FirmwareInfo;
import app.ble.tester.ParamInfo;

import java.util.Arrays;
import java.util.HashSet;

public class HandjoyDeviceController extends MouseKeyboardController implements Tester {
    /**
     * Bit set of the 32 keys from the last 81 frame; handleKeyActionFrame diffs each new frame
     * against it.
     */
    public int prevKeyBits = 0;

    /**
     * Key codes from byte 2 onward of the last fully processed keyboard report; starts as a single
     * zero, meaning no key held.
     */
    private byte[] prevKeyCodes = {0};
    private boolean enabled = false;
    /**
     * Modifier byte of the last keyboard report; it starts at 0, so the first report with modifier
     * bits set yields press events for them.
     */
    private byte prevKeyModifiers;
    public byte prevMouseButtons;
    /**
     * Command sender built for this controller id; it receives reply frames and carries out most
     * test and parameter operations.
     */
    public BleDeviceController.CommandSender helper;

    public HandjoyDeviceController(Context context, Handler handler, BluetoothDevice bluetoothDevice, String hardwareVersion, ConnectionListener deviceListener, int controllerId) {
        super(context, handler, bluetoothDevice, hardwareVersion, deviceListener, controllerId);
        helper = new BleDeviceController.CommandSender(context, controllerId);
    }

    /**
     * Decodes an 8-byte keyboard report: byte 0 is a modifier bit set, byte 1 must be zero for key
     * processing, and bytes 2 to 7 hold pressed key codes. Changed modifier bits become codes
     * 0x122 plus the bit index; key codes become 0x12c plus the code, pressed when new and
     * released when gone.
     */
    private void handleKeyboardReport(byte[] value) {
        byte modifiers = value[0];
        if(modifiers != prevKeyModifiers) {
            // XOR marks the changed bits; for example 0x00 to 0x02 gives mask 0x02, so only bit 1
            // is reported, as code 0x123 with action 1.
            int mask = 0xff & (modifiers ^ prevKeyModifiers);
            for(int i = 7; i >= 0; i--) {
                if(0 != ((mask >>> i) & 0x01)) {
                    if(deviceListener != null) deviceListener.onKeyEvent(controllerId, (int) ((modifiers >>> i) % 2), i + 0x122, 0, 2);
                }
            }
            prevKeyModifiers = modifiers;
        }
        // A nonzero byte 1 stops after the modifiers, leaving the held-key state unchanged.
        if(value[1] != 0) {
            return;
        }
        // Keys from the previous report without the values 0 and 1; whatever is still in this set
        // after matching the new report is released.
        HashSet<Byte> heldKeys = new HashSet<>();
        for(byte k : prevKeyCodes) {
            if(k != 0 && k != 1) {
                heldKeys.add(k);
            }
        }
        // A 1 in any key slot drops the rest of the frame, including the held-key update, before
        // any key event is sent.
        for(int i = 2; i < value.length; i++) {
            if(value[i] == 1) {
                Log2.error(" 00000001 exists,ignore this frame");
                return;
            }
        }
        for(int i = 2; i < value.length; i++) {
            // A key not found in the held set is a new press; removing matched keys leaves only
            // the released ones. For example, held {4, 5} and new keys 5 and 6 give a press of
            // 0x132 and a release of 0x130.
            if(value[i] != 0 && !heldKeys.remove(value[i])) {
                deviceListener.onKeyEvent(controllerId, 1, value[i] + 0x12c, 0, 2);
                Log2.error("c1 key down:" + (value[i] + 0x12c));
            }
        }
        for(byte b : heldKeys) {
            if(b != 0 && b != 1) {
                deviceListener.onKeyEvent(controllerId, 0, b + 0x12c, 0, 2);
                Log2.error("c1 key up:" + (b + 0x12c));
            }
        }
        // Saved only after the frame is fully processed, so the next report is diffed against this
        // one.
        prevKeyCodes = Arrays.copyOfRange(value, 2, value.length);
    }

    /**
     * Decodes a 6-byte mouse report: X is built from bytes 2 and 1 and Y from bytes 4 and 3 by
     * ByteUtils.bytesToShort, byte 5 is a wheel step sent negated, and bits 0 to 2 of byte 0 are
     * buttons reported as codes 0x6a to 0x6c when they change.
     */
    private void handleMouseReport(byte[] value) {
        short dx = ByteUtils.bytesToShort(value[2], value[1]);
        short dy = ByteUtils.bytesToShort(value[4], value[3]);
        Log2.info("通用鼠标数据帧：x:" + dx + "" + dy);
        deviceListener.onMouse(controllerId, dx, dy, 2);
        if(value[5] != 0) {
            deviceListener.onKeyChanged(controllerId, -value[5], 2);
        }
        if(value[0] != prevMouseButtons) {
            // For example, previous 0x01 and new 0x02 give mask 0x03: button 0 (0x6a) is released
            // and button 1 (0x6b) pressed.
            int mask = value[0] ^ prevMouseButtons;
            for(int i = 0; i < 3; i++) {
                int b = 1 << i;
                if(1 == ((mask & b) >> i)) deviceListener.onKeyEvent(controllerId, (b & value[0]) == 0 ? 0 : 1, i + 0x6a, 0, 2);
            }
            prevMouseButtons = value[0];
        }
    }

    @Override
    public void unbind() {
        helper.unbind();
    }

    @Override
    public double getResult() {
        return helper.getResult();
    }

    @Override
    public int getRequiredCount() {
        return super.getRequiredCount();
    }

    /**
     * Sends the init step for the current commandIndex, which each A6 acknowledgement advances;
     * step 6 closes the helper instead of sending, and indices past 6 send nothing.
     */
    @Override
    public void sendNextCommand() {
        // Five or more counted frame errors end the session here instead of sending the next step.
        if(errorCount >= 5) {
            disconnect(true);
            Log2.error("controllerId:" + controllerId + " errors超过限制 自动断开");
            return;
        }
        switch(commandIndex) {
            case 0:
                sendPacket(new byte[]{}, "");
                break;
            case 1:
                sendPacket(new byte[]{}, "");
                break;
            case 2:
                sendPacket(new byte[]{}, "");
                break;
            case 3:
                sendBytes("", 0xdd, 0);
                break;
            case 4:
                sendPacket(new byte[]{}, "DPI E8");
                break;
            case 5:
                sendPacket(new byte[]{}, "");
                break;
            case 6:
                resetHelper();
                break;
        }
    }

    /**
     * The notify thread starts only when a notify characteristic is present.
     */
    @Override
    public void startInitThread() {
        if(notifyCharacteristic != null) {
            new NotifyThread(this).start();
        }
    }

    /**
     * Dispatches one frame by its command byte. Each handled command except DC has a fixed length:
     * a mismatch increments errorCount and drops the frame, a match resets errorCount to 0. DC
     * frames and unknown command bytes leave errorCount unchanged; unknown ones are only logged.
     */
    @Override
    public void handleUnknownData(byte first, byte[] value) {
        switch(first) {
            case (byte) 0xD7:
                if(value.length != 8) {
                    Log2.error("D7命令字和帧长不匹配");
                    errorCount++;
                    return;
                } else {
                    errorCount = 0;
                }
                Log2.info("通用键盘数据帧(D7)：" + ByteUtils.bytesToBinaryString(value));
                handleKeyboardReport(value);
                break;
            case (byte) 0xD6:
                if(value.length != 6) {
                    Log2.error("D6命令字和帧长不匹配");
                    errorCount++;
                    return;
                } else {
                    errorCount = 0;
                }
                Log2.info("通用鼠标数据帧(D6)：" + ByteUtils.bytesToBinaryString(value));
                handleMouseReport(value);
                break;
            case (byte) 0x81:
                if(value.length != 4) {
                    Log2.error("81命令字和帧长不匹配");
                    errorCount++;
                    return;
                } else {
                    errorCount = 0;
                }
                Log2.info("" + ByteUtils.bytesToBinaryString(value));
                handleKeyActionFrame(value);
                break;
            case (byte) 0xAE:
                if(value.length != 7) {
                    Log2.error("AC命令字和帧长不匹配");
                    errorCount++;
                    return;
                } else {
                    errorCount = 0;
                }
                helper.offerReply(value, CommandType.REQ);
                break;
            case (byte) 0xAD:
                if(value.length != 8) {
                    Log2.error("AD命令字和帧长不匹配");
                    errorCount++;
                    return;
                } else {
                    errorCount = 0;
                }
                // The AD frame drops its first byte, so the helper gets the remaining 7 bytes, the
                // same length as an AE reply.
                helper.offerReply(Arrays.copyOfRange(value, 1, 8), CommandType.SET);
                break;
            case (byte) 0xA6:
                if(value.length != 1) {
                    Log2.error("AC命令字和帧长不匹配");
                    errorCount++;
                    return;
                } else {
                    errorCount = 0;
                }
                // Advancing before sending chains the init sequence: each acknowledgement triggers
                // the next step.
                commandIndex++;
                Log2.info("" + ByteUtils.bytesToBinaryString(value));
                sendNextCommand();
                break;
            case (byte) 0xA8:
                if(value.length != 1) {
                    Log2.error("A8命令字和帧长不匹配");
                    errorCount++;
                    return;
                } else {
                    errorCount = 0;
                }
                helper.sendTestKeyBroadcast();
                break;
            case (byte) 0xDC:
                helper.offerImageInfo(value);
                break;
            case (byte) 0xAC:
                if(value.length != 1) {
                    Log2.error("AC命令字和帧长不匹配");
                    errorCount++;
                    return;
                } else {
                    errorCount = 0;
                }
                Log2.info("自动测试数据帧AC：" + ByteUtils.bytesToBinaryString(value));
                // Only the AC frame's single byte is handed to the helper as a sample.
                helper.handleSample(value[0]);
                break;
            default:
                Log2.warn("拿到了以我的能力还暂时无法解析的奇怪的数据");
                break;
        }
    }

    @Override
    public void switchToA() {
        helper.switchToA();
    }

    public void resetHelper() {
        helper.close();
    }

    @Override
    public ParamInfo getParamInfo() {
        return helper.getParamInfo();
    }


    /**
     * Decodes a 4-byte frame into 32 key bits, codes 650 to 681, built by ByteUtils.bytesToInt
     * from bytes 3, 0, 1, 2 in that argument order. Bits that became set send action 1 and bits
     * that cleared send 0; for example, previous 0 and new 0b101 press codes 650 and 652.
     */
    public void handleKeyActionFrame(byte[] value) {
        int keyBits = ByteUtils.bytesToInt(value[3], value[0], value[1], value[2]);
        int mask = keyBits ^ prevKeyBits;
        for(int i = 0; i < Integer.SIZE; i++) {
            int bit = 1 << i;
            if((bit & mask) == 0) continue;
            int code = i + 650;
            int action = (bit & keyBits) == 0 ? 0 : 1;
            Log2.info("KeyAction: code:" + code + " action:" + action);
            deviceListener.onKeyEvent(controllerId, action, code, 0, 2);
        }
        prevKeyBits = keyBits;
    }

    @Override
    public double measureAuto(long timeout) {
        return helper.measureAuto(timeout);
    }

    public void sendInitCommand() {
        sendPacket(new byte[]{}, "");
    }

    @Override
    public int[] writeConnectParam(int minInterval, int maxInterval, int latency, int timeout, int readCount) {
        return helper.writeConnectParam(minInterval,maxInterval,latency,timeout,readCount);
    }

    @Override
    public void startKeyTest() {
        helper.startKeyTest();
    }

    @Override
    public String getName() {
        return deviceName;
    }

    @Override
    public int getDeviceType() {
        return 3;
    }

    @Override
    public String getServiceName() {
        return "";
    }

    @Override
    public int measureInterval(int min, int max) {
        return helper.measureInterval(min,max);
    }

    @Override
    public void setDeviceName(String deviceName, boolean isFive) {
        helper.setDeviceName(deviceName,isFive);
    }

    @Override
    public int findInterval(int minInterval, int maxInterval) {
        return helper.findInterval(minInterval,maxInterval);
    }

    @Override
    public int[] requestParam() {
        return helper.requestParam();
    }

    @Override
    public void setLevel(int level) {
        helper.setLevel(level);
    }

    @Override
    public void resetParam() {
        helper.resetParam();
    }

    @Override
    public int requestFirmwareInfo(FirmwareInfo firmwareInfo, long timeout) {
        return helper.requestFirmwareInfo(firmwareInfo,timeout);
    }

    @Override
    public int[] setConnectParam(int minInterval, int maxInterval, int delay, int readCount, int battery) {
        return helper.setConnectParam(minInterval,maxInterval,delay,readCount,battery);
    }

    @Override
    public void stopKeyTest() {
        helper.stopKeyTest();
    }
}
