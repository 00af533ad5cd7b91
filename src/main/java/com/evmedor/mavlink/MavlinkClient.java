package com.evmedor.mavlink;

import java.util.HashMap;
import java.util.Map;

/**
 * Byte-by-byte MAVLink 1/2 frame parser. parseByte returns a packet when a byte completes a frame
 * whose CRC matches, and null otherwise.
 */
public class MavlinkClient {

    public static final int MAGIC_V1 = 0xFE;

    public static final int MAGIC_V2 = 0xFD;

    private static final int SIGNATURE_LENGTH = 13;

    public final ParseState state = new ParseState();

    public final Stats stats = new Stats();

    /**
     * Frames lost on the link (gaps in each sender's sequence numbers) and frames dropped as
     * malformed or failing their CRC.
     */
    public static class Stats {
        public int lost;
        public int err;
        private final Map<Integer, Integer> lastSeq = new HashMap<>();

        private void track(MavlinkMessage message) {
            Integer last = lastSeq.put(message.sysid << 8 | message.compid, message.seq);
            if (last != null) {
                lost += (message.seq - last - 1) & 0xFF;
            }
        }
    }

    public static class ParseState {
        private final byte[] frame = new byte[10 + MavPayload.MAX_PAYLOAD_SIZE + 2 + SIGNATURE_LENGTH];
        private int index;
        private int expected;

        /**
         * Drops any partial frame; the parser waits for the next magic byte.
         */
        public void reset() {
            index = 0;
            expected = 0;
        }
    }

    public MavlinkMessage parseByte(int c) {
        ParseState s = state;
        if (s.index == 0 && c != MAGIC_V1 && c != MAGIC_V2) {
            return null;
        }
        s.frame[s.index++] = (byte) c;
        boolean v2 = (s.frame[0] & 0xFF) == MAGIC_V2;
        if (s.index == 2) {
            // Header, payload and CRC; MAVLink 2 adds its signature when flag 1 is set.
            s.expected = (v2 ? 10 : 6) + c + 2;
        } else if (v2 && s.index == 3 && (c & 0x01) != 0) {
            s.expected += SIGNATURE_LENGTH;
        }
        if (s.index < 3 || s.index < s.expected) {
            return null;
        }
        byte[] frame = new byte[s.expected];
        System.arraycopy(s.frame, 0, frame, 0, frame.length);
        s.reset();
        MavlinkMessage message = MavlinkMessage.fromFrame(frame);
        if (message == null) {
            stats.err++;
        } else {
            stats.track(message);
        }
        return message;
    }
}
