package com.evmedor.ifdive.code.parseh264;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/** RTP H.264 over UDP comes out as Annex-B NAL units, FU-A fragments joined. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UdpH264ReceiverTest {
    private static final int PORT = 5610;
    private final UdpH264Receiver receiver = new UdpH264Receiver(PORT);

    @After
    public void tearDown() {
        receiver.stop();
    }

    @Test
    public void singleAndFragmentedNalUnitsAreReassembled() throws Exception {
        final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        receiver.setFrameListener(new FrameListener() {
            @Override
            public void onFrame(byte[] frame) {
                frames.add(frame);
            }
        });
        receiver.start();

        byte[] header = {(byte) 0x80, 96, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1};
        try (DatagramSocket camera = new DatagramSocket()) {
            // an SPS in one packet
            send(camera, header, new byte[]{0x67, 1, 2, 3});
            // an IDR slice (NRI 3, type 5) in three FU-A fragments of a larger slice
            byte[] big = new byte[1000];
            Arrays.fill(big, (byte) 7);
            send(camera, header, concat(new byte[]{0x7C, (byte) 0x85}, big));
            send(camera, header, new byte[]{0x7C, 0x05, 8, 9});
            send(camera, header, new byte[]{0x7C, 0x45, 10});
            // frames are handed on as the next packet arrives, as in a running stream
            send(camera, header, new byte[]{0x67, 1, 2, 3});
        }

        byte[] sps = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull(sps);
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 1, 2, 3}, sps);
        byte[] idr = frames.poll(5, TimeUnit.SECONDS);
        assertNotNull(idr);
        assertArrayEquals(concat(new byte[]{0, 0, 0, 1, 0x65}, big(), new byte[]{8, 9, 10}), idr);
    }

    @Test
    public void contributingSourcesAndAHeaderExtensionAreSkipped() throws Exception {
        final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        receiver.setFrameListener(frames::add);
        receiver.start();

        // extension bit and one CSRC; then the CSRC, and an extension header with one word after it
        byte[] header = {(byte) 0x91, 96, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0x12, 0x34, 0x56, 0x78,
                (byte) 0xBE, (byte) 0xDE, 0, 1, 0x10, 0, 0, 0};
        try (DatagramSocket camera = new DatagramSocket()) {
            // frames are handed on as later packets arrive, as in a running stream
            for (int i = 0; i < 5; i++) {
                send(camera, header, new byte[]{0x67, 1, 2, 3});
            }
        }
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 1, 2, 3}, frames.poll(5, TimeUnit.SECONDS));
    }

    /** An aggregation packet holding the SPS and PPS gives each NAL unit its own start code. */
    @Test
    public void aggregatedNalUnitsEachGetAStartCode() throws Exception {
        final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        receiver.setFrameListener(frames::add);
        receiver.start();

        byte[] header = {(byte) 0x80, 96, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1};
        try (DatagramSocket camera = new DatagramSocket()) {
            // STAP-A (type 24): a 16-bit size before each NAL unit
            send(camera, header, new byte[]{0x78, 0, 4, 0x67, 1, 2, 3, 0, 2, 0x68, 4});
            // frames are handed on as later packets arrive, as in a running stream
            send(camera, header, new byte[]{0x65, 5});
        }
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 1, 2, 3, 0, 0, 0, 1, 0x68, 4},
                frames.poll(5, TimeUnit.SECONDS));
    }

    /** Frames wait in the queue, and the parse thread idles, until a listener is set. */
    @Test
    public void framesWaitForTheListenerWithoutSpinning() throws Exception {
        final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        receiver.start();

        byte[] header = {(byte) 0x80, 96, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1};
        try (DatagramSocket camera = new DatagramSocket()) {
            send(camera, header, new byte[]{0x67, 1, 2, 3});
            send(camera, header, new byte[]{0x68, 4});
            Thread.sleep(200);
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().equals("ParseH264-" + PORT)) {
                    assertNotEquals(Thread.State.RUNNABLE, thread.getState());
                }
            }
            receiver.setFrameListener(frames::add);
            send(camera, header, new byte[]{0x65, 5});
        }
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 1, 2, 3}, frames.poll(5, TimeUnit.SECONDS));
    }

    /** Stop ends the threads that start began, and a later start receives again. */
    @Test
    public void stopEndsItsThreadsAndStartReceivesAgain() throws Exception {
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        receiver.start();
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        receiver.stop();
        Thread.sleep(200);
        started.removeIf(thread -> !thread.isAlive());
        assertEquals(Collections.emptySet(), started);

        final LinkedBlockingQueue<byte[]> frames = new LinkedBlockingQueue<>();
        receiver.setFrameListener(frames::add);
        receiver.start();
        byte[] header = {(byte) 0x80, 96, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1};
        try (DatagramSocket camera = new DatagramSocket()) {
            send(camera, header, new byte[]{0x67, 1, 2, 3});
            send(camera, header, new byte[]{0x65, 5});
        }
        assertArrayEquals(new byte[]{0, 0, 0, 1, 0x67, 1, 2, 3}, frames.poll(5, TimeUnit.SECONDS));
    }

    private static byte[] big() {
        byte[] big = new byte[1000];
        Arrays.fill(big, (byte) 7);
        return big;
    }

    private static void send(DatagramSocket socket, byte[] header, byte[] payload) throws Exception {
        byte[] packet = concat(header, payload);
        socket.send(new DatagramPacket(packet, packet.length, InetAddress.getLoopbackAddress(), PORT));
        Thread.sleep(20);
    }

    private static byte[] concat(byte[]... parts) {
        int n = 0;
        for (byte[] part : parts) {
            n += part.length;
        }
        byte[] all = new byte[n];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, all, at, part.length);
            at += part.length;
        }
        return all;
    }
}
