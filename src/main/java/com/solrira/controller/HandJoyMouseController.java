/*
 * Turns frames from a mouse-style controller on a socket stream into listener events: DPI,
 * movement, key actions and two kinds of key bitmaps. verify only checks that a 0xDB request goes
 * through, and configure asks for the DPI with an E8 request. runLoop reads in 128-byte chunks,
 * keeps a partial frame in pending for the next read, and passes the data to onFrame. onFrame
 * checks header, length and checksum and dispatches by command byte. retryCount is raised by
 * errors and cleared by good frames, and at 5 the loop disconnects and reports a failure.
 */
package com.solrira.controller;

import device.MouseDevice;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import bluetooth.ByteUtils;
import bluetooth.Log2;

public class HandJoyMouseController extends SppDevice implements MouseDevice {
    /**
     * Starts at -1 (all bits set) because a cleared bit means pressed, so any modifier already
     * held in the first report counts as a change.
     */
    private byte lastModifiers = (byte) -1;
    /**
     * Same starting rule for the third byte of a D4 report.
     */
    private byte lastKeys = (byte) -1;
    /**
     * Last DPI from an E8 reply, returned by getDpi; 0 until one arrives.
     */
    private int dpi;
    /**
     * Last 32-bit D5 key state; starting at -1 means any key held in the first report is reported.
     */
    private int lastKeyState = -1;
    // the start of a frame whose rest has not been read yet
    private byte[] pending = new byte[0];


    public HandJoyMouseController(SocketHolder manager, String address, int connectId) {
        super(manager, address, connectId);
    }


