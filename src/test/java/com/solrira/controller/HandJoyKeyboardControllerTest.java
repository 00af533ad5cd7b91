/*
 * Plays the pad's side of a classic Bluetooth link through the socket shadow. Bytes written to the
 * input-stream feeder before connect are read by the handshake, and later reports reach the
 * ConnectionListener, whose connect, key and motion callbacks the test records. The checks poll
 * with short sleeps because those callbacks land after the writes rather than inside them.
 */
package com.solrira.controller;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import callback.ConnectionListener;
import device.ControllerDevice;

/**
 * Classic (RFCOMM) pad: the handshake reads serial number, firmware and key table, then key and
 * stick reports are parsed, also one split across two reads; the pad's side is played through the
 * socket shadow.
 */
@RunWith(RobolectricTestRunner.class)
public class HandJoyKeyboardControllerTest {

    /**
     * Written by listener callbacks and polled by the test thread, hence the synchronized list and
     * the volatile array.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private volatile float[] stick;

    private final ConnectionListener listener = new ConnectionListener() {
        @Override
        public void onConnected(int id, String address, String name, ControllerDevice device) {
            events.add("connected " + name + " " + device.getFirmwareVersion());
        }

        @Override
        public void onDisconnected(int id, String address, String name) {
        }

        @Override
        public void onConnectFailed(int id, String address, String name, int reason, String message) {
        }

        @Override
        public void onDeviceStatus(int id, String address, String name, int value) {
        }

        @Override
        public void onMouse(int id, int dx, int dy, int value) {
        }

        @Override
        public void onKeyEvent(int id, int action, int keyCode, int extra, int index) {
            events.add("key " + action + " " + keyCode);
        }

        @Override
        public void onMotion(int id, float[] values, int[] intValues, int keyCode, int action) {
            stick = values;
        }

        @Override
        public void onProgress(int value, int total) {
        }

        @Override
        public void onConnectError(int id, String address, String name) {
        }

        @Override
        public void onKeyChanged(int id, int value, int source) {
        }

        @Override
        public void onKeyAction(int id, int buttons, int source) {
        }
    };

    /**
     * Builds a frame as the pad sends it: head 0x67, total length, command, data, then the byte
     * sum of everything before it, wrapping at 256. For frame(0xDD, 18) that is 103 + 5 + 221 + 18
     * = 347, so the last byte is 91.
     */
    private static byte[] frame(int command, int... data) {
        byte[] frame = new byte[data.length + 4];
        frame[0] = 0x67;
        frame[1] = (byte) frame.length;
        frame[2] = (byte) command;
        for (int i = 0; i < data.length; i++) {
            frame[3 + i] = (byte) data[i];
        }
        for (int i = 0; i < frame.length - 1; i++) {
            frame[frame.length - 1] += frame[i];
        }
        return frame;
    }

    @Test
    public void handshakeThenKeyAndStickReports() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:66");
        HandJoyKeyboardController pad = new HandJoyKeyboardController(new SocketHolder(device), "HandJoy nPro", 7);
        pad.setListener(listener);

        OutputStream padSide = shadowOf(pad.socket).getInputStreamFeeder();
        int[] serial = new int[16];
        for (int i = 0; i < 16; i++) {
            // ASCII digits 0 to 9, repeating, which getSerialNo must return as 0123456789012345.
            serial[i] = '0' + i % 10;
        }
        padSide.write(frame(0xDA, serial));
        // The two 0xDC frames are expected to yield firmware 1.2 and chip version 5.
        padSide.write(frame(0xDC, 0, 1, 2));
        padSide.write(frame(0xDC, 2, 5));
        // Written raw with a last byte of 0 rather than the byte sum 91 that frame(0xDD, 18) would
        // give, and connect must still succeed.
        padSide.write(new byte[]{0x67, 5, (byte) 0xDD, 18, 0});
        padSide.write(frame(0xDB, 0xFF, 0xFF, 0xFF, 0xFF));
        // sticks 128, 128, 255, 0 and the first key down
        padSide.write(frame(0xD1, 128, 128, 255, 0, 0x80, 0, 0, 0));
        padSide.flush();

        // connect reads the handshake frames already queued above, so they have to be written
        // first.
        assertTrue(pad.connect());
        assertEquals("0123456789012345", pad.getSerialNo());
        assertEquals(5, pad.getChipVersion());
        for (int i = 0; i < 300 && stick == null; i++) {
            Thread.sleep(10);
        }
        assertEquals("connected HandJoy nPro 1.2", events.get(0));
        assertEquals("key 1 0", events.get(1));
        // Stick bytes 128 map to 0, 255 to 1 and 0 to -1. Key byte 0x80 is reported as key 0 going
        // down (action 1).
        assertArrayEquals(new float[]{0f, 0f, 1f, -1f}, stick, 0.001f);

        // the key goes up, and the start of the report that presses it again comes in the same read
        byte[] down = frame(0xD1, 128, 128, 255, 0, 0x80, 0, 0, 0);
        byte[] reads = frame(0xD1, 128, 128, 255, 0, 0, 0, 0, 0);
        // The key-up report is 12 bytes. The first 5 bytes of the next key-down report are
        // appended, so one write ends mid-frame.
        reads = Arrays.copyOf(reads, reads.length + 5);
        System.arraycopy(down, 0, reads, reads.length - 5, 5);
        padSide.write(reads);
        padSide.flush();
        // Waits for the key-up event before sending the rest, so the split frame's two halves
        // arrive in separate reads.
        for (int i = 0; i < 300 && events.size() < 3; i++) {
            Thread.sleep(10);
        }
        padSide.write(down, 5, down.length - 5);
        padSide.flush();
        for (int i = 0; i < 300 && events.size() < 4; i++) {
            Thread.sleep(10);
        }
        // The 5-byte head was held until the remaining 7 bytes came, giving exactly one key-down
        // after the key-up.
        assertEquals(Arrays.asList("key 0 0", "key 1 0"), events.subList(2, events.size()));
        pad.disconnect(false);
    }
}
