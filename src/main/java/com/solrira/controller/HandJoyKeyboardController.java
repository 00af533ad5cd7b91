/*
 * Turns frames from a keyboard-style controller on a socket stream into listener events. verify
 * sends a 0xDB request and uses the 4-byte reply to fill keyStates, the bit value that counts as
 * active for each key. runLoop then reads the stream in 128-byte chunks, joins frames split across
 * reads through pending, and hands the data to onFrame. onFrame checks each frame's header, length
 * and checksum, then passes function-key changes, a 32-key bitmap with four axes, status and
 * serial number to the listener. retryCount is shared by both: errors raise it, a good frame
 * clears it, and at 5 the loop disconnects.
 */
package com.solrira.controller;

import device.DeviceProtocolV2;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import bluetooth.ByteUtils;
import bluetooth.HandJoyDevices;
import bluetooth.Log2;

public class HandJoyKeyboardController extends SppDevice implements DeviceProtocolV2 {

    /**
     * Bit value that means active for each key, indexed 0..31 from the top bit of the first reply
     * byte; filled once by setKeyStates from the verify reply.
     */
    private int[] keyStates = new int[32];
    /**
     * Previous raw bit per key from the last D1 report; it starts as the inverse of keyStates, so
     * a key already active in the first report still raises an event.
     */
    private int[] lastBits = new int[32];
    /**
     * Last four axis bytes (0..255) of a D1 report; a motion event is sent only when one of them
     * differs, so starting at 0 means an all-zero first report sends none.
     */
    private int[] lastBytes = new int[4];
    /**
     * Last function-key byte; only its upper four bits produce events.
     */
    private byte funcKeys = 0;
    // the start of a frame whose rest has not been read yet
    private byte[] pending = new byte[0];

    public HandJoyKeyboardController(SocketHolder manager, String address, int connectId) {
        super(manager, address, connectId);
        Arrays.fill(keyStates, 0);
        Arrays.fill(lastBits, 0);
        Arrays.fill(lastBytes, 0);
    }

    @Override
    public void configure() {

    }

