/*
 * Checks MavlinkClient's byte parser and packing against dronefleet's MavlinkConnection. Frames
 * written by MavlinkConnection.send2 into a ByteArrayOutputStream are fed one byte at a time to
 * MavlinkClient through parse(), which keeps the last finished message. The reverse direction
 * packs a CommandLongMessage in both MAVLink 1 and 2 and reads it with both dronefleet and
 * MavlinkClient. These are plain JUnit tests with no Android runtime.
 */
package com.evmedor.mavlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.mavlink.CommandLongMessage;
import app.mavlink.RawMessage;
import io.dronefleet.mavlink.MavlinkConnection;
import io.dronefleet.mavlink.common.CommandLong;
import io.dronefleet.mavlink.common.ParamValue;
import io.dronefleet.mavlink.util.EnumValue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * The app's MAVLink framing against an independent implementation (dronefleet's connection).
 */
public class MavlinkClientTest {

    @Test
    public void mavlink2FramesAreReadAndBadCrcsDropped() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The empty input is never read; send2 writes a single MAVLink 2 frame from system 1,
        // component 1.
        MavlinkConnection.create(new ByteArrayInputStream(new byte[0]), out).send2(1, 1,
                ParamValue.builder().paramId("DIS_FACE").paramValue(0).paramCount(12).paramIndex(7)
                        .paramType(EnumValue.create(0)).build());
        byte[] frame = out.toByteArray();
        MavlinkClient parser = new MavlinkClient();

        byte[] corrupt = frame.clone();
        // MAVLink 2's header is 10 bytes, so index 12 is a payload byte, and flipping one of its
        // bits breaks the CRC.
        corrupt[12] ^= 1;
        // The corrupt copy goes in first, so the same parser must recover and still read the
        // intact frame that follows.
        assertNull(parse(parser, corrupt));

        RawMessage value = (RawMessage) parse(parser, frame).unpack();
        assertEquals(1, value.sysId);
        assertEquals("DIS_FACE", value.paramId);
        assertEquals(0f, value.paramValue, 0);
        assertEquals(12, value.paramCount);
        assertEquals(7, value.paramIndex);
        assertEquals(0, value.paramType);
    }

    @Test
    public void statsCountSequenceGapsAndDroppedFrames() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        MavlinkConnection sender = MavlinkConnection.create(new ByteArrayInputStream(new byte[0]), out);
        byte[][] frames = new byte[3][];
        for (int i = 0; i < frames.length; i++) {
            // Resetting the stream leaves each frames[i] holding only one frame, while the one
            // sender gives the three frames consecutive sequence numbers.
            out.reset();
            sender.send2(1, 1, ParamValue.builder().paramId("PSC_HOLD").paramValue(i).paramCount(3)
                    .paramIndex(i).paramType(EnumValue.create(9)).build());
            frames[i] = out.toByteArray();
        }
        MavlinkClient parser = new MavlinkClient();
        byte[] corrupt = frames[1].clone();
        corrupt[12] ^= 1;

        // The middle frame fails its CRC, so err becomes 1. The third frame's sequence then skips
        // one past the last frame accepted, so lost becomes 1.
        parse(parser, frames[0]);
        parse(parser, corrupt);
        parse(parser, frames[2]);

        assertEquals(1, parser.stats.err);
        assertEquals(1, parser.stats.lost);
    }

    @Test
    public void packedCommandsAreReadByAnotherImplementationInBothVersions() throws Exception {
        CommandLongMessage command = new CommandLongMessage();
        command.targetSystem = 1;
        command.targetComponent = 1;
        command.command = 42424;
        command.param2 = 1;
        command.param4 = 3;
        // The same command is checked once as MAVLink 1 and once as MAVLink 2.
        for (boolean mavlink2 : new boolean[]{false, true}) {
            MavlinkMessage packet = command.pack();
            packet.isMavlink2 = mavlink2;
            // The length check that follows subtracts the 2 CRC bytes. What is left is a 10-byte
            // header plus 32 payload bytes for MAVLink 2, or a 6-byte header plus 33 payload bytes
            // for MAVLink 1.
            byte[] frame = packet.encodePacket();
            // MAVLink 2 drops the payload's trailing zero, the confirmation.
            assertEquals(mavlink2 ? 10 + 32 : 6 + 33, frame.length - 2);

            // dronefleet's next() reads the first packet from the frame bytes.
            CommandLong read = (CommandLong) MavlinkConnection.create(new ByteArrayInputStream(frame),
                    new ByteArrayOutputStream()).next().getPayload();
            assertEquals(42424, read.command().value());
            assertEquals(1, read.targetSystem());
            assertEquals(1f, read.param2(), 0);
            assertEquals(3f, read.param4(), 0);

            // A fresh MavlinkClient per version, so no parser state carries over from the MAVLink
            // 1 round.
            CommandLongMessage back = (CommandLongMessage) parse(new MavlinkClient(), frame).unpack();
            assertEquals(42424, back.command);
            assertEquals(3f, back.param4, 0);
        }
    }

    /**
     * Masks each byte to 0..255 before handing it over. Returns the last message the parser
     * completed, or null when none completes, as with a bad CRC.
     */
    private static MavlinkMessage parse(MavlinkClient parser, byte[] bytes) {
        MavlinkMessage packet = null;
        for (byte b : bytes) {
            MavlinkMessage done = parser.parseByte(b & 0xFF);
            if (done != null) {
                packet = done;
            }
        }
        return packet;
    }
}
