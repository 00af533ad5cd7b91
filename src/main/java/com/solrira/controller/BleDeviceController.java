/*
 * Drives one BLE controller device over GATT: connect opens the link, GattCallback finds the write
 * and notify characteristics, and postPacket or sendFrame then queue writes on the UI handler.
 * Outgoing frames are the head byte 0x67, a total-length byte, a command byte, parameters and a
 * trailing byte-sum checksum. onCharacteristicChanged parses notifications in that same format,
 * counts bad ones in errorCount, and steps a command sequence forward through commandIndex and the
 * subclass's sendNextCommand. Once flash starts a FirmwareUploader, parsed frames go to it
 * instead, and its chunked writes run on the single-thread executor. disconnect acts only once,
 * guarded by the volatile disconnected flag.
 */
package com.solrira.controller;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.solrira.bluetooth.utils.PacketListener;

import device.ControllerDevice;
import callback.Callback;
import callback.ConnectionListener;
import listener.StatusListener;
import app.ble.tester.BaseBleTester;
import util.Delay;
import bluetooth.Log2;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import static com.solrira.bluetooth_ble.utils.BleUtils.getCharacteristic;
import static com.solrira.bluetooth_ble.utils.BleUtils.getReader;
import static com.solrira.bluetooth_ble.utils.BleUtils.getWriter;
import static com.solrira.bluetooth_ble.utils.BleUtils.setNotification;
import static com.solrira.bluetooth_ble.utils.BleUtils.writeWithRetry;
import static com.solrira.bluetooth_ble.utils.BleUuids.FF04_CHARACTERISTIC_UUID;
import static com.solrira.bluetooth_ble.utils.BleUuids.CORE_SERVICE_UUID;
import static bluetooth.ByteUtils.bytesToBinaryString;
import static bluetooth.ByteUtils.bytesToHexString;
import static bluetooth.Log2.info;
import static bluetooth.Log2.log;
import static bluetooth.Log2.warn;

@TargetApi(18)
abstract public class BleDeviceController implements ControllerDevice {
    public Context   context;
    public Handler   uiHandler;
    /**
     * Fetched at construction; getDefaultAdapter returns null on hardware without Bluetooth.
     */
    public BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    public final String deviceName;
    public BluetoothDevice device;
    /**
     * Volatile because connect assigns it while GATT callbacks and the executor thread read it.
     */
    public volatile BluetoothGatt                gatt;
    /**
     * Assigned in onServicesDiscovered; until then postPacket logs and drops every packet.
     */
    public       BluetoothGattCharacteristic     writeCharacteristic;
    /**
     * Non-null once flash has run; from then on every valid parsed frame goes to its
     * handleResponse instead of the command switch.
     */
    private      PacketListener                  fileSender;
    /**
     * Looked up as FF04 in the core service; startInitThread does nothing while this is null.
     */
    public       BluetoothGattCharacteristic     notifyCharacteristic;
    public       int                             controllerId;
    public       ConnectionListener              deviceListener;
    /**
     * Counts malformed frames; each accepted step resets it to 0, and a notification that arrives
     * once it has reached MAX_ERRORS disconnects the device.
     */
    public       int                             errorCount;
    /**
     * Position in the command sequence; it advances on each acknowledged step and is compared with
     * getRequiredCount when a CMD_SET_MODE reply arrives.
     */
    public       int                             commandIndex;
    /**
     * When set, this listener receives every raw notification, and all frame parsing and error
     * counting is skipped.
     */
    public       NotifyListener frameListener;
    public final byte           frameHead = (byte) 0x67;
    /**
     * Placeholder values until a serial-number reply or a firmware-version reply is decoded.
     */
    public       String                          serialNo = "0000000000000000";
    public       String                          firmwareVersion = "0.0";
    private      StatusListener                  statusListener;
    /**
     * Stays -1 until a CMD_SET_FIRMWARE_VERSION reply with sub-code 2 sets it; flash passes it to
     * the uploader.
     */
    public       int                             mode = -1;
    /**
     * Read when a checksum fails: the next command is resent only while this is false.
     */
    public       boolean ready;
    /**
     * A single worker thread, so firmware chunk writes queued by FirmwareUploader.sendPacket run
     * one at a time in queue order.
     */
    final public ScheduledExecutorService        executor = Executors.newScheduledThreadPool(1);
    /**
     * Used by sendPacket; sendFrame posts with no delay.
     */
    public static final long FRAME_DELAY_MS = 200L;
    public static final int MAX_ERRORS = 5;
    public static final  int WRITE_TYPE_NO_RESPONSE = 2;
    public static final String ACTION_GATT_DISCONNECTED = "com.example.ti.ble.common.ACTION_GATT_DISCONNECTED";
    public static final String EXTRA_STATUS = "com.example.ti.ble.common.EXTRA_STATUS";
    public static final String EXTRA_ADDRESS = "com.example.ti.ble.common.EXTRA_ADDRESS";
    /**
     * Set by the first disconnect call; later calls only warn, so disconnect reports to listeners
     * at most once.
     */
    public volatile     boolean disconnected = false;

