/*
 * Decodes framed reports from a Bluetooth game controller into key, axis and progress events for
 * the connection listener. onFrame dispatches on the command byte and checks each payload length.
 * It counts mismatches in errorCount and resets the count after any good frame. The 0xDB frame
 * loads a 32-entry table giving, per key, the bit level that is reported as 1. On the first such
 * frame it marks the controller ready and announces the connection. Every other report is compared
 * with its own last-seen state, so only changes produce events.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;

import bluetooth.ByteUtils;
import bluetooth.HandJoyDevices;
import bluetooth.Log2;
import callback.ConnectionListener;
import device.DeviceProtocolV2;

import java.util.Arrays;

public class JoystickController extends BleDeviceController implements DeviceProtocolV2 {
    /**
     * Last bit seen for each key in 0xD1 reports, most significant bit first. It is set to the
     * inverse of keyState when the table loads.
     */
    private int[] previousKeyState = new int[32];
    /**
     * Raw unsigned axis bytes (0..255) from the previous 0xD1 report; they stay zero until the
     * first report arrives.
     */
    private int[] lastBytes = new int[4];
    private byte lastFunctionState = 0;
    /**
     * For each key, the bit level that a 0xD1 report sends as value 1. It is filled from the 0xDB
     * table, starting with bit 7 of byte 0.
     */
    public int[] keyState = new int[32]; //初始化全部按键的状态
    /**
     * Previous 32-bit mask from 0x81 frames. Because it starts at 0, the first frame reports only
     * the bits that are set.
     */
    public int lastDataHash = 0;

    public JoystickController(Context context, Handler handler, BluetoothDevice device,
                              String deviceName, ConnectionListener deviceListener, int controllerId) {
        super(context, handler, device, deviceName, deviceListener, controllerId);
        Arrays.fill(this.keyState, 0);
        Arrays.fill(this.previousKeyState, 0);
        Arrays.fill(lastBytes,0);
        lastDataHash = 0;
    }

