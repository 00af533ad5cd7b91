/*
 * Drives a touchpad-style gamepad: incoming frames reach handleUnknownData, which checks each
 * command's expected payload length and routes it to key, axis, touch or test handling. Key bits
 * and stick axes go to the inherited device listener, and touch frames go to the pad listener and
 * the double-click dispatcher. Test and parameter replies go to the CommandSender delegate, which
 * also carries out many of the tester operations. Each 0xBE frame advances commandIndex and calls
 * sendNextCommand, stepping through a command sequence bounded by getRequiredCount. A malformed
 * frame increments errorCount, and a well-formed frame of a length-checked command resets it.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import app.ble.tester.BaseBleTester;
import app.ble.tester.FirmwareInfo;
import app.ble.tester.ParamInfo;
import callback.ConnectionListener;
import callback.PadListener;
import com.solrira.controller.dclick.DoubleClickDispatcher;
import device.PadDevice;
import device.Tester;
import java.util.Arrays;
import bluetooth.ByteUtils;
import bluetooth.Log2;

/**
 * 触控板类型设备控制器实现
 * 同时处理相对坐标(BD)和绝对坐标(BF)两种触控数据帧。
 */

public class GamepadController extends JoystickController implements PadDevice,Tester {


    /**
     * Many of the Tester and PadDevice methods below forward straight to this sender, which is
     * created for this controller id.
     */
    public  BleDeviceController.CommandSender delegate;
    private double offset = 0;
    /**
     * Receives the touch events from BF and BD frames. It stays null until setCallback is called,
     * so that call must come before such frames arrive.
     */
    private PadListener padListener;
    private int padType = 1;
    /**
     * 1 while a finger is on the pad and 0 otherwise; its changes drive the touch-down and
     * touch-up events in handleAxisReport.
     */
    private int pressedState = 0;
    /**
     * Holds the last deadzoned axis values. Because it starts at all zeros, a first all-zero 0x82
     * frame counts as unchanged and is not reported.
     */
    private int[] lastMotion = new int[]{0,0,0,0};

    private DoubleClickDispatcher clickHandler;

    /**
     * The dispatcher is bound to the connection listener and id with arguments 0 and 2. Its
     * interval is read once from the BluetoothController singleton's config, so later config
     * changes do not reach this instance.
     */
    public GamepadController(Context context, Handler handler, BluetoothDevice d, String connectedGatt, ConnectionListener listener, int id) {
        super(context,handler, d, connectedGatt, listener,id);
        this.clickHandler = new DoubleClickDispatcher()
                .bind(listener,id,0,2);
        this.clickHandler.setDoubleClickInterval(BluetoothController.getInstance().getDoubleClickConfig().getDoubleClickTime());
        this.delegate =new BleDeviceController.CommandSender(context,id);
    }

    @Override
    public String getServiceName() {
        return "";
    }



    @Override
    public void stopKeyTest() {
        delegate.stopKeyTest();
    }

    @Override
    public int getDeviceType() {
        return 4;
    }

    @Override
    public int measureInterval(int min, int max) {
        return delegate.measureInterval(min, max);
    }

    /**
     * Changes the array in place, running each value through applyDeadzone with 0.12 and 128.
     */
    @Override
    public void applyDeadzoneAll(int[] values) {
        for(int i=0;i<values.length;i++)
        {
            values[i] = applyDeadzone(0.12, values[i], 128);
        }
    }

    @Override
    public void setDeviceName(String name, boolean enabled) {
        delegate.setDeviceName(name,enabled);
    }

    @Override
    public void switchToA() {
        delegate.switchToA();
    }

    @Override
    public int getRequiredCount() {
        return 6;
    }

    @Override
    public double measureAuto(long timeout) {
        return delegate.measureAuto(timeout);
    }

    @Override
    public void resetParam() {
        delegate.resetParam();
    }

    @Override
    public int findInterval(int minInterval, int maxInterval) {
        return delegate.findInterval(minInterval, maxInterval);
    }

    @Override
    public int[] requestParam() {
        return delegate.requestParam();
    }

    @Override
    public void setMode(int mode) {
        delegate.setLevel(mode);
    }

    @Override
    public void unbind() {
        delegate.unbind();
    }

    @Override
    public int requestFirmwareInfo(FirmwareInfo info, long timeout) {
        return delegate.requestFirmwareInfo(info,timeout);
    }

    public void close() {
        delegate.close();
    }

    @Override
    public void startKeyTest() {
        delegate.startKeyTest();
    }

    @Override
    public int[] writeConnectParam(int minInterval, int maxInterval, int latency, int timeout, int readCount) {
        return delegate.writeConnectParam(minInterval,maxInterval,latency,timeout,readCount);
    }

