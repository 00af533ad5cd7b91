/*
 * Receives comma-separated text packets on the loopback interface and turns them into key and
 * motion callbacks. run owns the socket and the receive loop. Lines starting with vapp go to
 * handleVappCommand whatever the flags are, while numeric type,code,value triples reach
 * dispatchHid only when hidEnabled and connEnabled are both set. dispatchHid keeps the four axis
 * values and the last hat directions between packets, so hat moves produce matching release and
 * press events. stop ends the loop, and the finally block in run then reports the disconnect.
 */
package com.solrira.controller;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import app.controller.KeyCodeMapper;
import bluetooth.Log2;
import callback.ConnectionListener;

/**
 * Receives HID events as UDP text packets on port 15301 and forwards them to the listener.
 */
public class HidService implements Runnable {
    private DatagramSocket socket;
    private final ConnectionListener callback;
    private boolean hidEnabled;
    private boolean connEnabled;
    /**
     * Last value from hat codes 16 and 17. It starts at 0, meaning no direction key is held.
     */
    private volatile int lastAxisX;
    private volatile int lastAxisY;
    private volatile boolean running = true;
    /**
     * Holds axis codes 0, 1, 2 and 5 in that order. Each packet updates one slot, and all four are
     * sent together.
     */
    private int[] axisValues = {0, 0, 0, 0};

    public HidService(ConnectionListener callback) {
        this.callback = callback;
    }

    private void flushAxes() {
        // Divides by 127, so -127..127 becomes -1.0..1.0. For example, 64 gives about 0.504.
        float[] values = {axisValues[0] / 127.0f, axisValues[1] / 127.0f, axisValues[2] / 127.0f, axisValues[3] / 127.0f};
        callback.onMotion(-1, values, axisValues, 0, -1);
    }

    private void sendKey(int type, int keyCode) {
        int mappedKey = mapKeyCode(keyCode);
        // Unlisted codes arrive here as -999 and are still sent to the listener.
        callback.onKeyEvent(-1, type, mappedKey, 0, -1);
    }

    private void dispatchHid(int type, int keyCode, int value) {
        int adjusted;
        switch (type) {
            case 1:
                // The packet value becomes the action argument, and the code is remapped by
                // KeyCodeMapper.
                adjusted = KeyCodeMapper.mapKeyCodeSet1(keyCode);
                callback.onKeyEvent(-1, value, adjusted, 0, -1);
                Log2.info("hid onkey:" + adjusted + " 0");
                break;
            case 3:
                int adj = 0;
                switch (keyCode) {
                    case 0:
                        // Values 0 and 1 both give -127. Any other value gives value minus 128, so
                        // 128 gives 0 and 255 gives 127.
                        adj = (value == 0) ? -127 : (value - 128);
                        axisValues[0] = adj;
                        flushAxes();
                        break;
                    case 1:
                        adj = (value == 0) ? -127 : (value - 128);
                        axisValues[1] = adj;
                        flushAxes();
                        break;
                    case 2:
                        adj = (value == 0) ? -127 : (value - 128);
                        axisValues[2] = adj;
                        flushAxes();
                        break;
                    case 5:
                        adj = (value == 0) ? -127 : (value - 128);
                        axisValues[3] = adj;
                        flushAxes();
                        break;
                    // Uses keys 2 (value -1) and 3 (value 1), the indices mapKeyCode gives for 21
                    // and 22.
                    case 16:
                        // horizontal hat: release the opposite direction before pressing
                        if (value == -1) {
                            if (lastAxisX == 1)
                                callback.onKeyEvent(-1, 0, 3, 0, -1);
                            callback.onKeyEvent(-1, 1, 2, 0, -1);
                        }
                        // Going from -1 to 1 releases key 2 and then presses key 3.
                        if (value == 1) {
                            if (lastAxisX == -1)
                                callback.onKeyEvent(-1, 0, 2, 0, -1);
                            callback.onKeyEvent(-1, 1, 3, 0, -1);
                        }
                        if (value == 0) {
                            if (lastAxisX == -1)
                                callback.onKeyEvent(-1, 0, 2, 0, -1);
                            if (lastAxisX == 1)
                                callback.onKeyEvent(-1, 0, 3, 0, -1);
                        }
                        // Any value other than -1, 0 or 1 emits nothing but still replaces the
                        // stored one.
                        lastAxisX = value;
                        break;
                    // Uses keys 0 (value -1) and 1 (value 1), the indices mapKeyCode gives for 19
                    // and 20.
                    case 17:
                        // vertical hat: release the opposite direction before pressing
                        if (value == -1) {
                            if (lastAxisY == 1)
                                callback.onKeyEvent(-1, 0, 1, 0, -1);
                            callback.onKeyEvent(-1, 1, 0, 0, -1);
                        }
                        if (value == 1) {
                            if (lastAxisY == -1)
                                callback.onKeyEvent(-1, 0, 0, 0, -1);
                            callback.onKeyEvent(-1, 1, 1, 0, -1);
                        }
                        if (value == 0) {
                            if (lastAxisY == -1)
                                callback.onKeyEvent(-1, 0, 0, 0, -1);
                            if (lastAxisY == 1)
                                callback.onKeyEvent(-1, 0, 1, 0, -1);
                        }
                        lastAxisY = value;
                        break;
                    default:
                        break;
                }
        }
    }