//-------------------------业务逻辑--------------------------

    @Override
    public void onFrame(byte command_word, byte[] data) {
        switch (command_word) {
            case (byte) 0x81: // 按键(新) 一次性发 4byte -> 32bit
                if (data.length != 4) {
                    Log2.log("81命令字和帧长不匹配");
                    errorCount++;
                } else {
                    errorCount = 0;
                    handleKeyBits(data);
                }
                break;
            case (byte) 0x82:  // 搖杆摇动
                if (data.length != 8) {
                    Log2.log("82命令字和帧长不匹配");
                    errorCount++;
                } else {
                    errorCount = 0;
                    handleAxisValues(data);
                }
                break;
            // =============== 初始化逻辑开始 ===============
            case (byte) 0xDB: //手柄的KEYBITS 鍵碼表帧 数据
                if (data.length != 4) {
                    Log2.log("帧长命令字不匹配");
                    errorCount++;
                    // A malformed table frame re-sends the current setup command; sendNextCommand
                    // stops once five errors have accumulated.
                    sendNextCommand();
                } else {
                    handleKeyStateTable(data);
                    commandIndex++;
                    errorCount = 0;
                    //设置成功
                    if (!ready) {
                        ready = true;
                        startInitThread();
                        deviceListener.onConnected(controllerId,device.getAddress(), deviceName,this);
                    }
                }
                break;
            // =============== 初始化逻辑结束 ===============

            // =============== 业务逻辑开始 ===============
            case (byte) 0xD0:  // 功能按键 数据 高4位每 bit 代表一个功能按键
                if (data.length != 1) {
                    Log2.log("D0命令字和帧长不匹配");
                    errorCount++;
                } else {
                    errorCount = 0;
                    handleFunctionKeys(data[0]);
                }
                break;
            case (byte) 0xD1:  // 搖杆的数值帧 0~255映射到-127~127，然后再除以127
                if (data.length != 8) {
                    Log2.log("D1命令字和帧长不匹配");
                    errorCount++;
                } else {
                    errorCount = 0;
                    handleAxisReport(data);
                }
                break;
            case (byte) 0xD2: // 短整数数据
                if (data.length != 2) {
                    Log2.log("D2命令字和帧长不匹配");
                    errorCount++;
                } else {
                    errorCount = 0;
                    handleShortValue(data);
                }
                break;
            // =============== 业务逻辑结束 ===============
            default:
                handleUnknownData(command_word,data);
                break;
        }

    }

    @Override
    public void sendNextCommand() {
        // Five or more errors stop the setup sequence here without disconnecting.
        if (this.errorCount >= 5) {
            return;
        }
        // commandIndex selects the setup step. Indexes 0..4 match getRequiredCount() of 5; any
        // other index sends nothing.
        switch (this.commandIndex) {
            case 0:
                sendPacket(new byte[]{}, "");
                break;
            case 1:
                sendPacket(new byte[]{},"");
                break;
            case 2:
                sendPacket(new byte[]{},"");
                break;
            case 3:
                sendPacket(new byte[]{}, "");
                break;
            case 4:
                sendPacket(new byte[]{}, "");
                break;
        }
    }


    public void handleUnknownData(byte command_word, byte[] data) {
        Log2.log("拿到了以我的能力还暂时无法解析的奇怪的数据"); //奇怪的数据
    }



    @Override
    public int getDeviceType() {
        return 2;
    }
    @Override
    public int getRequiredCount() {
        return 5;
    }

    @Override
    public String getServiceName() {
        if (HandJoyDevices.nameStartsWithAny(deviceName, "")) {
            return "";
        } else if (HandJoyDevices.nameStartsWithAny(deviceName, "")
        ) {
            return "";
        } else {
            return ""; //默认向上兼容
        }
    }

    private void handleFunctionKeys(byte newState) {

        // XOR leaves a 1 on every bit that flipped. For example, last 0x00 and new 0x30 set bits 4
        // and 5, so keys 33 and 34 are reported with value 1.
        byte changed = (byte) (lastFunctionState ^ newState);

        if (deviceListener != null) {
            for (int i = 0; i < 4; i++) {
                // Only bits 4..7 are checked, and they map to key codes 33..36. After >>> by 4 or
                // more the value is non-negative, so %2 yields the bit itself.
                if (((1 << (i+4)) &changed) != 0) {
                    deviceListener.onKeyEvent(controllerId, (newState  >>>(i+4))%2 , i+33, 0,2);
                }
            }
        }
        Log2.log("功能按键按下：新状态b：" + ByteUtils.bytesToBinaryString((byte) (newState & 0xff)) +""+ByteUtils.bytesToBinaryString((byte) (lastFunctionState & 0xff))+""+ByteUtils.bytesToBinaryString((byte) (changed & 0xff)));
        lastFunctionState = newState;
    }

    private void handleKeyStateTable(byte[] data) {
        Log2.log(controllerId + "手柄收到初始映射表："+ ByteUtils.bytesToHexRange(data, 0, 3));
        // Byte i fills entries i*8..i*8+7 from its top bit down; for example, data[0]=0x80 sets
        // only keyState[0]. Entries are only ever set to 1 here.
        for (int i = 0; i < data.length; i++) {
            if ((data[i]&0x80) != 0) keyState[i*8] = 1;
            if ((data[i]&0x40) != 0) keyState[i*8+1] = 1;
            if ((data[i]&0x20) != 0) keyState[i*8+2] = 1;
            if ((data[i]&0x10) != 0) keyState[i*8+3] = 1;
            if ((data[i]&0x8) != 0) keyState[i*8+4] = 1;
            if ((data[i]&0x4) != 0) keyState[i*8+5] = 1;
            if ((data[i]&0x2) != 0) keyState[i*8+6] = 1;
            if ((data[i]&0x1) != 0) keyState[i*8+7] = 1;
        }
        for (int j = 0; j < 32; j++) previousKeyState[j] = 1 - keyState[j]; //全部相反，保证 按键一定 第一时间报出来
        Log2.log("keystate:"+Arrays.toString(keyState));
    }

    private void handleAxisReport(byte[] data) {
        // Bytes 4..7 carry one bit per key, and bytes 0..3 carry the four axes.
        int currentKeyState = ByteUtils.bytesToIntAt(data, 4);
        boolean valuesSame = true;
        if (deviceListener != null) {
            for (int i = 0; i < previousKeyState.length; i++) {
                int currentKeyValue = (currentKeyState >> (31 - i)) & 1; //bit 转 bool ，最前面的位数开始提取
                if (previousKeyState[i] != currentKeyValue) {
                    // A changed bit is sent as 1 when it now equals the table entry and as 0
                    // otherwise. For example, with keyState[3]=0, bit 28 going from 1 to 0 sends
                    // key 3 with value 1.
                    if (currentKeyValue == keyState[i]) {
                        deviceListener.onKeyEvent(controllerId, 1, i, 0, 2);
                    } else {
                        deviceListener.onKeyEvent(controllerId, 0, i, 0, 2);
                    }
                }
            }

            // Motion is sent only when at least one of the four raw axis bytes differs from the
            // previous report.
            for (int i = 0; i < lastBytes.length; i++) {
                if (lastBytes[i] != (data[i] & 0xff)) {
                    valuesSame = false;
                    break;
                }
            }
            if (!valuesSame) {
                Log2.log(""+ByteUtils.byteToBinary(data[0])+" "+ByteUtils.byteToBinary(data[1])+" "+ByteUtils.byteToBinary(data[2])+" "+ByteUtils.byteToBinary(data[3])+" ");
                int[] newValues = new int[4];
                float[] newValuesF = new float[4];

                for (int i = 0; i < 4; i++) {
                    int axisValue = data[i] & 0xff;
                    // Raw 1..255 becomes -127..127 by subtracting 128, and raw 0 is folded onto
                    // -127. So 255 gives 127 and 1.0f, 128 gives 0, and 0 gives -127 and -1.0f.
                    if (axisValue == 0) {
                        axisValue = 1 - 128;
                    } else {
                        axisValue = axisValue - 128;
                    }
                    newValues[i] = axisValue;
                    newValuesF[i] = axisValue / 127.0f;
                }
                deviceListener.onMotion(controllerId, newValuesF, newValues, 0, 2);
            }
        }
        // The stored state is updated even when deviceListener is null.
        for (int i = 0; i < 4; i++) {
            lastBytes[i] = data[i] & 0xff;
        }
        for (int i = 0; i < previousKeyState.length; i++) {
            previousKeyState[i] = (currentKeyState >> (31 - i)) & 1; // 此 key 值已经被确定，所以进入下一次排查
        }
    }

    public void handleKeyBits(byte[] data) {
        // The bytes are passed in the order 3, 0, 1, 2 to build one 32-bit mask. Bit i maps to key
        // code 600+i and is sent as 1 when set; for example, a newly set bit 2 sends key 602 with
        // value 1.
        int dataHash = ByteUtils.bytesToInt(data[3], data[0], data[1], data[2]);
        int changedKeys = dataHash ^ lastDataHash;
        for (int i = 0; i < 32; i++) {
            int bit = 1 << i;
            if ((bit & changedKeys) != 0) {
                deviceListener.onKeyEvent(controllerId,  ((bit & dataHash )== 0) ? 0 : 1, i+600, 0, 2);
            }
        }
        lastDataHash = dataHash;
    }

    public void handleShortValue(byte[] data) {//表面只有一个byte 实际是 2个
        if (deviceListener == null) return;
        // Little-endian unsigned 16-bit value in the range 0..65535; for example, {0x10, 0x02}
        // gives 16 + 2*256 = 528.
        int result2 = (data[0] & 0xff) + (data[1]&0xff) *256;
        deviceListener.onProgress(controllerId,result2);
    }

    public void handleAxisValues(byte[] data) {
        int[] axisValues = new int[4];

        byte[] x0 = new byte[2];

        // Each axis takes its byte pair with the second byte passed first, and all four axes use
        // the same order. Axis 3 is then sign-inverted.
        x0[0] = data[1];x0[1] = data[0];

        axisValues[0] = ByteUtils.bytesToShort(x0);
        axisValues[1] = ByteUtils.bytesToShort(data[3], data[2]);
        axisValues[2] = ByteUtils.bytesToShort(data[5], data[4]);
        axisValues[3] = -(ByteUtils.bytesToShort(data[7], data[6]));

        // After the deadzone, values are read as hundredths, so 50 becomes 0.5f.
        applyDeadzoneAll(axisValues);
        float[] axisValuesFloat = new float[4];
        for (int i = 0; i < 4; i++) {
            axisValuesFloat[i] = axisValues[i] / 100.0f;
        }
        deviceListener.onMotion(controllerId, axisValuesFloat, axisValues,0,2);
    }


    public void applyDeadzoneAll(int[] values) {
        for (int i = 0; i < values.length; i++) {
            values[i] = applyDeadzone(0.12, values[i],100);
        }
    }

    public int applyDeadzone(double threshold, int value, int Max){
        // Zeroes any value whose magnitude is below threshold*Max. With 0.12 and 100, values
        // -11..11 become 0, while 12 and -12 pass through unchanged.
        return (Math.abs((double) value/Max) <threshold) ? 0 : value; //阈值 threshold
    }

}