    /**
     * Uses the same frame layout and checksum as the keyboard controller: 0x67, length, command,
     * body, then the low byte of the sum of the earlier bytes. Only the leading frame is parsed;
     * the remainder is handled recursively, or kept in pending when it is incomplete.
     */
    private void onFrame(final int length, final byte[] data) {
        if (data[0] != 0x67) {
            Log2.log("" + ByteUtils.bytesToHexRange(data, 0, length));
            retryCount++;
        } else if (length < 4 || length < data[1]) {
            // the frame is not complete yet: keep it for the next read
            pending = Arrays.copyOf(data, length);
        } else if (data[1] < 4) {
            retryCount++;
            Log2.log("帧长异常:第一个字节：" + data[1] + "  帧实际长度：" + length);
        } else {
            final boolean isSingle = length == data[1];
            // 每次都只解析最前面的帧,先做累加校验
            byte checksum = 0;
            for (int i = 0; i < data[1] - 1; i++) {
                checksum += data[i];
            }
            // A bad checksum discards the rest of the buffer and leaves retryCount raised.
            if (checksum != data[data[1] - 1]) {
                retryCount++;
                Log2.log("校验字不匹配");
                return;
            }

            final byte[] body = Arrays.copyOfRange(data, 3, data[1] - 1);
            // While reader is set, every frame that passes the checksum goes to it and the switch
            // is skipped.
            if (reader != null) {
                reader.handleResponse(data[2], body);
            } else {
                switch (data[2]) {
                    case (byte) 0xE8: // 获取鼠标 DPI
                        if (data[1] != 6) {
                            retryCount++;
                            Log2.log("E8命令字和帧长不匹配");
                        } else {
                            // E8 body: two DPI bytes.
                            onMouseDpi(Arrays.copyOfRange(data, 3, 5));
                        }
                        break;

                    case (byte) 0xD4: // 键盘普通按键
                        if (data[1] != 7) {
                            retryCount++;
                            Log2.log("命令字和帧长不匹配");
                        } else {
                            // D4 body: an action byte, a modifier bitmap and a key bitmap.
                            onKeyReport(Arrays.copyOfRange(data, 3, 6));
                        }
                        break;

                    case (byte) 0xD3: // 鼠标移动
                        if (data[1] != 8) {
                            retryCount++;
                            Log2.log("命令字和帧长不匹配");
                        } else {
                            // D3 body: two bytes of x movement, then two of y.
                            onMouseMove(Arrays.copyOfRange(data, 3, 7));
                        }
                        break;
                    case (byte) 0xD5: // 按键状态
                        if (data[1] != 8) {
                            retryCount++;
                            Log2.log("命令字和帧长不匹配");
                        } else {
                            // D5 body: a 32-bit key state bitmap.
                            onKeyState(Arrays.copyOfRange(data, 3, 7));
                            Log2.log("" + ByteUtils.bytesToBinaryString(Arrays.copyOfRange(data, 3, 7)));
                        }
                        break;

                    case (byte) 0xDD: // 设置通信方式
                        if (data[1] != 5) {
                            retryCount++;
                            Log2.log("DD命令字和帧长不匹配");
                        } else {
                            Log2.log("controllerId:" + controllerId + "  设置通信方式成功:" + ByteUtils.bytesToBinaryString(data[3]));
                        }
                        break;

                    case (byte) 0xD2:
                        if (data[1] != 6) {
                            retryCount++;
                            Log2.log("D2命令字和帧长不匹配");
                        } else {
                            byte[] statusData = Arrays.copyOfRange(data, 3, 5);
                            notifyStatus(statusData);
                        }
                        break;
                    case (byte) 0xE0: // 序列号
                        if (data[1] != 16) {
                            retryCount++;
                            Log2.log("帧长命令字不匹配");
                        } else {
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
                    default:
                        onUnknownCommand(data[2], body);
                        break;
                }
            }
            // Any frame that passes the checksum resets the error count, whatever the switch above
            // did.
            retryCount = 0;


            if (!isSingle) {
                // Bytes after the declared length start the next frame; a partial one ends up in
                // pending through the recursive call.
                final byte[] subData = Arrays.copyOfRange(data, data[1], length);
                Log2.log("" + ByteUtils.bytesToHexString(subData));
                onFrame(length - data[1], subData);

            }
        }
    }

    /**
     * Decodes two bytes as an unsigned 16-bit DPI, stores it for getDpi and passes it on through
     * onKeyChanged.
     */
    private void onMouseDpi(byte[] dpi) {
        this.dpi = ByteUtils.bytesToUnsignedShort(dpi);
        if (listener != null) {
            listener.onKeyChanged(controllerId, this.dpi, 1);
        }
        Log2.log("MouseDpi：" + this.dpi + "-----res0:" + (int) dpi[0] + " res1:" + (int) dpi[1]);
    }

    /**
     * Reports each changed bit, from bit 31 down, as key code 231 - i, so bit 31 is code 200 and
     * bit 0 is code 231; a 0 bit means pressed (down = 1). Example: going from -1 to 0xFFFFFFFE
     * changes only bit 0, giving code 231 with down 1.
     */
    private void onKeyState(byte[] state) {
        int newKeyboard = ByteUtils.bytesToInt(state);
        if (newKeyboard == lastKeyState) return;
        if (listener != null) {
            int diff = lastKeyState ^ newKeyboard;
            Log2.log("新的键盘状态 newKeyboard:" + ByteUtils.intToBinaryString(newKeyboard) + "" + ByteUtils.intToBinaryString(diff));
            for (int i = Integer.SIZE - 1; i >= 0; i--) {
                if (((diff >>> i) & 0x01) != 0) {
                    int down = 1 - ((newKeyboard >>> i) & 0x01);
                    listener.onKeyEvent(controllerId, down, 231 - i, 0, 1);
                }
            }
        }
        // Stored even when no listener is set, so the next report is compared with this one.
        lastKeyState = newKeyboard;
    }


    /**
     * Byte 0, when non-zero, is passed on as an action. Bytes 1 and 2 are active-low bitmaps whose
     * changed bits become key events: bit i gives code 108 - i (101..108) for byte 1 and 116 - i
     * (109..116) for byte 2.
     */
    private void onKeyReport(byte[] keyEvent) {
        if (keyEvent[0] != 0) {
            if (listener != null) {
                listener.onKeyAction(controllerId, keyEvent[0], 1);
            }
        }
        if (keyEvent[1] != lastModifiers) {
            // Masking with 0xFF drops the sign-extended upper bits of the XOR. Example: from 0xFF
            // to 0xFE the diff is 0x01, so bit 0 gives code 108 with down = 1.
            int diff = (lastModifiers ^ keyEvent[1]) & 0xFF;
            for (int i = Byte.SIZE - 1; i >= 0; i--) {
                if (((diff >>> i) & 0x01) != 0) {
                    if (listener != null) {
                        // Shifting a negative byte sign-extends it, but bit i for i < 8 is
                        // unchanged, so & 0x01 still reads the right bit.
                        int down = 1 - ((keyEvent[1] >>> i) & 0x01);
                        listener.onKeyEvent(controllerId, down, 108 - i, 0, 1);
                    }
                }
            }
            lastModifiers = keyEvent[1];
        }
        if (keyEvent[2] != lastKeys) {
            int diff = (lastKeys ^ keyEvent[2]) & 0xff;
            for (int i = Byte.SIZE - 1; i >= 0; i--) {
                if (((diff >>> i) & 0x01) != 0) {
                    if (listener != null) {
                        int down = 1 - ((keyEvent[2] >>> i) & 0x01);
                        listener.onKeyEvent(controllerId, down, 116 - i, 0, 1);
                    }
                }
            }
            lastKeys = keyEvent[2];
        }
    }

    /**
     * Swaps each byte pair before ByteUtils.bytesToShort, so x is read from data[0..1] and y from
     * data[2..3], each in reversed byte order, as signed 16-bit movement.
     */
    private void onMouseMove(byte[] data) {
        final byte[] xB = new byte[]{data[1], data[0]};
        final byte[] yB = new byte[]{data[3], data[2]};
        short x = ByteUtils.bytesToShort(xB);
        short y = ByteUtils.bytesToShort(yB);
        if (listener != null) {
            listener.onMouse(controllerId, x, y, 1);
        }
        Log2.log(x + "" + y + "--" + ByteUtils.bytesToBinaryString(data));

    }


    /*
     * 其他未定义的数据
     * */
    public void onUnknownCommand(byte command, byte[] data) {
        // Receives the command byte and body of frames the switch does not match; it only writes a
        // log line and the data is dropped.
        Log2.log("拿到了以我的能力还暂时无法解析的奇怪的数据");
    }


    @Override
    public boolean verify() {
        try {
            // Sends an empty 0xDB request and passes unless an exception is thrown; the reply
            // bytes are not inspected.
            sendAndReceive(outputStream, inputStream, new byte[]{}, (byte) 0xDB, new byte[4], 3, 10000);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        if (listener != null) {
            listener.onConnected(controllerId, address, name, this);
        }
        return true;
    }

    @Override
    public void configure() {
        Log2.log("setMouseDPI ..");
        // Builds the bare E8 request 67 04 E8 53: length 4 with no body, and 0x53 is the low byte
        // of 0x67 + 0x04 + 0xE8 = 0x153.
        byte[] data = new byte[4];
        Arrays.fill(data, (byte) 0);
        data[0] = (byte) 0x67;
        data[1] = (byte) 0x4;

        data[2] = (byte) 0xE8;
        data[3] = (byte) 0x53;

        byte[] ret = new byte[2];
        Arrays.fill(ret, (byte) 0);
        try {
            // If the exchange throws, ret keeps its two zero bytes and onMouseDpi still runs with
            // them.
            ret = sendAndReceive(outputStream, inputStream, data, (byte) 0xE8, ret, 3, 10000);
        } catch (Exception e) {
            e.printStackTrace();
        }

        onMouseDpi(ret);
    }

    @Override
    public void afterOpen() {

    }

    @Override
    public void runLoop() {
        connected = true;
        while (connected) {
            // When the error count reaches 5 the loop disconnects and reports failure code 102 to
            // the listener; bad lengths, headers and checksums each add one, and a good frame
            // resets it.
            if (retryCount == 5) {
                Log2.log("");
                disconnect(false);
                if (listener != null) {
                    listener.onConnectFailed(controllerId, getAddress(), getName(), 102, "");
                }
                break;
            }

            if (retryCount > 0) {
                Log2.log("resume from errors：" + retryCount);
            }

            int length = -1;
            byte[] buff = new byte[128];
            Arrays.fill(buff, (byte) 0);
            // Bytes of a frame left incomplete by the last read go first, so the new read
            // completes it.
            System.arraycopy(pending, 0, buff, 0, pending.length);
            try {
                length = inputStream.read(buff, pending.length, buff.length - pending.length);
            } catch (IOException e) {
                if (connected) {
                    e.printStackTrace();
                    Log2.log("读取出现问题");
                }
                // An IOException sets the count to 5 and leaves the loop at once rather than
                // through the disconnect branch above.
                retryCount = 5;
                break;
            }

            // A negative count means the stream has ended; each such read adds one error, so five
            // end the connection.
            if (length < 0 || length == 0xFFFF) {
                retryCount++;
                Log2.log("读取长度错误");
                continue;
            }
            // length now includes the carried-over bytes, and pending is cleared before onFrame,
            // which may set it again.
            length += pending.length;
            pending = new byte[0];
            Log2.log(controllerId + "" + ByteUtils.bytesToHexRange(buff, 0, length));
            onFrame(length, buff);
        }
        connected = false;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public int getDpi() {
        //鼠标dpi
        return dpi;
    }

    @Override
    public String getExtra() {
        return "HandJoyMouse";
    }

}
