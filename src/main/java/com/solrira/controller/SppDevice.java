/*
 * Base for serial-port Bluetooth controllers that speak a small framed command protocol over a
 * BluetoothSocket. The constructor creates the socket. connect then runs the handshake, which
 * opens the socket and streams, reads serial number, firmware version and chip version, sets the
 * app type, and calls the subclass hooks configure, afterOpen and verify in that order. After that
 * a ReadLoopThread hands control to runLoop. Requests are frames of head byte 0x67, a length byte,
 * a command byte, any payload and a one-byte wrapping sum of the earlier bytes. sendAndReceive
 * skips frames for other commands until the expected one arrives. The inner SppStreamReader drives
 * firmware updates over the same output stream.
 */
package com.solrira.controller;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.solrira.bluetooth.utils.BluetoothUtils;
import com.solrira.bluetooth.utils.PacketListener;

import device.SppDeviceSource;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public abstract class SppDevice implements SppDeviceSource {
    /**
     * Serves both as the size of the five-byte request arrays and as the length byte written into
     * them.
     */
    public static final int CMD_LEN = 5;
    public static final int MAX_SHORT = 0xFFFF;
    public static final int FLAG_ON = 1;
    public static final byte HEAD_BYTE = 0x67;
    public final String name;
    public final String address;
    public final SocketHolder info;
    /**
     * Stays -1 until readChipVersion gets a matching reply. That method also returns -1 when none
     * comes, and startUpdate passes this value on.
     */
    public int chipVersion = -1;
    public int controllerId;
    public String serialNo;
    public BluetoothSocket socket;
    public OutputStream outputStream;
    public InputStream inputStream;
    public String firmwareVersion;
    public boolean connected;
    public callback.ConnectionListener listener;
    public int retryCount;

    public SppStreamReader reader;


    /**
     * Calls SocketHolder.createSocket with attempt numbers 1 to 7 and stops at the first non-null
     * socket; an exception ends all attempts at once. With no socket, requireNonNull throws
     * NullPointerException before any field is set, and ConnectTask catches and reports it.
     */
    public SppDevice(SocketHolder socketInfo, String name, int controllerId) {
        try {
            int tryCount = 1;
            while (tryCount <= 7) {
                socket = SocketHolder.createSocket(socketInfo, tryCount);
                if (socket != null) {
                    break;
                }
                tryCount++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Objects.requireNonNull(socket, "can't create socket");

        this.info = socketInfo;
        this.name = name;
        this.address = socketInfo.getAddress();
        this.controllerId = controllerId;
    }

    /**
     * The three reads and setAppType use the streams from openStreams, so they must follow it. An
     * exception from any of them, or a false verify, gives false, and connect then closes the
     * socket. configure and afterOpen run only after every read has succeeded.
     */
    private boolean handshake(byte appType) {
        if (!openStreams()) {
            return false;
        }
        try {
            serialNo = readSerialNo();
            firmwareVersion = readFirmwareVersion((byte) 0);
            chipVersion = readChipVersion();
            setAppType(appType);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        configure();
        afterOpen();
        if (!verify()) {
            bluetooth.Log2.debug("controllerId:" + controllerId + "");
            return false;
        }
        return true;
    }


    public void setListener(callback.ConnectionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears connected and, when notifyListener is set, reports onConnectError before closing and
     * onDisconnected only if close succeeds. A close failure is only printed.
     */
    public void disconnect(boolean notifyListener) {
        connected = false;
        if (listener != null && notifyListener) listener.onConnectError(controllerId, info.getAddress(), name);
        if (socket != null) {
            try {
                socket.close();
                if (listener != null && notifyListener) listener.onDisconnected(controllerId, info.getAddress(), name);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            bluetooth.Log2.debug("disconnect error:null socket");
        }
    }


    /**
     * 1.开启socket管道(含打印版本号)
     * 2.开启读写输入输出流监听 runLoop
     */
    public boolean connect() {
        // Status 1 is reported before the handshake, so a listener set later misses it.
        if (listener != null) listener.onDeviceStatus(controllerId, info.getAddress(), name, 1);
        // 18 is the value setAppType sends during the handshake.
        boolean shake = handshake((byte) 18);
        if (!shake) {
            try {
                socket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return false;
        }
        // The read loop is started only after the handshake returned true.
        new ReadLoopThread(this).start();
        return true;
    }

    public abstract void runLoop();

    public abstract void configure();

    public abstract void afterOpen();


    public abstract boolean verify();

    public boolean openStreams() {
        try {
            // Blocks for up to 12 seconds. On failure the socket is closed and false is returned.
            BluetoothUtils.connectWithTimeout(socket, 12000L);

            bluetooth.Log2.debug("");
        } catch (Exception e1) {
            bluetooth.Log2.debug("");
            e1.printStackTrace();
            try {
                socket.close();
                bluetooth.Log2.debug("已关闭创建失败的socket");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            return false;
        }
        try {
            inputStream = socket.getInputStream();
            outputStream = socket.getOutputStream();
        } catch (IOException e) {
            bluetooth.Log2.debug("警告：未拿到InputStream或OutputStream");
            e.printStackTrace();
        }
        return true;
    }

    public BluetoothDevice getDevice() {
        return info.device;
    }

    /**
     * Reads the first two bytes low byte first: {0x10, 0x02} gives 16 + 2 × 256 = 528. bytes needs
     * at least two entries.
     */
    public void notifyStatus(byte[] bytes) {
        //====== 1 ====== 接收到的硬件提供的状态
        if (listener != null)
            listener.onProgress(controllerId, (bytes[0] & 0xFF) + ((bytes[1] & 0xFF) * 256));
    }

    /**
     * Writes send if present, then reads up to 16 frames. It returns buffer filled from the first
     * frame whose command byte equals sendCmd, or null after 16 that do not match. buffer is
     * filled in place, and each read is bounded by timeout.
     */
    public byte[] sendAndReceive(OutputStream out, InputStream in, byte[] send, byte sendCmd, byte[] buffer, int offset, long timeout) throws IOException, InterruptedException, ExecutionException, TimeoutException {
        // The 128-byte scratch frame is cleared before each pass, so bytes from a skipped frame
        // never reach buffer.
        byte[] allContent = new byte[128];
        if (send != null) {
            BluetoothUtils.writeWithTimeout(out, send, 0, send.length, timeout);

            out.flush();

            bluetooth.Log2.debug("controllerId:" + controllerId + " begin write req .. 请求参数= " + bluetooth.ByteUtils.bytesToHexRange(send, 0, send.length));

        }
        int length, startIndex;

        byte receiveCmd;
        byte contentLength;
        for (int i = 0; i < 16; i++) {
            // 帧: 头字节, 帧长度, 命令, 内容
            Arrays.fill(allContent, (byte) 0);
            startIndex = 0;
            // Head, length and command are read one byte each, so the length and command are known
            // before the rest of the frame is read.
            length = BluetoothUtils.readWithTimeout(in, allContent, startIndex, 1, timeout);
            startIndex += length;
            length = BluetoothUtils.readWithTimeout(in, allContent, startIndex, 1, timeout);
            contentLength = allContent[startIndex];
            startIndex += length;
            length = BluetoothUtils.readWithTimeout(in, allContent, startIndex, 1, timeout);
            receiveCmd = allContent[startIndex];
            startIndex += length;
            bluetooth.Log2.debug("cmd = " + bluetooth.ByteUtils.bytesToHexRange(allContent, 0, startIndex));
            if (receiveCmd == sendCmd) {
                // The length byte counts the whole frame, header included: a length of 6 leaves
                // three bytes to read after the command.
                while (startIndex < contentLength) {
                    length = BluetoothUtils.readWithTimeout(in, allContent, startIndex, contentLength - startIndex, timeout);
                    startIndex += length;
                }
                bluetooth.Log2.debug("#   controllerId:" + controllerId + "" + bluetooth.ByteUtils.bytesToHexRange(allContent, 0, startIndex));
                // Copies buffer.length bytes from offset. readChipVersion uses offset 4 for one
                // byte; readSerialNo uses offset 3 for 16 bytes.
                System.arraycopy(allContent, offset, buffer, 0, buffer.length);
                return buffer;
            }
            bluetooth.Log2.debug("controllerId:" + controllerId + "" + (sendCmd & 0xFF) + "]");
            // A frame for another command is drained in full, so the next pass starts at the next
            // frame's head byte.
            while (startIndex < contentLength) {
                length = BluetoothUtils.readWithTimeout(in, allContent, startIndex, contentLength - startIndex, timeout);
                startIndex += length;
                bluetooth.Log2.debug("getlen = " + startIndex + ", framelen = " + contentLength);
            }
            bluetooth.Log2.debug("read next getlen = " + startIndex + " " + bluetooth.ByteUtils.bytesToHexRange(allContent, 0, startIndex));
        }
        return null;
    }

    /**
     * 读控制板芯片版本
     */
    public int readChipVersion() throws IOException, InterruptedException, ExecutionException, TimeoutException {
        byte[] bytes = new byte[CMD_LEN];
        bluetooth.Log2.debug("req ControlIc ..");
        Arrays.fill(bytes, (byte) 0);
        bytes[0] = HEAD_BYTE;
        bytes[1] = CMD_LEN;
        bytes[2] = -36;
        bytes[3] = 2;
        // bytes[4] starts at zero and collects the wrapping byte sum 103 + 5 + (−36) + 2 = 74,
        // which makes the frame 67 05 DC 02 4A.
        for (int i = 0; i < 4; i++) bytes[4] += bytes[i];
        byte[] content = new byte[1];
        Arrays.fill(content, (byte) 0);
        content = sendAndReceive(outputStream, inputStream, bytes, (byte) -36, content, 4, 10000L);
        if (content == null) {
            return -1;
        }
        bluetooth.Log2.debug("controllerId:" + controllerId + " 控制芯片版本：" + content[0]);

        return content[0];
    }


    /**
     * 读固件版本
     */
    public String readFirmwareVersion(byte fwFlag) throws IOException, InterruptedException, ExecutionException, TimeoutException {
        byte[] bytes = new byte[CMD_LEN];
        bluetooth.Log2.debug("req FirewareVersion ..");
        Arrays.fill(bytes, (byte) 0);
        bytes[0] = HEAD_BYTE;
        bytes[1] = CMD_LEN;
        bytes[2] = -36;
        // fwFlag takes the parameter slot that readChipVersion fills with 2; both requests use
        // command 0xDC and reply offset 4.
        bytes[3] = fwFlag;
        for (int i = 0; i < 4; i++) bytes[4] += bytes[i];
        byte[] content = new byte[2];
        Arrays.fill(content, (byte) 0);
        content = sendAndReceive(outputStream, inputStream, bytes, (byte) -36, content, 4, 10000L);
        if (content == null) {
            return "0.0";
        }
        // With flag 4 the bytes are joined second byte first: reply bytes {3, 1} give "1.3", while
        // other flags give "3.1". No matching reply gives "0.0".
        if (fwFlag == 4) {
            bluetooth.Log2.debug("controllerId:" + controllerId + "" + content[1] + "." + content[0]);
            return content[1] + "." + content[0];
        } else {
            bluetooth.Log2.debug("controllerId:" + controllerId + "" + content[0] + "." + content[1]);
            return content[0] + "." + content[1];
        }
    }

    /**
     * 写手柄序列号
     */
    public void resetSerialNo(byte[] data) {
        if (data.length != 16)
            throw new ArrayIndexOutOfBoundsException("serizeNo's length is not 16");
        // The frame is 20 bytes: head, length 20, command 0xE0, the 16 serial bytes at indexes 3
        // to 18, and the byte sum at index 19.
        byte[] bytes = new byte[data.length + 4];
        bytes[0] = HEAD_BYTE;
        bytes[1] = (byte) (data.length + 4);
        bytes[2] = -32;
        for (int i = 0; i < data.length; i++) bytes[i + 3] = data[i];
        bytes[bytes.length - 1] = 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            bytes[bytes.length - 1] += bytes[i];
        }
        try {
            // No reply is read, and a write failure or timeout is only logged, so the caller never
            // sees an error.
            BluetoothUtils.writeWithTimeout(outputStream, bytes, 0, bytes.length, 10000L);
        } catch (Exception e) {
            e.printStackTrace();
            bluetooth.Log2.debug("controllerId:" + controllerId + " Reset serizeNo Error.");
        }
    }


    /**
     * Writes the 0xDD frame with no timeout, then blocks for five bytes and expects an exact echo
     * of the request. A mismatch is only logged. An IOException from either step reaches handshake
     * and fails it.
     */
    public void setAppType(byte type) throws IOException {
        byte[] bytes = new byte[CMD_LEN];
        bytes[0] = HEAD_BYTE;
        bytes[1] = CMD_LEN;
        bytes[2] = -35;
        bytes[3] = type;
        for (int i = 0; i < 4; i++) bytes[4] += bytes[i];
        outputStream.write(bytes);
        byte[] bytes2 = new byte[5];
        BluetoothUtils.readFully(inputStream, bytes2, 0, bytes2.length);
        bluetooth.Log2.debug("controllerId:" + controllerId + "" + bluetooth.ByteUtils.bytesToHexRange(bytes2, 0, bytes2.length));
        if (!Arrays.equals(bytes2, bytes)) {
            bluetooth.Log2.debug("controllerId:" + controllerId + " Set App Type Error.");
        }
    }


    public String readSerialNo() throws IOException, InterruptedException, ExecutionException, TimeoutException {
        // The request is 8 bytes: head, length 4, command 0xDA, the sum 103 + 4 − 38 = 69 at index
        // 3, and four 0xFF filler bytes that are sent as well.
        byte[] bytes = new byte[8];
        Arrays.fill(bytes, (byte) 0xFF);
        bytes[0] = HEAD_BYTE;
        bytes[1] = 4;
        bytes[2] = -38;
        bytes[3] = (byte) (bytes[0] + bytes[1] + bytes[2]);
        byte[] content = new byte[16];
        serialNo = "0000000000000000";
        // The return value is not needed because sendAndReceive copies the 16 reply bytes from
        // offset 3 directly into content.
        sendAndReceive(outputStream, inputStream, bytes, (byte) -38, content, 3, 10000L);

        try {
            serialNo = new String(content, "UTF-8");
            bluetooth.Log2.debug("controllerId:" + controllerId + "  序列号设置成功：" + serialNo + "" + bluetooth.ByteUtils.bytesToHexString(content));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return serialNo;
    }


    /**
     * A null file just returns. Otherwise a new SppStreamReader replaces any earlier one and
     * receives chipVersion, which is -1 if the handshake never read it.
     */
    @Override
    public void startUpdate(File apkFile, callback.Callback updateListener) {
        if (apkFile == null) {
            bluetooth.Log2.debug("");
            return;
        }
        bluetooth.Log2.debug("");
        reader = new SppStreamReader();
        reader.startUpdate(apkFile, updateListener, this.chipVersion);
    }

    @Override
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getKind() {
        return 1;
    }

    @Override
    public abstract String getExtra();

    @Override
    public int getChipVersion() {
        return chipVersion;
    }

    @Override
    public String getAddress() {
        return address;
    }

    /**
     * Writes only when streams exist. Types outside 3 to 6 send nothing, and errors are logged
     * rather than thrown.
     */
    @Override
    public void setConnectType(int type) {
        byte[] bytes = new byte[0];

        if (outputStream == null) {
            bluetooth.Log2.debug("设置发送通道失败，没有建立连接   out:null");
            return;
        }
        try {
            switch (type) {
                // the set-mode command (0xDD) that setAppType also sends: 0 for type 3, 0xFF for type 4
                case 3:
                    bytes = new byte[]{HEAD_BYTE, CMD_LEN, -35, 0, (byte) (HEAD_BYTE + CMD_LEN - 35)};
                    BluetoothUtils.writeWithTimeout(outputStream, bytes, 0, 5, 10000L);
                    break;
                case 4:
                    bytes = new byte[]{HEAD_BYTE, CMD_LEN, -35, -1, (byte) (HEAD_BYTE + CMD_LEN - 35 - 1)};
                    BluetoothUtils.writeWithTimeout(outputStream, bytes, 0, 5, 10000L);
                    break;
                case 5:
                    BluetoothUtils.writeWithTimeout(outputStream, bytes, 0, 5, 10000L);
                    break;
                case 6:
                    BluetoothUtils.writeWithTimeout(outputStream, bytes, 0, 5, 10000L);
                    break;
            }
        } catch (Exception e) {

            bluetooth.Log2.debug("controllerId:" + controllerId + " Set Connect Type Error.");
            e.printStackTrace();
        }
    }

    @Override
    public String getSerialNo() {
        return serialNo;
    }

    @Override
    public int getControllerId() {
        return controllerId;
    }

    @Override
    public String toString() {
        return "SppDevice{address='" + address + "', name='" + name + "', controllerId=" + controllerId + ", serizeNo='" + serialNo
                + "', firewareVersion='" + firmwareVersion + "'}";
    }


    /**
     * An inner class, so its packet writes and onClose can reach the enclosing device's output
     * stream and disconnect.
     */
    public class SppStreamReader extends PacketListener {

        /**
         * All three getters return the same inherited listener; StatusNotifyTask calls them to
         * reach it.
         */
        public static callback.Callback getNotifier(SppStreamReader reader) {
            return reader.listener;
        }

        public static callback.Callback getSender(SppStreamReader reader) {
            return reader.listener;
        }

        public static callback.Callback getReceiver(SppStreamReader reader) {
            return reader.listener;
        }


        @Override
        public void showStatus(String message, int msgType) {
            bluetooth.Log2.debug("" + message);

            if (listener != null) {
                // The message is delivered later on the handler's thread by StatusNotifyTask,
                // which reads the listener again at that point.
                handler.post(new StatusNotifyTask(this, msgType, message));
            }
        }

        @Override
        public void onClose() {
            // The firmware input is closed and dropped before the disconnect, and that disconnect
            // notifies the connection listener.
            InputStream input = this.firmwareStream;
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.firmwareStream = null;
            }
            SppDevice.this.disconnect(true);
        }

        @Override
        public boolean sendPacket(byte[] bytes, String description) {
            // Uses a 5-second write timeout, shorter than the 10 seconds the command methods use;
            // a negative write result counts as failure.
            return BluetoothUtils.writeWithTimeout(SppDevice.this.outputStream, bytes, 0, bytes.length, 5000L) >= 0;
        }
    }
}
