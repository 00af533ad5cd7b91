/*
 * Runs a firmware update over a packet link to a controller. startUpdate checks the file against
 * the chip type and sends an 0xEA request, and the device's replies then come in through
 * handleResponse, which moves the exchange along. After 0xEA it sends the frame count. After 0xEB
 * it opens the file and sends the first frame. Each 0xEC acknowledgement triggers the next frame
 * until the file ends. frameBuffer, frameIndex and the stream are shared across these calls, so
 * startUpdate must run before any reply is handled, and replies are expected in the order 0xEA,
 * 0xEB, then 0xEC.
 */
package com.solrira.bluetooth.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import bluetooth.ByteUtils;
import bluetooth.Log2;
import callback.Callback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.util.Arrays;

public abstract class PacketListener {

    /**
     * Holds whichever packet was sent last: the 4-byte request, then the 6-byte count packet, then
     * one reused 100-byte frame. A second 0xEA resends whatever it holds.
     */
    public volatile byte[] frameBuffer; //当前发送的数据包

    public BufferedReader lineReader;
    public FileReader firmwareReader;
    public long frameCount = 0; //记录数据帧的个数
    public int readCount = 0; //记录每次读取字节的个数
    public int chipType;  //控制芯片类型

    public Callback listener; //消息回调
    /**
     * Decremented on each 0xEA reply. The count packet goes out only when it reaches 0, so chip
     * type 6 needs two 0xEA replies before the count is sent.
     */
    private int pendingSteps; //剩余的更新请求次数（M2芯片为2，其余为1）
    private File firmwareFile;
    public InputStream firmwareStream;
    public long firmwareLength;

    public int frameIndex = 0;  //下一帧的序号
    /**
     * With the 100-byte frame this is 99, so the checksum occupies indexes 98 and 99.
     */
    public int frameDataLength = 0; //帧最后一个字节的下标，单次传输过程中不做改变
    public int checksum = 0; //帧校验和
    public int ackToken = 0; //设备确认的帧序号

    /**
     * Only indexes 2 and 3 are filled from each acknowledgement. Indexes 0 and 1 stay zero after
     * the reset in the 0xEB case.
     */
    public byte[] ackHeader = new byte[4];
    public Handler handler = new Handler(Looper.getMainLooper());

    public abstract void showStatus(String info, int statusState);
    public abstract void onClose();
    public abstract boolean sendPacket(byte[] packet, String message);


    private void sendNextFrame() {
        try {
            // Bytes that the read leaves untouched keep 0xFF, which pads a short final frame.
            Arrays.fill(frameBuffer,(byte)0xFF);
            readCount = BluetoothUtils.readWithLog(firmwareStream, frameBuffer, 2, 96);

            // A negative count means the stream is exhausted. finishUpdate runs, and then the
            // finally block calls onClose.
            if (readCount > -1) {
                Log2.log("total = " + frameIndex + ", read = " + readCount);
                //显示进度
                String status = "正在更新设备 " + (int) (((float) frameIndex / (float) frameCount) * 100f) + "%";
                showStatus(status, 3);

                //前2字节为包序号（每次+1），随后为负载，末尾2字节为校验和
                frameBuffer[0] = (byte) (frameIndex >>> 8);
                frameBuffer[1] = (byte) frameIndex;

                //校验和位置先清零
                frameBuffer[frameDataLength - 1] = 0;
                frameBuffer[frameDataLength] = 0;

                frameIndex++; //包序号增长
                checksum = 0;
                //以第[0]字节为起点，到校验和之前的所有数据求和
                for (int i = 0; i < frameDataLength - 1; i++) {
                    // Keeps the running sum within 16 bits before each unsigned byte is added.
                    // Bytes 0 to 97 are summed, including the sequence number and any 0xFF
                    // padding. The high byte goes to index 98 and the low byte to index 99.
                    checksum = (checksum &= 0xFFFF) + (frameBuffer[i] & 0xFF); //按无符号值累加
                }

                frameBuffer[frameDataLength - 1] = (byte) (checksum >>> 8);
                frameBuffer[frameDataLength] = (byte) checksum;

                if (!sendPacket(frameBuffer, "bin文件信息")) {
                    throw new IllegalStateException("写入信息失败");
                }
            } else {
                //处理文件读取完成的情况
                finishUpdate();
            }
        } catch (Exception e) {
            // Rethrows to handleResponse, whose catch reports the error and closes. The finally
            // block still runs first.
            throw e;
        } finally {
            if (readCount < 0) {
                onClose();
            }
        }
    }