    /**
     * Command bytes, the third byte of a frame, that the notification parser handles itself; any
     * other command goes to onFrame.
     */
    private static final byte CMD_SERIALNO_CONFIRM = (byte) 0xDA;
    private static final byte CMD_SET_SERIALNO = (byte) 0xE0;
    private static final byte CMD_SET_FIRMWARE_VERSION = (byte) 0xDC;
    private static final byte CMD_SET_MODE = (byte) 0xDD;

    /**
     * Raw notification hook; the callback in this class always passes 0 as flag.
     */
    public interface NotifyListener {
        public void onNotify(String charUUID, byte[] data, int flag);
    }
    /**
     * Does not connect; call connect afterwards. A null uiHandler falls back to one on the main
     * looper, so every queued write and delayed state task then runs on the UI thread.
     */
    public BleDeviceController(Context context, Handler uiHandler, BluetoothDevice device, String name, ConnectionListener deviceListener, int deviceId) {
        if (uiHandler != null) {
            this.uiHandler = uiHandler;
        }
        else {
            log("警告：没有传入handler，使用主线程的handler会增加UI线程负载");
            this.uiHandler = new Handler(Looper.getMainLooper());
        }
        this.deviceName = name;
        this.context = context;
        this.device = device;
        this.deviceListener = deviceListener;
        this.controllerId   = deviceId;
    }

    /**
     * These static accessors let the package's task classes and the inner callbacks reach private
     * members.
     */
    public static StatusListener getStatusListener(BleDeviceController controller) {
        return controller.statusListener;
    }

    public static void dispatchBroadcast(BleDeviceController controller, String action, String address, int status) {
        controller.broadcastUpdate(action, address, status);
    }

