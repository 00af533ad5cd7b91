/*
 * Drives a PacketListener firmware flash by hand. startUpdate sends the request, and each
 * handleResponse call plays one pad ack. After each step the test inspects the packets captured by
 * sendPacket and the statuses passed to showStatus.
 */
package com.solrira.bluetooth.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Pad firmware flash: the request, frame-count and 100-byte frame exchange with the pad's acks.
 */
@RunWith(RobolectricTestRunner.class)
public class PacketListenerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<byte[]> sent = new ArrayList<>();
    private final List<Integer> states = new ArrayList<>();
    private int closes;
    /**
     * While true, sendPacket reports failure, so the flasher sees a write that did not go out.
     */
    private boolean writeFails;

    private final PacketListener flasher = new PacketListener() {
        @Override
        public void showStatus(String info, int statusState) {
            states.add(statusState);
        }

        @Override
        public void onClose() {
            closes++;
        }

        @Override
        public boolean sendPacket(byte[] packet, String message) {
            // Cloned so each recorded packet keeps its content even if the sender reuses the array
            // afterwards.
            sent.add(packet.clone());
            return !writeFails;
        }
    };

    private File firmware(String name, int length) throws Exception {
        File file = folder.newFile(name);
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            // Each byte equals its offset mod 256, so a data byte seen in a frame tells which file
            // offset it came from.
            data[i] = (byte) i;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
        return file;
    }

    @Test
    public void framesFollowTheAcksUntilDone() throws Exception {
        flasher.startUpdate(firmware("handjoy_pro_1.bin", 200), null, 3);
        // Head 103, length 4 and command 0xEA are followed by the low byte of their sum: 103 + 4 +
        // 234 = 341 = 0x155, giving 0x55.
        assertArrayEquals(new byte[]{103, 4, (byte) 0xEA, 0x55}, sent.get(0));

        flasher.handleResponse((byte) 0xEA, new byte[0]);
        // 200 bytes make two full 96-byte frames and one short one
        assertArrayEquals(new byte[]{103, 6, (byte) 0xEB, 0, 3, (byte) (103 + 6 + 0xEB + 3)}, sent.get(1));

        flasher.handleResponse((byte) 0xEB, new byte[0]);
        byte[] frame = sent.get(2);
        // A data frame is 100 bytes: two bytes of frame index, 96 file bytes, then a 16-bit sum.
        // So frame[97] holds file byte 95.
        assertEquals(100, frame.length);
        assertEquals(0, frame[0]);
        assertEquals(0, frame[1]);
        assertEquals(0, frame[2]);
        assertEquals(95, frame[97]);
        int sum = 0;
        for (int i = 0; i < 98; i++) {
            sum = (sum + (frame[i] & 0xFF)) & 0xFFFF;
        }
        // The sum covers bytes 0 to 97, kept to 16 bits and stored high byte first.
        assertEquals(sum, ((frame[98] & 0xFF) << 8) | (frame[99] & 0xFF));

        flasher.handleResponse((byte) 0xEC, new byte[]{0, 0});
        // Each 0xEC ack carries a frame index, high byte first. The acks for 0 and 1 bring frames
        // 1 and 2.
        flasher.handleResponse((byte) 0xEC, new byte[]{0, 1});
        byte[] last = sent.get(4);
        assertEquals(2, last[1]);
        assertEquals((byte) 199, last[2 + 7]);
        // Frame 2 holds file bytes 192 to 199, so data offset 7 is 199 and the rest of its 96
        // bytes is 0xFF.
        assertEquals((byte) 0xFF, last[2 + 8]);

        flasher.handleResponse((byte) 0xEC, new byte[]{0, 2});
        // The ack for the last frame, 2, ends the update with status 4 and one onClose.
        assertEquals(Integer.valueOf(4), states.get(states.size() - 1));
        assertEquals(1, closes);
    }

    @Test
    public void wrongAckOrChipStopsTheUpdate() throws Exception {
        flasher.startUpdate(firmware("handjoy_m2_1.bin", 10), null, 3);
        assertTrue(sent.isEmpty());
        assertEquals(Integer.valueOf(2), states.get(0));

        states.clear();
        flasher.startUpdate(firmware("handjoy_npro_1.bin", 10), null, 5);
        flasher.handleResponse((byte) 0xEA, new byte[0]);
        flasher.handleResponse((byte) 0xEB, new byte[0]);
        // The 10-byte file fits in one frame, so an ack for index 5 matches no frame that was
        // sent.
        flasher.handleResponse((byte) 0xEC, new byte[]{0, 5});
        assertEquals(Integer.valueOf(2), states.get(states.size() - 1));
        assertEquals(1, closes);
    }

    @Test
    public void aFailedWriteStopsTheUpdate() throws Exception {
        writeFails = true;
        flasher.startUpdate(firmware("handjoy_pro_1.bin", 200), null, 3);
        assertEquals(Integer.valueOf(2), states.get(states.size() - 1));

        writeFails = false;
        flasher.startUpdate(firmware("handjoy_pro_2.bin", 200), null, 3);
        flasher.handleResponse((byte) 0xEA, new byte[0]);
        writeFails = true;
        flasher.handleResponse((byte) 0xEB, new byte[0]);
        assertEquals(Integer.valueOf(2), states.get(states.size() - 1));
        assertEquals(1, closes);
    }
}