    @Override
    public int[] setConnectParam(int minInterval, int maxInterval, int delay, int readCount, int battery) {
        return delegate.setConnectParam(minInterval,maxInterval,delay,readCount,battery);
    }

    public DoubleClickDispatcher getClickHandler() {
        return clickHandler;
    }

    @Override
    public void setPadType(int type){
        // A type other than 1 or 2 is only logged, and the packet below is sent either way.
        if (type != 1 && type != 2) {
            Log2.warn("ERROE:NO SUCH PAD TYPE :" + type);
        }
        sendPacket(new byte[]{},"");
    }

    @Override
    public ParamInfo getParamInfo() {
        return delegate.getParamInfo();
    }

    @Override
    public double getResult() {
        return delegate.getResult();
    }

    @Override
    public void disconnect(boolean isManual) {
        super.disconnect(isManual);
        clickHandler.release();
    }

    @Override
    public void sendNextCommand() {
        // At five or more errors the controller disconnects as a manual disconnect and sends
        // nothing. A call from the 0xBE branch always arrives with errorCount just reset to 0.
        if (errorCount >= 5) {
            disconnect(true);
            Log2.warn("controllerId:" + controllerId + " errors超过限制 自动断开");
            return;
        }
        // commandIndex picks the step. Values outside 0 to 5, including 6, which the 0xBE branch
        // can reach, send nothing.
        switch(commandIndex)
        {
            case 1:
                sendPacket(new byte[]{},"");
                break;

            case 2:
                sendPacket(new byte[]{},"");
                break;

            case 0:
                sendPacket(new byte[]{},"");
                break;

            case 5:
                sendPacket(new byte[]{},"");
                break;

            case 3:
                sendBytes("",0xDD,0x00);
                break;

            case 4:
                setPadType(padType);
                Log2.warn("set pad type:" + padType);
                break;
        }
    }

    @Override
    public void handleKeyBits(byte[] data) {
        byte zero = 0;
        // The three key bytes are packed with a zero top byte, and XOR with the previous state
        // finds the changed keys. Example: previous 0b0101 and now 0b0110 give diff 0b0011, so
        // code 500 is reported released (action 0) and code 501 pressed (action 1).
        int hashed = ByteUtils.bytesToInt(zero,data[0],data[1],data[2]);
        // 每一位对应一个按键,只上报状态发生变化的位
        int diff = hashed ^ lastDataHash;
        for(int i=0;i<24;i++)
        {
            int bitmask = 1 << i;
            if((bitmask & diff)!= 0)
            {
                int code = i + 500;
                int type = bitmask & hashed;
                int action = type!=0? 1:0;
                Log2.info("KeyAction: code:"+code+ " action:"+action);
                deviceListener.onKeyEvent(controllerId,action,code,0,2);
            }
        }
        lastDataHash = hashed;
    }

    /**
     * Reads the two BD movement bytes as signed Java bytes and negates y. For example, data[2] of
     * 0xF0 is -16 and becomes y = 16.
     */
    private void handleKeyStateTable(byte[] data) {
        int x = data[1];
        int y = -data[2];
        Log2.info("relative x:" + x + "" + y);

        padListener.onRelativeMove(controllerId, x, y, 0, 2);

    }


    private void handleAxisReport(byte[] data) {
        // When the low x and y bytes are both zero there is no touch. A touch-up is sent only when
        // leaving the pressed state, and the frame is otherwise ignored.
        if (data[2] == 0 && data[1] == 0) {
            if (pressedState == 1) {
                pressedState = 0;
                padListener.onTouchState(controllerId, 0, 0, 2);
                clickHandler.onAction(0);
            }
            return;
        }
        if (pressedState == 0) {
            pressedState = 1;
            padListener.onTouchState(controllerId, 1, 0, 2);
            clickHandler.onAction(1);
        }
        // x and y are 12 bits each: the low nibble of data[3] holds x's high bits and its high
        // nibble holds y's. Example: data[1]=0x34, data[2]=0x10 and data[3]=0x52 give x = 0x234 =
        // 564 and y = 0x510 = 1296.
        int x = ((data[3] & 0xF )<<8) | (data[1] & 0xFF);
        int y = (data[2] & 0xFF) | (data[3] & 0xF0) << 4;
        Log2.info( "abs X:" + x + y + (data[4] & 0xFF));
        // 把原始坐标换算为浮点坐标
        float movx = (float) ByteUtils.interpolate(x, -1, 1, 300, 1700);
        float movy = (float) ByteUtils.interpolate(y, -1, 1, 260, 1311);
        Log2.info( movx + "" + movy);
        // The point, with data[4] read unsigned, is queued to the click dispatcher before the pad
        // listener receives it.
        clickHandler.enqueue(controllerId,movx,movy,data[4] & 0xFF,0,2);
        padListener.onAbsoluteMove(controllerId, movx, movy, data[4] & 0xFF,0,2);
    }