    //固件更新过程中发来的数据，在这里处理
    public void handleResponse(byte cmd, byte[] data) {
        try {
            switch (cmd) {
                case (byte) 0xEA:
                    // The pre-decrement means a count of 2 resends the request once, and a count
                    // of 1 goes straight to the count packet.
                    if (--pendingSteps > 0) {
                        //再次发送更新请求
                        if (!sendPacket(frameBuffer, "正在校验文件")) {
                            throw new Exception("写入信息失败");
                        }
                    } else {
                        // Rounds up to whole 96-byte frames. A 200-byte file gives 2 + 1 = 3
                        // frames.
                        frameCount = firmwareLength / 96L + ((firmwareLength % 96L == 0L) ? 0 : 1);
                        Log2.log("frameSize = " + frameCount);
                        // The frame count goes big-endian into bytes 3 and 4, and the last byte
                        // receives the checksum.
                        frameBuffer = new byte[]{103, 6, (byte) 0xEB, 0x00, 0x00, 0x00};
                        frameBuffer[3] = (byte) (frameCount >>> 8);
                        frameBuffer[4] = (byte) frameCount;

                        //求和：前面所有字节累加到最后一个字节
                        int len = frameBuffer.length - 1;
                        for (int i = 0; i < len; i++) {
                            // Byte addition wraps modulo 256, so the last byte ends up as the low
                            // 8 bits of the sum of bytes 0 to 4.
                            frameBuffer[len] += frameBuffer[i];
                        }
                        showStatus("正在校验文件", 3);
                        //发送文件的校验数据（包含帧个数）
                        if (!sendPacket(frameBuffer, "正在校验文件")) {
                            throw new Exception("写入信息失败");
                        }
                    }
                    break;

                case (byte) 0xEB:
                    //开始读取文件，并向设备发送帧数据包（100字节：2字节帧号+96字节数据+2字节校验和）
                    showStatus("开始读取更新文件", 3);
                    // The file is opened only once the device has accepted the frame count.
                    firmwareStream = new FileInputStream(firmwareFile);
                    frameBuffer = new byte[100];
                    frameDataLength = frameBuffer.length - 1; //最后一个字节的下标
                    // Clears any acknowledgement bytes left over from an earlier update.
                    Arrays.fill(ackHeader, (byte) 0);
                    sendNextFrame();
                    break;

                case (byte) 0xEC:
                    Log2.log("0xec data = " + ByteUtils.bytesToHexString(data));
                    //读取发过来的包序号，并对比
                    ackHeader[2] = data[0];
                    ackHeader[3] = data[1];
                    ackToken = ByteUtils.bytesToInt(ackHeader);
                    Log2.log("token = " + ackToken + ", next = " + frameIndex);
                    // The acknowledged number must be the frame just sent, which is frameIndex - 1
                    // after the increment. Any other value aborts the update through the catch
                    // below.
                    if ((ackToken + 1) != frameIndex) {
                        Log2.log("数据帧序号错误: next = " + ackToken + ", total = " + frameIndex);
                        throw new Exception("数据帧序号错误");
                    }
                    //准备读取下一组（96字节）数据
                    sendNextFrame();
                    break;
                case (byte) 0xED:
                    Log2.log("cmd:0xed---文件已烧录完成");
                    break;

                default:
                    Log2.log("设备更新中，暂不处理其他数据：key" + ByteUtils.bytesToHexString(cmd) + " value:" + ByteUtils.bytesToHexString(data));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showStatus("更新异常：" + e.getMessage(), 2);
            onClose();
        }
    }

    private void finishUpdate() {
        Log2.log("Up ok.");
        showStatus("设备更新完成！请稍等片刻，重启手柄后重新连接", 4);
    }

    /**
     * 校验控制芯片类型与固件文件是否匹配
     * @param file 待校验的固件文件
     * @param controllerType 设备控制芯片类型
     * @return 文件名是否包含对应芯片的前缀
     */
    public static boolean isFirmwareForChip(File file, int controllerType) {
        String controllerInfo;
        // Unsupported types return false before the file is even checked, so a null file with type
        // 3 also returns false, but only at the null check.
        switch (controllerType) {
            case 3:
                controllerInfo = "handjoy_pro_";
                break;
            case 6:
                controllerInfo = "handjoy_m2_";
                break;
            case 5:
                controllerInfo = "handjoy_npro_";
                break;
            default:
                Log2.log("不支持的控制芯片类型：" + controllerType);
                return false;
        }

        if (file == null) {
            return false;
        }

        String firmware = file.getName();
        if (TextUtils.isEmpty(firmware)) {
            return false;
        }
        return firmware.contains(controllerInfo);

    }

    public void startUpdate(File file, Callback listener, int chipType) {
        this.listener = listener;

        if (file == null) {
            showStatus("更新错误：文件null", 2);
            return;
        }
        this.chipType = chipType; // 3：PRO，5：N-Pro，6：M2
        this.pendingSteps = (chipType == 6) ? 2 : 1; //M2芯片需发送两次更新请求

        // listener and chipType are already stored when a mismatch returns here.
        if (!isFirmwareForChip(file, chipType)) {
            showStatus("更新错误：控制芯片与固件不符", 2);
            return;
        }

        firmwareFile = file;
        if (firmwareFile.exists() && !firmwareFile.isDirectory()) {
            firmwareLength = firmwareFile.length();
            //更新请求指令
            showStatus("开始更新", 1);
            // The request packet. Its send result and any exception are both reported below, and
            // nothing else is retried.
            frameBuffer = new byte[]{103, 4, (byte) 0xEA, (byte) 0x55};

            try {
                // A thrown exception and a false return from sendPacket are both reported here.
                if (!sendPacket(frameBuffer, "发送更新请求")) {
                    throw new Exception("写入信息失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
                showStatus("写入信息失败", 2);
            }
        } else {
            showStatus("未找到设备固件更新文件", 2);
        }
    }

}