    /**
     * Sends the action as a broadcast through the stored Context, with the address and status as
     * extras.
     */
    private void broadcastUpdate(String action, String address, int status) {
        Intent intent = new Intent(action);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_STATUS, status);
        context.sendBroadcast(intent);
    }

    public static PacketListener getFileSender(BleDeviceController controller) {
        return controller.fileSender;
    }

    /**
     * The first byte of every frame the device sends.
     */
    public int getFrameHead() {
        return frameHead;
    }

    public boolean isReady()
    {
        return ready;
    }

    public void connect()
    {
        log("controllerId:" + controllerId + "");
        // autoConnect is false, so this makes one direct connection attempt, and the results
        // arrive on GattCallback. Status 2 is reported right after this call, even when
        // connectGatt returned null.
        gatt = device.connectGatt(context, false, new GattCallback());
        if (gatt == null) {
            log("bluetoothGatt:null");
        }
        deviceListener.onDeviceStatus(controllerId, device.getAddress(), deviceName, 2);
    }

    public abstract int getRequiredCount();

    /**
     * With callbackFlag, listeners get onConnectError first and then onDisconnected, the latter
     * only when a gatt exists. close releases the client, so a later connect builds a new one.
     */
    public void disconnect(boolean callbackFlag) {
        if (disconnected) {
            warn("already disconnected");
            return;
        }

        disconnected  = true;

        if (callbackFlag) {
            deviceListener.onConnectError(controllerId, device.getAddress(), deviceName);
        }
        if (gatt != null) {
            gatt.disconnect();
            gatt.close();
            if (callbackFlag)
                deviceListener.onDisconnected(controllerId, device.getAddress(), deviceName);
        }
        else
        {
            log("");
        }
    }

    /**
     * Starts a GattDisconnectThread for this controller only after service discovery has found the
     * notify characteristic.
     */
    public void startInitThread()
    {
        if (notifyCharacteristic != null) {
            (new GattDisconnectThread(this)).start();
        }
    }

    /**
     * Builds a fixed 20-byte frame: head, length 20, CMD_SET_SERIALNO, the 16 serial bytes at
     * indexes 3 to 18, and at 19 the byte sum of bytes 0 to 18, wrapping mod 256. Any input that
     * is not exactly 16 bytes throws before anything is sent; the frame goes out through
     * sendPacket after 200 ms.
     */
    public void sendSerialNoRequest(byte[] serizeNo)
    {
        if (serizeNo.length != 16)
        {
            throw new ArrayIndexOutOfBoundsException("serizeNo's length is not 16");
        }
        byte[] packet = new byte[20];
        packet[0] = frameHead;
        packet[1] = 20;
        packet[2] = CMD_SET_SERIALNO;
        for (int i = 0; i < 16; ++i)
        {
            packet[3 + i]  = serizeNo[i];
        }
        for (int i = 0; i < 19; ++i)
        {
            packet[19] += packet[i];
        }
        sendPacket(packet, "");
    }

    public void setStatusListener(StatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * Frames at most 17 parameter bytes so the result fits in 20 bytes: [0x67, n+3, params...,
     * sum], where the first parameter is the command byte. Example: params {0xDD, 0x00} give 67 05
     * DD 00 49, because 0x67+0x05+0xDD+0x00 = 0x149, which wraps to 0x49.
     */
    public void sendFrame(String name, boolean isSerialNoPacket, byte ... params)
    {
        if (params.length > 17)
        {
            throw new ArrayIndexOutOfBoundsException("can not send more than 20 bytes per frame");
        }
        // With isSerialNoPacket the array is 20 bytes long, but the checksum still sits right
        // after the parameters and zero bytes follow it.
        byte[] packet = new byte[isSerialNoPacket?20:params.length + 3];
        packet[0]  = frameHead;
        packet[1]  = (byte) (params.length + 3);
        // packet[n+2] starts at 0, so this seeds the running sum with the head and length bytes
        // before the parameters are added.
        packet[params.length + 2] += packet[0] + packet[1];
        for (int i = 0; i < params.length; ++i)
        {
            packet[i + 2] = params[i];
            packet[params.length + 2] += params[i];
        }

        postPacket(packet, name, 0);
    }

    /**
     * Narrows each int to its low 8 bits (0xff becomes -1 as a byte), then frames the result
     * without serial padding.
     */
    public void sendBytes(String name, int ...params) {
        byte[] bytes = new byte[params.length];
        for (int i = 0; i < bytes.length; ++i) {
            bytes[i] = (byte)params[i];
        }
        sendFrame(name, false, bytes);
    }

    public abstract void sendNextCommand();

    public void sendPacket(byte[] packet, String name)  {
        postPacket(packet, name, FRAME_DELAY_MS);
    }

    /**
     * No write happens here: a CharacteristicWriteTask is posted to uiHandler after the given
     * delay and runs on that handler's thread. The characteristic is checked only when the task is
     * posted, so a packet sent before services are discovered is dropped.
     */
    public void postPacket(byte[] packet, String name, long delay) {

        Objects.requireNonNull(uiHandler, "uiHandler==null");

        BluetoothGattCharacteristic w = writeCharacteristic;
        if (w == null) {
            log("设置发送通道失败，没有建立连接   writer:null");
            return;
        }

        uiHandler.postDelayed(new CharacteristicWriteTask(this, packet, name), delay);
    }

    @Override
    public void flash(File file, Callback callback) {
        // A null file only logs. Otherwise a new FirmwareUploader replaces fileSender and starts
        // with the current mode; fileSender stays set afterwards, so parsed frames keep going to
        // the uploader.
        if (file == null) {
            log("");
        } else {
            log("");
            (fileSender = new FirmwareUploader()).startUpdate(file, callback, mode);
        }
    }

    @Override
    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    @Override
    public String getName() {
        return deviceName;
    }
    
    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public String getAddress() {
        return device.getAddress();
    }

    @Override
    public void setLevel(int pos) {
        // Levels 3 to 6 each post an empty packet through sendPacket with the 200 ms delay; any
        // other level sends nothing.
        switch (pos) {
            case 3:
                sendPacket(new byte[0], "");
                break;
            case 4:
                sendPacket(new byte[0], "");
                break;
            case 5:
                sendPacket(new byte[0], "");
                break;
            case 6:
                sendPacket(new byte[0], "");
                break;
        }
    }

    @Override
    public String getSerialNo() {
        return serialNo;
    }

    @Override
    public int getDeviceId()
    {
        return controllerId;
    }

    @Override
    public abstract String getServiceName();

    @Override
    public int getDeviceType() {
        return 2;
    }

    public BluetoothGatt getGatt() {
        return gatt;
    }

    @Override
    public String toString()
    {
        return "BleDevice{" +
                "address='" + device.getAddress() + '\'' +
                ", name='" + deviceName + '\'' +
                ", controllerId=" + controllerId +
                ", serizeNo='" + serialNo + '\'' +
                ", firewareVersion='" + firmwareVersion + '\'' +
                '}';
    }

    /**
     * Called by the parser for commands it does not handle itself, and for
     * CMD_SET_FIRMWARE_VERSION replies with sub-code 4 and 10 parameter bytes. params excludes the
     * head, length, command and checksum bytes.
     */
    public abstract void onFrame(byte command, byte[] params);

    public void setFrameListener(NotifyListener listener)
    {
        this.frameListener = listener;
    }

    public void  reset()
    {
    }

    /**
     * Lets a BaseBleTester drive this controller by mapping its send calls onto sendFrame and
     * postPacket of the enclosing instance.
     */
    public class CommandSender extends BaseBleTester {
        public CommandSender(Context context, int deviceId) {
            super(context, deviceId);
        }

        @Override
        public void sendCommand(String name, boolean isSerialNoPacket, byte ... params) {
            sendFrame(name, isSerialNoPacket, params);
        }

        @Override
        public void sendIntCommand(String name, boolean isSerialNoPacket, int ... paramInts) {
            // Each int is narrowed to its low byte, the same way sendBytes does it.
            byte[] params = new byte[paramInts.length];

            for (int i = 0; i < params.length; ++i) {
                params[i] = (byte)paramInts[i];
            }

            sendCommand(name, isSerialNoPacket, params);
        }

        @Override
        public void sendPacket(byte[] packet, String name, long delay) {
            postPacket(packet, name, delay);
        }

        @Override
        public void setLevel(int level) {
            // Level 3 sends CMD_SET_MODE with parameter 0 as the frame 67 05 DD 00 49, and level 4
            // sends it with 0xff; both go out with no delay, and other levels send nothing.
            switch (level) {
                case 3:
                    sendBytes("", CMD_SET_MODE, 0);
                    break;
                case 4:
                    sendBytes("", CMD_SET_MODE, 0xff);
            }
        }

        public BluetoothGatt getGatt() {
            return BleDeviceController.this.getGatt();
        }
    }

    /**
     * Supplies the PacketListener hooks for a firmware upload: status lines go to the Callback,
     * data is written in 20-byte chunks on the executor, and closing ends the BLE session.
     */
    public class FirmwareUploader extends PacketListener {
        public static final int CHUNK_SIZE = 20;

        /**
         * Private, so only flash creates an uploader.
         */
        private FirmwareUploader() {
        }

        /**
         * All three getters return the same listener; LogTask decides which of its methods to call
         * from the severity.
         */
        public static Callback getLogger(FirmwareUploader uploader) {
            return uploader.listener;
        }

        public static Callback getProgressCallback(FirmwareUploader uploader) {
            return uploader.listener;
        }

        public static Callback getCompletionCallback(FirmwareUploader uploader) {
            return uploader.listener;
        }

        @Override
        public void showStatus(String line, int severity) {
            // The line is always logged. The callback sees it only when a listener is set, and
            // then on the PacketListener's handler through a LogTask.
            log("" + line);
            if (listener != null) {
                handler.post(new LogTask(this, severity, line));
            }

        }

        @Override
        public void onClose() {
            // The stream is closed and nulled before disconnecting; a failure to close is printed
            // and does not stop the disconnect.
            if (firmwareStream != null) {
                try {
                    firmwareStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                firmwareStream = null;
            }

            // Calls disconnect with callbacks, so listeners get onConnectError and onDisconnected.
            disconnect(true);
        }

        @Override
        public boolean sendPacket(byte[] data, String name) {
            // Returns true once the write is queued; the outcome of each chunk write is only
            // logged.
            executor.execute(new FrameWriteTask(this, data, name));
            return true;
        }

        /**
         * Splits data into 20-byte writes and trims the last chunk: 45 bytes give totalBlock 3
         * (20, 20 and 5 bytes), 40 bytes give 2 full chunks, and 5 bytes give one 5-byte chunk
         * allocated inside the loop. Each write first sleeps delayMs, which blocks the executor
         * thread. Only the last chunk's result is returned, and null or empty data returns false
         * without writing.
         */
        public boolean sendFrames(byte[] data, String name, long delayMs) {
            boolean success = false;
            if (data != null && data.length != 0) {
                boolean fillLast = data.length % 20 > 0;
                int totalBlock = data.length / 20 + (fillLast ? 1 : 0);
                byte[] packet = null;
                // One 20-byte buffer is reused for every full chunk; it is not allocated when the
                // whole input is a single short chunk.
                if (totalBlock > 1 || !fillLast) {
                    packet = new byte[20];
                }

                for(int i = 0; i < totalBlock; ++i) {
                    Delay.sleep(delayMs);
                    if (i == totalBlock - 1 && fillLast) {
                        packet = new byte[data.length % 20];
                    }

                    System.arraycopy(data, i * 20, packet, 0, packet.length);
                    success = writeWithRetry(gatt, writeCharacteristic, packet, 1);
                    log("" + name + "|" + success + "): " + bytesToHexString(packet));
                }
            }

            return success;
        }
    }

    /**
     * Receives Android GATT events on the Bluetooth stack's callback thread. State changes and
     * work after discovery are handed to uiHandler, while notifications are parsed directly on
     * this thread.
     */
    public class GattCallback extends BluetoothGattCallback {
        public final BleDeviceController owner = BleDeviceController.this;
        /**
         * Time of the previous parsed notification, used only for the gap printed in the log; the
         * first gap is measured from 0.
         */
        public long lastNotifyTime = 0L;
        public SimpleDateFormat timeFormat = new SimpleDateFormat("");
        public boolean servicesFound = false;

        /**
         * Calls BluetoothGatt's non-public refresh method by reflection and returns its result;
         * returns false when there is no gatt or when the lookup or the call throws.
         */
        public boolean refreshGatt() {
            if (gatt != null) {
                try {
                    Method method = gatt.getClass().getMethod("refresh");
                    if (method != null) {
                        return (Boolean) method.invoke(gatt);
                    }
                } catch (Exception e) {
                    Log2.info("An exception occured while refreshing device");
                }
            }
            return false;
        }

        /**
         * Builds a log line of "services:" followed by each service UUID and a semicolon, or
         * returns "list null".
         */
        private String describeServices(BluetoothGatt bluetoothGatt) {
            String str = "services:";
            List<BluetoothGattService> services = bluetoothGatt.getServices();
            if (services == null)
                return "list null";
            for (BluetoothGattService gattService : services) {
                str += gattService.getUuid().toString();
                str += ";";
            }
            return str;
        }

        /**
         * Works in this order: a frame listener takes the raw data and stops here; an errorCount
         * at MAX_ERRORS disconnects; otherwise the data is checked as a frame. Most rejections
         * increment errorCount and call sendNextCommand to resend, so after five bad notifications
         * in a row the next one disconnects.
         */
        @Override
        public void  onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
        {
            NotifyListener fl = frameListener;
            if (fl != null)
            {
                fl.onNotify(characteristic.getUuid().toString(), characteristic.getValue(), 0);
                info("固件升级处理中...");
                return;
            }
            if (errorCount >= MAX_ERRORS) {
                log("controllerId:" + controllerId + " errors超过限制 自动断开");
                // disconnect(false) skips the listener calls, so onDisconnected is reported here
                // directly.
                disconnect(false);
                if (deviceListener != null) {
                    deviceListener.onDisconnected(controllerId, getAddress(), getName());
                }

                return;
            }

            if (errorCount > 0) {
                log("resume from errors：" + errorCount);
            }

            long now = System.currentTimeMillis();
            String msg = now - lastNotifyTime + "  at time:" + timeFormat.format(new Date(now)) + "controllerId:" + controllerId + "  读取设备数据成功:" + bytesToHexString(characteristic.getValue());
            info(msg);
            if (getStatusListener(BleDeviceController.this) != null) {
                getStatusListener(BleDeviceController.this).onStatus(msg);
            }

            lastNotifyTime = now;
            byte[] data = characteristic.getValue();
            if (data == null) {
                log("");
                // Null data jumps errorCount straight to the limit, so the next notification
                // disconnects.
                errorCount = MAX_ERRORS;
                sendNextCommand();
            } else if (data.length < 4) {
                log("" + data.length);
                errorCount++;
                sendNextCommand();
            } else if ((byte)(data[0] & 0xFF) != (byte) getFrameHead()) {
                log("");
                errorCount++;
                sendNextCommand();
            } else if ((data[1] & 0xFF) < 4) {
                log("" + (data[1] & 0xFF));
                errorCount++;
                sendNextCommand();
            } else {
                byte[] tail = null;
                boolean dirty = true;
                int frameLength = data[1] & 0xFF;
                byte[] uart;
                // a notification may carry more than one frame; the rest is handled after this one
                if (frameLength < data.length) {
                    tail = Arrays.copyOfRange(data, frameLength, data.length);
                    uart = Arrays.copyOf(data, frameLength);
                    dirty = false;
                } else {
                    uart = data;
                }

                // Passes only when the declared length equals the frame's byte count. Any tail is
                // parsed only after a frame that passes both this check and the checksum.
                if ((byte)(uart[1] & 0xFF) != uart.length) {
                    log("");
                    errorCount++;
                    sendNextCommand();
                } else {
                    // the last byte is the sum of all bytes before it
                    byte check = 0;

                    for(int i = 0; i < uart.length - 1; ++i) {
                        check = (byte)(uart[i] + check & 0xFF);
                    }

                    // A checksum mismatch does not add to errorCount, and the command is resent
                    // only while ready is false.
                    if ((byte)(uart[uart.length - 1] & 0xFF) != check) {
                        log("");
                        if (!ready) {
                            sendNextCommand();
                        }

                    } else {
                        byte command = (byte)(uart[2] & 0xFF);
                        byte[] params;
                        // A 4-byte frame carries a command but no parameters; otherwise params are
                        // the bytes between the command and the checksum.
                        if (uart.length == 4) {
                            params = new byte[0];
                        } else {
                            params = Arrays.copyOfRange(uart, 3, uart.length - 1);
                        }

                        info("" + bytesToHexString(command) + "" + bytesToHexString(params));
                        // While an upload is active, every valid frame goes to the uploader and
                        // the command switch is skipped.
                        if (getFileSender(BleDeviceController.this) != null) {
                            getFileSender(BleDeviceController.this).handleResponse(command, params);
                        } else {
                            switch(command) {
                                case CMD_SET_MODE:
                                    // Once commandIndex has reached getRequiredCount, this reply
                                    // ends the sequence; before that it advances the index and
                                    // sends the next command.
                                    if (commandIndex >= getRequiredCount()) {
                                        errorCount = 0;
                                        log("controllerId:" + controllerId + "  设置通信方式成功:" + bytesToBinaryString(params));
                                    } else {
                                        ++commandIndex;
                                        errorCount = 0;
                                        sendNextCommand();
                                    }
                                    break;
                                case CMD_SET_FIRMWARE_VERSION:
                                    // params[0] is a sub-code. Sub-code 0 with 3 bytes carries a
                                    // version, so params 00 01 02 set firmwareVersion to "1.2".
                                    // Sub-code 2 with 2 bytes sets the mode, and sub-code 4 with
                                    // 10 bytes goes to onFrame. Only the first two advance the
                                    // sequence.
                                    if (params.length == 3 && params[0] == 0) {
                                        firmwareVersion = (int)params[1] + "." + (int)params[2];
                                        log("controllerId:" + controllerId + "  硬件版本号设置成功：" + firmwareVersion);
                                        ++commandIndex;
                                        errorCount = 0;
                                        sendNextCommand();
                                    } else if (params.length == 2 && params[0] == 2) {
                                        mode = params[1];
                                        log("controllerId:" + controllerId + "" + mode);
                                        ++commandIndex;
                                        errorCount = 0;
                                        sendNextCommand();
                                    } else if (params.length == 10 && params[0] == 4) {
                                        onFrame(command, params);
                                    } else {
                                        log("帧长命令字不匹配");
                                        errorCount++;
                                        sendNextCommand();
                                    }
                                    break;
                                case CMD_SET_SERIALNO:
                                    // A serial-number read stores the 16 bytes decoded as UTF-8
                                    // but neither advances commandIndex nor sends the next
                                    // command; a wrong length only counts an error.
                                    if (params.length != 16) {
                                        log("帧长命令字不匹配");
                                        errorCount++;
                                    } else {
                                        try {
                                            serialNo = new String(params, "UTF-8");
                                            log("controllerId:" + controllerId + "  序列号读取成功：" + serialNo + "" + bytesToHexString(params));
                                            errorCount = 0;
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    break;
                                case CMD_SERIALNO_CONFIRM:
                                    // commandIndex advances only on a 16-byte reply, but
                                    // sendNextCommand runs in both cases, so a bad reply resends
                                    // the same step.
                                    if (params.length != 16) {
                                        log("帧长命令字不匹配");
                                        errorCount++;
                                    } else {
                                        try {
                                            serialNo = new String(params, "UTF-8");
                                            log("controllerId:" + controllerId + "  序列号设置成功：" + serialNo + "" + bytesToHexString(params));
                                            ++commandIndex;
                                            errorCount = 0;
                                        } catch (UnsupportedEncodingException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    sendNextCommand();
                                    break;
                                default:
                                    onFrame(command, params);
                            }
                        }
                        // The remaining bytes are written back into the characteristic and parsed
                        // by a recursive call, one frame per level. This runs after this frame's
                        // handling, including any command that handling sent.
                        if (!dirty) {
                            log("" + bytesToHexString(tail));
                            characteristic.setValue(tail);
                            onCharacteristicChanged(gatt, characteristic);
                        }
                    }
                }
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            info("onCharacteristicRead: " + Arrays.toString(characteristic.getValue()) + " status:" + status);
            // Reads are only logged; nothing in this class depends on them.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                warn("读取不知道什么东西成功:" + bytesToHexString(characteristic.getValue()));
            }
        }


        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            // Write completions are only logged; a failed status does not trigger a resend.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                log("controllerId:" + controllerId + ""  + bytesToHexString(characteristic.getValue()));
            } else {
                log("controllerId:" + controllerId + "" + status);
            }
        }

        @Override
        public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState)
        {
            info("onConnectionStateChange status:" + status + "  newState" + newState);
            // The state change is handled 150 ms later on uiHandler by a GattStateTask, which
            // receives newState and status.
            uiHandler.postDelayed(new GattStateTask(this, newState, status), 150);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                info(describeServices(gatt));
                servicesFound = true;
                log("controllerId:" + controllerId + " 成功发现服务");

                // Notifications are enabled on the reader, while FF04 is stored separately as
                // notifyCharacteristic. Assigning writeCharacteristic is what allows postPacket to
                // start sending.
                BluetoothGattCharacteristic reader = getReader(gatt);
                notifyCharacteristic = getCharacteristic(gatt, CORE_SERVICE_UUID, FF04_CHARACTERISTIC_UUID);
                writeCharacteristic = getWriter(gatt);
                writeCharacteristic.setWriteType(WRITE_TYPE_NO_RESPONSE);
                setNotification(gatt, reader, true);
                // RetryInitTask runs 500 ms after the notification setup, on uiHandler.
                uiHandler.postDelayed(new RetryInitTask(this), 500);
            } else {
                // A failed discovery is only logged, and nothing here retries it.
                log("controllerId:" + controllerId + " 服务发现失败，错误码为:" + status);
            }

        }
    }
}
