/*
 * Checks that remote-controller frames turn into stick, trim and key events. The first test writes
 * one 16-byte frame to a temporary file and opens that file's path through SerialPortManager. Its
 * data callback feeds FrameParser, whose listener records each event as a string in a blocking
 * queue that the open callback also writes to. The second test feeds FrameParser directly with two
 * frames cut at byte 10 and checks that both left-stick events come out in order.
 * RecordingListener turns callbacks into strings so each test can compare plain lists.
 */
package com.evmedor.ifdive.serialport;

import android.app.Application;

import com.evmedor.ifdive.common.ResultCallback;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** A remote-controller frame read from a serial port becomes stick and key events. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SerialPortManagerTest {
    /**
     * The rule deletes the folder and its file after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void frameFromThePortBecomesStickAndKeyEvents() throws Exception {
        // 02 55 AA 0A, pitch/roll/yaw/throttle, roll and pitch trim, two mode bytes, 4 spare
        byte[] frame = {0x02, 0x55, (byte) 0xAA, 0x0A, (byte) 0xC0, (byte) 0x80, (byte) 0x80, (byte) 0x80,
                0, 5, 0x10, 0, 0, 0, 0, 0};
        File tty = folder.newFile("ttysWK2");
        Files.write(tty.toPath(), frame);

        // The open callback and the parser's listener may run on different threads, so both add to
        // this one thread-safe queue.
        final LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        final FrameParser parser = new FrameParser();
        parser.setListener(new RecordingListener(events));
        SerialPortManager manager = new SerialPortManager();
        manager.setListener(new SerialPortManager.SerialPortCallback() {
            @Override
            public void onDataReceived(byte[] data) {
                parser.onBytes(data);
            }

            @Override
            public void onSendError(int requestId) {
            }

            @Override
            public void onSendSuccess(int requestId) {
            }
        });
        // The baud rate is passed as the string "115200". A failed open puts its message in the
        // queue in place of "open".
        manager.open(new SerialDevice(tty.getPath(), "115200"), new ResultCallback() {
            @Override
            public void onSuccess() {
                events.add("open");
            }

            @Override
            public void onFailure(String msg) {
                events.add(msg);
            }
        });
        // Collects events until five arrive ("open" plus the frame's four) or 5 s pass. The 100 ms
        // poll timeout lets the deadline be checked even when nothing comes.
        List<String> seen = new ArrayList<>();
        long end = System.currentTimeMillis() + 5000;
        while (seen.size() < 5 && System.currentTimeMillis() < end) {
            String event = events.poll(100, TimeUnit.MILLISECONDS);
            if (event != null) {
                seen.add(event);
            }
        }
        // pitch 0xC0 is half forward; mode field C = 1 is key A at the low level
        assertEquals(Arrays.asList("open", "stick 0.5 0.0", "pitchTrim 5", "rollTrim 0", "modeA 1"),
                sortedOpenFirst(seen));
        // Closes the port so the reader does not outlive the test.
        manager.close();
    }

    /** A frame cut across two chunks, the second also carrying the next frame, gives both frames' sticks. */
    @Test
    public void framesSplitAcrossChunksAreBothRead() {
        // Two frames that differ only in the pitch byte, 0xC0 then 0x40, with zero trims and
        // modes. The expected sticks fit (byte - 0x80) / 0x80: 64 / 128 = 0.5 and -64 / 128 =
        // -0.5.
        byte[] frames = {0x02, 0x55, (byte) 0xAA, 0x0A, (byte) 0xC0, (byte) 0x80, (byte) 0x80, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0,
                0x02, 0x55, (byte) 0xAA, 0x0A, 0x40, (byte) 0x80, (byte) 0x80, (byte) 0x80, 0, 0, 0, 0, 0, 0, 0, 0};
        LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        FrameParser parser = new FrameParser();
        parser.setListener(new RecordingListener(events));
        // Bytes 0 to 9 end mid-frame. Bytes 10 to 31 finish the first frame and carry all of the
        // second, so the parser must keep the partial bytes between calls.
        parser.onBytes(Arrays.copyOfRange(frames, 0, 10));
        parser.onBytes(Arrays.copyOfRange(frames, 10, 32));
        List<String> sticks = new ArrayList<>();
        // Only stick events are kept, so only their order is checked.
        for (String event : events) {
            if (event.startsWith("stick")) {
                sticks.add(event);
            }
        }
        assertEquals(Arrays.asList("stick 0.5 0.0", "stick -0.5 0.0"), sticks);
    }

    /** The port's open callback and the reader thread race: put "open" first, keep the rest in order. */
    private static List<String> sortedOpenFirst(List<String> seen) {
        // Works on a copy. remove drops only the first "open". If the open failed, the list is
        // left as it is and the assertion shows the failure message.
        List<String> ordered = new ArrayList<>(seen);
        if (ordered.remove("open")) {
            ordered.add(0, "open");
        }
        return ordered;
    }

    /**
     * Records each callback as a string. The right stick is ignored, so "stick" always means the
     * left one.
     */
    private static final class RecordingListener implements FrameParser.FrameListener {
        private final LinkedBlockingQueue<String> events;

        RecordingListener(LinkedBlockingQueue<String> events) {
            this.events = events;
        }

        @Override public void onStickRight(float x, float y) { }
        /**
         * x then y, printed with float's toString, so 0.5f gives "0.5" and 0f gives "0.0".
         */
        @Override public void onStickLeft(float x, float y) { events.add("stick " + x + " " + y); }
        @Override public void onPitchTrim(int i) { events.add("pitchTrim " + i); }
        @Override public void onRollTrim(int i) { events.add("rollTrim " + i); }
        @Override public void onModeA(PortState i) { events.add("modeA " + i.getValue()); }
        @Override public void onModeB(PortState i) { events.add("modeB " + i.getValue()); }
        @Override public void onModeC(PortState i) { events.add("modeC " + i.getValue()); }
        @Override public void onModeD(PortState i) { events.add("modeD " + i.getValue()); }
        @Override public void onModeE(PortState i) { events.add("modeE " + i.getValue()); }
        @Override public void onModeF(PortState i) { events.add("modeF " + i.getValue()); }
        @Override public void onModeG(PortState i) { events.add("modeG " + i.getValue()); }
        @Override public void onModeH(PortState i) { events.add("modeH " + i.getValue()); }
    }
}