    @Override
    public boolean verify() {
        byte[] ret = new byte[4];
        try {
            // Sends an empty-body 0xDB request whose reply becomes the key polarity map read by
            // setKeyStates; an exception or a null result fails verification before onConnected is
            // sent.
            ret = sendAndReceive(outputStream, inputStream, new byte[]{}, (byte) 0xDB, ret, 3, 10000);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (ret == null) {
            return false;
        }


        setKeyStates(ret);
        if (listener != null) {
            listener.onConnected(controllerId, address, name, this);
        }
        return true;
    }

    @Override
    public void afterOpen() {

    }

    @Override
    public void runLoop() {
        connected = true;
        while (connected) {
            // Five errors end the loop: an IOException sets the count straight to 5, bad lengths,
            // bad headers and failed checksums add one each, and any good frame resets it.
            if (retryCount >= 5) {
                Log2.log("");
                disconnect(true);
                break;
            }

            if (retryCount > 0) {
                Log2.log("resume from errors");
            }

            int length = -1;
            byte[] buff = new byte[128];
            Arrays.fill(buff, (byte) 0);
            // Bytes of an incomplete frame kept by onFrame go first, and the read fills the rest
            // of the 128-byte buffer after them, so a frame split across two reads is joined here.
            System.arraycopy(pending, 0, buff, 0, pending.length);
            try {
                length = inputStream.read(buff, pending.length, buff.length - pending.length);
            } catch (IOException e) {
                if (connected) {
                    e.printStackTrace();
                    Log2.log("读取出现问题");
                }
                // Setting 5 makes the next pass, if still connected, disconnect without reading
                // again.
                retryCount = 5;
                continue;
            }

            // A negative count means the stream has ended; each such read costs one retry, so five
            // of them end the connection.
            if (length < 0 || length == 0xFFFF) {
                retryCount++;
                Log2.log("读取长度错误");
                continue;
            }
            // length now counts the carried-over bytes too, and pending is cleared before onFrame,
            // which sets it again if the data still ends in a partial frame.
            length += pending.length;
            pending = new byte[0];
            Log2.log(controllerId + "" + ByteUtils.bytesToHexRange(buff, 0, length));
            onFrame(length, buff);
        }


        connected = false;
    }


    @Override
    public int getType() {
        return 2;
    }

    @Override
    public String getExtra() {
        if (HandJoyDevices.nameStartsWithAny(name, "")) {
            return "";
        } else {
            return "";
        }

    }

    /**
     * Expands the reply bytes most significant bit first: bit 0x80 of byte 0 is key 0 and bit 0x01
     * of byte 3 is key 31, so a first byte of 0x90 marks keys 0 and 3. Entries are only ever set
     * to 1, so this relies on keyStates starting at 0.
     */
    private void setKeyStates(byte[] indexes) {
        Log2.log(ByteUtils.bytesToHexRange(indexes, 0, 3));
        for (int i = 0; i < indexes.length; i++) {
            if ((indexes[i] & 0x80) != 0) keyStates[i * Byte.SIZE + 0] = 1;
            if ((indexes[i] & 0x40) != 0) keyStates[i * Byte.SIZE + 1] = 1;
            if ((indexes[i] & 0x20) != 0) keyStates[i * Byte.SIZE + 2] = 1;
            if ((indexes[i] & 0x10) != 0) keyStates[i * Byte.SIZE + 3] = 1;

            if ((indexes[i] & 0x08) != 0) keyStates[i * Byte.SIZE + 4] = 1;
            if ((indexes[i] & 0x04) != 0) keyStates[i * Byte.SIZE + 5] = 1;
            if ((indexes[i] & 0x02) != 0) keyStates[i * Byte.SIZE + 6] = 1;
            if ((indexes[i] & 0x01) != 0) keyStates[i * Byte.SIZE + 7] = 1;
        }
        // With keyStates[3] = 1, lastBits[3] starts at 0, so the first report with bit 3 set
        // counts as a change and reports key 3 as active.
        for (int i = 0; i < Integer.SIZE; i++) {
            lastBits[i] = 1 - keyStates[i];
        }
        Log2.log("keystate:" + Arrays.toString(keyStates));
    }

    /**
     * Compares the new byte with funcKeys and, for each changed bit among bits 4..7, sends key
     * code 33 + (bit - 4) with that bit's new value. Example: 0x00 to 0x30 flips bits 4 and 5,
     * giving events for codes 33 and 34 with value 1.
     */
    private void onFunctionKeys(byte functionKeys) {
        byte diff = (byte) (funcKeys ^ functionKeys);
        if (listener != null) {
            for (int i = 0; i < Byte.SIZE / 2; i++) {
                if ((diff & (1 << (i + Byte.SIZE / 2))) != 0) {
                    // (functionKeys >>> n) % 2 is bit n even for a negative byte, since sign
                    // extension only adds higher bits and the shift leaves a non-negative int.
                    listener.onKeyEvent(controllerId, ((functionKeys >>> (i + Byte.SIZE / 2)) % 2), i + 33, 0, 1);
                }
            }
        }

        Log2.log("功能按键按下：" + "新状态b：" + ByteUtils.bytesToBinaryString((byte) (functionKeys & 0xFF)) + "" + ByteUtils.bytesToBinaryString((byte) (funcKeys & 0xFF)) + "" + ByteUtils.bytesToBinaryString((byte) (diff & 0xFF)));

        // The whole byte is stored, lower bits included, for the next comparison.
        funcKeys = functionKeys;
    }


    /**
     * Parses frames laid out as 0x67, total length, command, body, checksum, where the checksum is
     * the low byte of the sum of every earlier byte. Example: 67 05 D0 30 6C, since 0x67 + 0x05 +
     * 0xD0 + 0x30 = 0x16C. Only the first frame in data is handled here; the bytes after it go
     * through a recursive call.
     */
    private void onFrame(final int length, final byte[] data) {
        // Without the 0x67 header the whole buffer is dropped and counts as one error.
        if (data[0] != 0x67) {
            Log2.log("" + ByteUtils.bytesToHexRange(data, 0, length));
            retryCount++;
        } else if (length < 4 || length < data[1]) {
            // the frame is not complete yet: keep it for the next read
            pending = Arrays.copyOf(data, length);
        } else if (data[1] < 4) {
            // A declared length below 4 cannot hold header, length, command and checksum.
            retryCount++;
            Log2.log("帧长异常:第一个字节：" + data[1] + "  帧实际长度：" + length);
        } else {
            // More bytes than the declared length means further frames follow in the same read.
            final boolean isSingle = length == data[1];
            // 每次都只解析最前面的帧,先做累加校验
            byte checksum = 0;
            for (int i = 0; i < data[1] - 1; i++) {
                checksum += data[i];
            }
            // On a bad checksum the rest of the buffer, including any following frames, is
            // discarded and retryCount is not reset.
            if (checksum != data[data[1] - 1]) {
                retryCount++;
                Log2.log("校验字不匹配");
                return;
            }

            final byte[] body = Arrays.copyOfRange(data, 3, data[1] - 1);
            // While reader is set, every frame that passes the checksum goes to it with its
            // command and body, and the switch below is skipped.
            if (reader != null) {
                reader.handleResponse(data[2], body);
            } else {
                switch (data[2]) {
                    case (byte) 0xd0: // 键盘功能按键
                        // D0 carries one body byte, so its frame is 3 leading bytes + 1 + checksum
                        // = 5.
                        if (data[1] != 5) {
                            retryCount++;
                            Log2.log("D0命令字和帧长不匹配");
                        } else {
                            onFunctionKeys(data[3]);
                        }
                        break;

                    case (byte) 0xd1: // 键盘普通按键
                        if (data[1] != 12) {
                            retryCount++;
                            Log2.log("D1命令字和帧长不匹配");
                        } else {
                            // D1 carries 8 body bytes: four axis bytes, then the 32-bit key
                            // bitmap.
                            onKeyReport(Arrays.copyOfRange(data, 3, 11));
                        }
                        break;

                    case (byte) 0xd2:
                        if (data[1] != 6) {
                            retryCount++;
                            Log2.log("D2命令字和帧长不匹配");
                        } else {
                            byte[] statusData = Arrays.copyOfRange(data, 3, 5);
                            notifyStatus(statusData);
                        }
                        break;
                    case (byte) 0xE0: // 序列号
                        if (data[1] != 20) {
                            retryCount++;
                            Log2.log("帧长命令字不匹配");
                        } else {
                            // E0 carries 16 serial bytes, decoded as UTF-8 into serialNo.
                            final byte[] sn = Arrays.copyOfRange(data, 3, 19);
                            try {
                                serialNo = new String(sn, "UTF-8");
                                Log2.log("controllerId:" + controllerId + "  序列号读取成功：" + serialNo + "" + ByteUtils.bytesToHexString(sn));
                                retryCount = 0;
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case (byte) 0xdd: // 设置通信方式
                        if (data[1] != 5) {
                            retryCount++;
                            Log2.log("DD命令字和帧长不匹配");
                        } else {
                            Log2.log("controllerId:" + controllerId + "  设置通信方式成功:" + ByteUtils.bytesToBinaryString(data[3]));
                        }
                        break;
                    default:
                        onUnknownCommand(data[2], body);
                        break;
                }
            }
            // Any frame that passes the checksum resets the error count, whatever the switch above
            // did.
            retryCount = 0;


            if (!isSingle) {
                // Example: 9 bytes read with a 5-byte first frame leave 4 bytes for the recursive
                // call; if those hold only part of a frame, they end up in pending.
                final byte[] subData = Arrays.copyOfRange(data, data[1], length);
                Log2.log("" + ByteUtils.bytesToHexString(subData));
                onFrame(length - data[1], subData);

            }
        }
    }

    /**
     * Turns a D1 body into key and motion events: the bits of the int read from bytes 4..7 are
     * compared with lastBits, and the four axis bytes with lastBytes. Both stored states are
     * updated at the end even when no listener is set.
     */
    private void onKeyReport(byte[] bodyData) {
        int keyBuffers = ByteUtils.bytesToIntAt(bodyData, 4);

        if (listener != null) {
            for (int i = 0; i < lastBits.length; i++) {
                // Key i is bit 31 - i of the int, so key 0 is the top bit; a changed bit reports 1
                // when it now equals the key's active value in keyStates and 0 otherwise.
                int status = (keyBuffers >> (Integer.SIZE - 1 - i) & 0x01);
                if (lastBits[i] != status) {
                    if (status == keyStates[i]) {
                        listener.onKeyEvent(controllerId, 1, i, 0, 1);
                    } else {
                        listener.onKeyEvent(controllerId, 0, i, 0, 1);
                    }
                }
            }

            int i = 0;
            // i stops at the first axis byte that differs and reaches 4 only when all four match,
            // in which case no motion event is sent.
            for (; i < lastBytes.length; i++) {
                int position = bodyData[i] & 0xFF;
                if (lastBytes[i] != position) {
                    break;
                }
            }

            if (i != 4) {
                Log2.log("" + ByteUtils.byteToBinary(bodyData[0]) + " " + ByteUtils.byteToBinary(bodyData[1]) + " " + ByteUtils.byteToBinary(bodyData[2]) + " " + ByteUtils.byteToBinary(bodyData[3]) + " ");

                float[] ratios = new float[4];
                int[] values = new int[4];

                for (int j = 0; j < values.length; j++) {
                    int value = bodyData[j] & 0xFF;

                    // Maps raw 1..255 to -127..127 around 128, and raw 0 to -127 as well, so the
                    // ratio stays within -1..1. Example: raw 192 gives 64 and a ratio of about
                    // 0.504; raw 255 gives 1.0.
                    if (value == 0) {
                        value = -127;
                    } else {
                        value = value - 128;
                    }
                    ratios[j] = value / 127.0f;
                    values[j] = value;
                }

                listener.onMotion(controllerId, ratios, values, 0, 1);

            }
        }
        for (int i = 0; i < lastBytes.length; i++) {
            lastBytes[i] = bodyData[i] & 0xFF;
        }
        for (int i = 0; i < lastBits.length; i++) {
            lastBits[i] = keyBuffers >> (Integer.SIZE - 1 - i) & 0x01;
        }

    }

    /*
    * 其他未定义的数据
    * */
    public void onUnknownCommand(byte command, byte[] data) {
        // Receives the command byte and body of frames the switch does not match; it only writes a
        // log line and the data is dropped.
        Log2.log("拿到了以我的能力还暂时无法解析的奇怪的数据");
    }

}
