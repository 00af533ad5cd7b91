/*
 * Connects a joystick link to a BLE test command sender. JoystickController handles the link and
 * sends the frames, and most overridden operations are handed unchanged to the CommandSender built
 * in the constructor. handleUnknownData checks vendor frames and routes them into that same sender
 * as key broadcasts, samples, replies or image data. The sender is created with this controller's
 * context and id.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import java.util.Arrays;

import bluetooth.ByteUtils;
import bluetooth.Log2;
import callback.ConnectionListener;
import device.Tester;
import app.ble.tester.BaseBleTester;
import app.ble.tester.FirmwareInfo;
import app.ble.tester.ParamInfo;

public class BleController extends JoystickController implements Tester {
    /**
     * Created once per controller. Every delegated call, restart and handleUnknownData act on this
     * one instance.
     */
    public BleDeviceController.CommandSender bleDevice;

    public BleController(Context context, Handler handler, BluetoothDevice device, String name, ConnectionListener listener, int id) {
        super(context, handler, device, name, listener, id);
        this.bleDevice = new BleDeviceController.CommandSender(context, id);
    }

    @Override
    public void unbind() {
        this.bleDevice.unbind();
    }

    @Override
    public double getResult() {
        return this.bleDevice.getResult();
    }

    @Override
    public void sendNextCommand() {
        // Only mode 3 replaces the base step with one fixed frame (221 is 0xDD as a byte). Every
        // other mode keeps the JoystickController sequence.
        if (this.mode == 3) {
            this.sendBytes("开启BLE", 221, 0);
        } else {
            super.sendNextCommand();
        }

    }

    public void restart() {
        // Closes the sender first, then re-runs sendNextCommand, which in mode 3 sends the fixed
        // frame again.
        this.bleDevice.close();
        this.sendNextCommand();
    }

    @Override
    public void switchToA() {
        this.bleDevice.switchToA();
    }

    @Override
    public ParamInfo getParamInfo() {
        return this.bleDevice.getParamInfo();
    }

    @Override
    public double measureAuto(long timeout) {
        return this.bleDevice.measureAuto(timeout);
    }

    /**
     * Command bytes are signed, so -127 is 0x81, -126 is 0x82, -88 is 0xA8, -84 is 0xAC, -83 is
     * 0xAD, -82 is 0xAE and -36 is 0xDC. A payload of the expected length resets errorCount to 0
     * before it is handled. A wrong length is logged, increments errorCount and drops the frame.
     * Unknown commands are logged and leave errorCount unchanged.
     */
    @Override
    public void handleUnknownData(byte command, byte[] payload) {
        switch(command) {
        case -127:
            if (payload.length != 4) {
                Log2.error("81命令字和帧长不匹配");
                ++this.errorCount;
            } else {
                this.errorCount = 0;
                this.handleKeyBits(payload);
            }
            break;
        case -126:
            if (payload.length != 8) {
                Log2.error("82命令字和帧长不匹配");
                ++this.errorCount;
            } else {
                this.errorCount = 0;
                this.handleAxisValues(payload);
            }
            break;
        case -88:
            if (payload.length != 1) {
                Log2.error("A8命令字和帧长不匹配");
                ++this.errorCount;
            } else {
                this.errorCount = 0;
                // Only the length of the single byte is checked. Its value is never read.
                this.bleDevice.sendTestKeyBroadcast();
            }
            break;
        case -84:
            if (payload.length != 1) {
                Log2.error("AC命令字和帧长不匹配");
                ++this.errorCount;
            } else {
                this.errorCount = 0;
                Log2.info("自动测试数据帧AC：" + ByteUtils.bytesToBinaryString(payload));
                // The one payload byte is the sample, and it is logged in binary first.
                this.bleDevice.handleSample(payload[0]);
            }
            break;
        case -83:
            if (payload.length != 8) {
                Log2.error("AD命令字和帧长不匹配");
                ++this.errorCount;
            } else {
                this.errorCount = 0;
                // Drops byte 0 and copies bytes 1 to 7 (the end index is exclusive). A SET reply
                // is therefore 7 bytes, the same length as the REQ payload accepted below.
                this.bleDevice.offerReply(Arrays.copyOfRange(payload, 1, 8), BaseBleTester.CommandType.SET);
            }
            break;
        case -82:
            if (payload.length != 7) {
                Log2.error("AC命令字和帧长不匹配");
                ++this.errorCount;
            } else {
                this.errorCount = 0;
                this.bleDevice.offerReply(payload, BaseBleTester.CommandType.REQ);
            }
            break;
        case -36:
            // No length check and no errorCount change, so a payload of any size, including empty,
            // reaches the sender.
            this.bleDevice.offerImageInfo(payload);
            break;
        default:
            Log2.error("拿到了以我的能力还暂时无法解析的奇怪的数据");
        }

    }

    @Override
    public int[] writeConnectParam(int minInterval, int maxInterval, int latency, int timeout, int readCount) {
        return this.bleDevice.writeConnectParam(minInterval, maxInterval, latency, timeout, readCount);
    }

    @Override
    public void startKeyTest() {
        this.bleDevice.startKeyTest();
    }

    public void startCalibration() {
        this.sendFrame("自动校准", false, (byte)-97);
    }

    @Override
    public int measureInterval(int min, int max) {
        return bleDevice.measureInterval(min, max);
    }

    @Override
    public void setDeviceName(String deviceName, boolean enabled) {
        this.bleDevice.setDeviceName(deviceName, enabled);
    }

    @Override
    public int findInterval(int minInterval, int maxInterval) {
        return bleDevice.findInterval(minInterval, maxInterval);
    }

    @Override
    public int[] requestParam() {
        return bleDevice.requestParam();
    }

    @Override
    public void setMode(int mode) {
        // Passes the value to the sender's level setting. this.mode, which sendNextCommand reads,
        // is not changed here.
        this.bleDevice.setLevel(mode);
    }

    @Override
    public void resetParam() {
        this.bleDevice.resetParam();
    }

    @Override
    public int requestFirmwareInfo(FirmwareInfo info, long timeout) {
        return this.bleDevice.requestFirmwareInfo(info, timeout);
    }

    @Override
    public int[] setConnectParam(int minInterval, int maxInterval, int delay, int readCount, int battery) {
        return bleDevice.setConnectParam(minInterval, maxInterval, delay, readCount, battery);
    }

    @Override
    public void stopKeyTest() {
        this.bleDevice.stopKeyTest();
    }
}