    @Override
    public void handleAxisValues(byte[] data) {
        // Each axis is a 16-bit value built from a byte pair, with the odd-index byte passed
        // first; axis 3 is negated.
        int[] motions = new int[4];
        motions[0] = ByteUtils.bytesToShort(data[1],data[0]);
        motions[1] = ByteUtils.bytesToShort(data[3],data[2]);
        motions[2] = ByteUtils.bytesToShort(data[5],data[4]);
        motions[3] = -ByteUtils.bytesToShort(data[7],data[6]);

        applyDeadzoneAll(motions);
        // A frame whose deadzoned values equal the previous ones is dropped, so only changes reach
        // onMotion.
        if(!Arrays.equals(motions,lastMotion))
        {
            lastMotion = motions;
        }else {
            Log2.info("same motion state");
            return;
        }
        float[] raws = new float[4];
        for(int i=2;i<4;i++)
        {
            raws[i] = motions[i] / 128f;
        }

        // Axis 0 is interpolated with -1,1 and -65,65. Axis 1 is interpolated asymmetrically: with
        // 0,1 and 0,56 when non-negative, and with -1,0 and -74,0 when negative. Axes 2 and 3 are
        // plain divisions by 128, so 64 becomes 0.5.
        raws[0] = (float)ByteUtils.interpolate(motions[0],-1,1,-65,65);
        raws[1] = motions[1]>=0?(float)ByteUtils.interpolate(motions[1],0,1,0,56):(float)ByteUtils.interpolate(motions[1],-1,0,-74,0);
        Log2.info("tmax onMotion x:" + raws[0] + raws[1]);
        deviceListener.onMotion(controllerId,raws,motions,2,2);
    }

    @Override
    public GamepadController withPadType(int padType){
        this.padType = padType;
        return  this;
    }

    @Override
    public GamepadController setCallback(PadListener listener) {
        // The same listener also becomes the dispatcher's gesture handler, so double-click
        // detection reports to the same target.
        this.padListener = listener;
        clickHandler.setGestureHandler(listener);
        return this;
    }


    @Override
    public void handleUnknownData(byte command, byte[] data) {
        // Every case except 0xDC (-36) and the default requires an exact payload length. A
        // mismatch logs, increments errorCount and drops the frame; a match resets errorCount to
        // 0.
        switch(command)
        {
            case (byte)0x81:
                if(data.length != 4)
                {
                    Log2.warn("81命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                handleKeyBits(data);
                break;
            case (byte)0x82:
                if(data.length != 8)
                {
                    Log2.warn("82命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                handleAxisValues(data);
                break;
            case (byte)0xbf:
                if(data.length != 5)
                {
                    Log2.warn("BF命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                handleAxisReport(data);
                break;
            case (byte)0xbd:
                if(data.length != 5)
                {
                    Log2.warn("BD命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                handleKeyStateTable(data);
                break;
            case (byte)0xbe:
                if(data.length != 1)
                {
                    Log2.warn("BE命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                // 0xBE acknowledges a step: while commandIndex is below getRequiredCount it
                // advances and the next command is sent, so the index stops at 6.
                if (commandIndex < getRequiredCount()) {
                    commandIndex++;
                    sendNextCommand();
                }
                Log2.warn("" + data[0]);
                break;
            case -84:
                if(data.length != 1)
                {
                    Log2.warn("AC命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                Log2.info("自动测试数据帧AC："+ByteUtils.bytesToBinaryString(data));
                delegate.handleSample(data[0]);
                break;
            // 0xDC payloads go to the delegate with no length check and leave errorCount
            // unchanged.
            case -36:
                delegate.offerImageInfo(data);
                break;
            case -82:
                if(data.length != 7)
                {
                    Log2.warn("AE命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                delegate.offerReply(data, BaseBleTester.CommandType.REQ);
                break;
            case -83:
                if(data.length != 8)
                {
                    Log2.warn("AD命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                // 0xAD drops its first byte and passes the remaining seven as a SET reply, the
                // same length as the 0xAE REQ reply.
                delegate.offerReply(Arrays.copyOfRange(data,1,8), BaseBleTester.CommandType.SET);
                break;
            case (byte)0xa8:
                if(data.length != 1)
                {
                    Log2.warn("A8命令字和帧长不匹配");
                    errorCount++;
                    return;
                }
                errorCount = 0;
                delegate.sendTestKeyBroadcast();
                break;
            default:
                Log2.warn("拿到了以我的能力还暂时无法解析的奇怪的数据");
                break;
        }
    }
}