    private void sendAxes(int ax0, int ay0, int ax1, int ay1) {
        int[] data = new int[]{ax0, ay0, ax1, ay1};
        // Divides by 128 rather than 127, so a vapp value of 64 becomes 0.5. Raw values go out
        // alongside and are not stored in axisValues.
        float[] normalized = new float[]{data[0] / 128f, data[1] / 128f, data[2] / 128f, data[3] / 128f};
        callback.onMotion(-1, normalized, data, 0, -1);
    }

    private void handleVappCommand(String[] tokens) {
        // Accepts vapp,2 followed by four axis values, or vapp,1 or vapp,0 followed by a key code
        // with action 1 or 0. Other shapes are ignored. A non-numeric field throws
        // NumberFormatException, which run's per-packet catch handles.
        if (tokens.length == 6 && "2".equals(tokens[1])) {
            sendAxes(Integer.valueOf(tokens[2]), Integer.valueOf(tokens[3]), Integer.valueOf(tokens[4]), Integer.valueOf(tokens[5]));
        } else if (tokens.length == 3 && "1".equals(tokens[1])) {
            sendKey(1, Integer.valueOf(tokens[2]));
        } else if (tokens.length == 3 && "0".equals(tokens[1])) {
            sendKey(0, Integer.valueOf(tokens[2]));
        }
    }

    public boolean getHidEnabled() {
        return hidEnabled;
    }

    public void setHidEnabled(boolean enabled) {
        this.hidEnabled = enabled;
    }

    public void enableConnection() {
        this.connEnabled = true;
    }

    public void stop() {
        // running must be cleared before the close. Closing makes the blocked receive throw, the
        // inner catch logs it, and the loop then sees running false and exits. If stop is called
        // before run has opened the socket, the null access is caught and printed.
        running = false;
        connEnabled = false;
        try {
            socket.disconnect();
            socket.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void disableConnection() {
        this.connEnabled = false;
    }

    @Override
    public void run() {
        try {
            // Bound to the loopback address, so only senders on this device reach the port.
            socket = new DatagramSocket(15301, InetAddress.getLoopbackAddress());
            // One 64-byte packet is reused for every receive. Longer datagrams are truncated to 64
            // bytes.
            DatagramPacket packet = new DatagramPacket(new byte[64], 64);
            Log2.info("HID:start receiving");
            while (running) {
                try {
                    socket.receive(packet);
                    String raw = new String(packet.getData(), 0, packet.getLength()).trim();
                    String[] fields = raw.split(",");
                    if (raw.startsWith("vapp")) {
                        Log2.info("receive from vapp:" + raw);
                        handleVappCommand(fields);
                    } else {
                        // Fewer than three fields, or a non-numeric one, throws into the catch
                        // below, so the bad packet is logged and skipped.
                        int type = Integer.valueOf(fields[0]);
                        int code = Integer.valueOf(fields[1]);
                        int val = Integer.valueOf(fields[2]);
                        Log2.info("=====>HID------------" + "type:" + type + " code:" + code + " value:" + val + " hidEnable?" + hidEnabled + " connEnable?" + connEnabled);
                        if (hidEnabled && connEnabled) {
                            dispatchHid(type, code, val);
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Log2.error("HID数据转化失败");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            Log2.error("----------------------------------HID断开");
            // Runs after stop as well as after a failure to open the socket, so the listener gets
            // code 103 in either case.
            callback.onConnectFailed(-1, "", "", 103, "HID初始化失败或断开");
            if (socket != null) {
                socket.close();
                socket = null;
            }
        }
    }

    private int mapKeyCode(int keyCode) {
        // Maps the sixteen listed codes to 0..15 and everything else to -999. The order is not
        // numeric: 102, 104 and 106 map to 8, 9 and 10, before 103, 105 and 107.
        switch (keyCode) {
            case 19:
                return 0;
            case 20:
                return 1;
            case 21:
                return 2;
            case 22:
                return 3;
            case 96:
                return 4;
            case 97:
                return 5;
            case 99:
                return 6;
            case 100:
                return 7;
            case 102:
                return 8;
            case 104:
                return 9;
            case 106:
                return 10;
            case 103:
                return 11;
            case 105:
                return 12;
            case 107:
                return 13;
            case 108:
                return 14;
            case 109:
                return 15;
            default:
                return -999;
        }
    }
}
