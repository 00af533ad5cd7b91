/*
 * Holds one MAVLink packet's header ids and payload and converts it three ways: fromFrame
 * validates and parses received bytes, encodePacket builds bytes to send, and unpack turns the
 * payload into a typed MavMessage. An id whose CRC extra cannot be resolved is rejected both when
 * receiving and when sending. Parse errors and CRC mismatches return null rather than throwing, so
 * MavlinkClient can count them.
 */
package com.evmedor.mavlink;

import app.mavlink.ActuatorControlTargetMessage;
import app.mavlink.AttitudeMessage;
import app.mavlink.AutopilotVersionMessage;
import app.mavlink.BatteryStatus;
import app.mavlink.CommandAck;
import app.mavlink.CommandIntMessage;
import app.mavlink.CommandLongMessage;
import app.mavlink.DistanceMessage;
import app.mavlink.DistanceSensorMessage;
import app.mavlink.EkfStatusReport;
import app.mavlink.GlobalPositionIntMessage;
import app.mavlink.HeartbeatMessage;
import app.mavlink.LocalPositionNedMessage;
import app.mavlink.MagCalProgressMessage;
import app.mavlink.MagCalReportMessage;
import app.mavlink.ParamRequestListMessage;
import app.mavlink.ParamRequestReadMessage;
import app.mavlink.ParamSetMessage;
import app.mavlink.RawImuMessage;
import app.mavlink.RawMessage;
import app.mavlink.RcChannelsOverrideMessage;
import app.mavlink.RcChannelsRawMessage;
import app.mavlink.RcFailsafeMessage;
import app.mavlink.RequestDataStreamMessage;
import app.mavlink.SensorOffsetsMessage;
import app.mavlink.SetModeMessage;
import app.mavlink.StatusTextMessage;
import app.mavlink.TemperatureMessage;

import io.dronefleet.mavlink.MavlinkDialect;
import io.dronefleet.mavlink.annotations.MavlinkMessageInfo;
import io.dronefleet.mavlink.ardupilotmega.ArdupilotmegaDialect;
import io.dronefleet.mavlink.protocol.MavlinkPacket;

import java.io.Serializable;

/**
 * One MAVLink packet: header ids and the payload. Framing and the CRC (CRC-16/MCRF4XX with the
 * message's CRC extra) are done by the dronefleet protocol library; the CRC extras come from its
 * ardupilotmega dialect, which includes common.
 */
public class MavlinkMessage implements Serializable {

    /**
     * A single shared dialect instance, through which crcExtra resolves every id.
     */
    private static final MavlinkDialect DIALECT = new ArdupilotmegaDialect();

    /**
     * This is the payload length in bytes, and encodePacket resets it to the payload's current
     * size.
     */
    public int len;

    /**
     * The sequence number, 0 to 255, which MavlinkClient compares per sender to count lost frames.
     */
    public int seq;

    public int sysid;

    public int compid;

    public int msgid;

    /**
     * Frames are written as MAVLink 2 when set or when the id does not fit MAVLink 1.
     */
    public boolean isMavlink2;

    public MavPayload payload;

    /**
     * The payload buffer is sized for at least 255 bytes whatever payloadLength is, so len is the
     * only place the requested length is kept.
     */
    public MavlinkMessage(int payloadLength) {
        len = payloadLength;
        payload = new MavPayload(payloadLength);
    }

    /**
     * The CRC extra of a message id, or -1 for an id the dialect does not know.
     */
    public static int crcExtra(int msgid) {
        // The dialect maps the id to its message class, whose MavlinkMessageInfo annotation
        // carries the CRC extra.
        Class<?> type = DIALECT.resolve(msgid);
        if (type == null) {
            return -1;
        }
        MavlinkMessageInfo info = type.getAnnotation(MavlinkMessageInfo.class);
        // A class without that annotation also counts as unknown.
        return info == null ? -1 : info.crc();
    }

    /**
     * Builds the packet from a received frame (magic byte first), or returns null when the frame
     * is malformed or its CRC does not match.
     */
    public static MavlinkMessage fromFrame(byte[] frame) {
        try {
            // The magic byte picks the parser: 0xFD frames are read as MAVLink 2, and every other
            // frame as MAVLink 1.
            MavlinkPacket packet = (frame[0] & 0xFF) == MavlinkClient.MAGIC_V2
                    ? MavlinkPacket.fromV2Bytes(frame) : MavlinkPacket.fromV1Bytes(frame);
            int extra = crcExtra(packet.getMessageId());
            // The check uses the CRC extra, so an unknown id fails here because its extra cannot
            // be found.
            if (extra < 0 || !packet.validateCrc(extra)) {
                return null;
            }
            byte[] data = packet.getPayload();
            MavlinkMessage message = new MavlinkMessage(data.length);
            // The payload is replaced with one built from the received bytes; its read position
            // starts at 0 and its unused bytes are zero.
            message.payload = new MavPayload(data, data.length);
            message.seq = packet.getSequence();
            message.sysid = packet.getSystemId();
            message.compid = packet.getComponentId();
            message.msgid = packet.getMessageId();
            message.isMavlink2 = packet.isMavlink2();
            return message;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The packet as bytes for the link, or null for a message id without a known CRC extra.
     */
    public byte[] encodePacket() {
        int extra = crcExtra(msgid);
        if (extra < 0) {
            return null;
        }
        // getData takes the larger of the write position and any received length, so a received
        // message that is sent again keeps its full payload.
        byte[] data = payload.getData();
        len = data.length;
        MavlinkPacket packet;
        // Ids above 255 do not fit MAVLink 1's one-byte id field, so they force MAVLink 2.
        if (isMavlink2 || msgid > 255) {
            // MAVLink 2 drops the payload's trailing zero bytes; the first byte always stays.
            int length = data.length;
            // For example, payload 05 00 07 00 00 is sent as 05 00 07 with length 3, and an
            // all-zero payload keeps one byte.
            while (length > 1 && data[length - 1] == 0) {
                length--;
            }
            byte[] truncated = new byte[length];
            System.arraycopy(data, 0, truncated, 0, length);
            // The frame is unsigned, so no signature bytes are appended.
            packet = MavlinkPacket.createUnsignedMavlink2Packet(seq, sysid, compid, msgid, extra, truncated);
        } else {
            packet = MavlinkPacket.createMavlink1Packet(seq, sysid, compid, msgid, extra, data);
        }
        return packet.getRawBytes();
    }

    /**
     * Decodes the payload into its message class, or returns null for an id this app does not
     * use.
     */
    public MavMessage unpack() {
        MavMessage message;
        // Each case creates an empty message whose unpack reads its fields from the payload in
        // order.
        switch (msgid) {
            case HeartbeatMessage.MSG_ID:
                message = new HeartbeatMessage();
                break;
            case RcFailsafeMessage.MSG_ID:
                message = new RcFailsafeMessage();
                break;
            case SetModeMessage.MSG_ID:
                message = new SetModeMessage();
                break;
            case ParamRequestReadMessage.MSG_ID:
                message = new ParamRequestReadMessage();
                break;
            case ParamRequestListMessage.MSG_ID:
                message = new ParamRequestListMessage();
                break;
            case RawMessage.MSG_ID:
                message = new RawMessage();
                break;
            case ParamSetMessage.MSG_ID:
                message = new ParamSetMessage();
                break;
            case RawImuMessage.MSG_ID:
                message = new RawImuMessage();
                break;
            case TemperatureMessage.MSG_ID:
                message = new TemperatureMessage();
                break;
            case AttitudeMessage.MSG_ID:
                message = new AttitudeMessage();
                break;
            case LocalPositionNedMessage.MSG_ID:
                message = new LocalPositionNedMessage();
                break;
            case GlobalPositionIntMessage.MSG_ID:
                message = new GlobalPositionIntMessage();
                break;
            case RcChannelsRawMessage.MSG_ID:
                message = new RcChannelsRawMessage();
                break;
            case RequestDataStreamMessage.MSG_ID:
                message = new RequestDataStreamMessage();
                break;
            case RcChannelsOverrideMessage.MSG_ID:
                message = new RcChannelsOverrideMessage();
                break;
            case DistanceMessage.MSG_ID:
                message = new DistanceMessage();
                break;
            case CommandIntMessage.MSG_ID:
                message = new CommandIntMessage();
                break;
            case CommandLongMessage.MSG_ID:
                message = new CommandLongMessage();
                break;
            case CommandAck.MSG_ID:
                message = new CommandAck();
                break;
            case DistanceSensorMessage.MSG_ID:
                message = new DistanceSensorMessage();
                break;
            case ActuatorControlTargetMessage.MSG_ID:
                message = new ActuatorControlTargetMessage();
                break;
            case BatteryStatus.MSG_ID:
                message = new BatteryStatus();
                break;
            case AutopilotVersionMessage.MSG_ID:
                message = new AutopilotVersionMessage();
                break;
            case SensorOffsetsMessage.MSG_ID:
                message = new SensorOffsetsMessage();
                break;
            case MagCalProgressMessage.MSG_ID:
                message = new MagCalProgressMessage();
                break;
            case EkfStatusReport.MSG_ID:
                message = new EkfStatusReport();
                break;
            case MagCalReportMessage.MSG_ID:
                message = new MagCalReportMessage();
                break;
            case StatusTextMessage.MSG_ID:
                message = new StatusTextMessage();
                break;
            default:
                return null;
        }
        // Header ids are copied before unpack so that the decoded message keeps the sender and id
        // of its packet.
        message.sysId = sysid;
        message.compId = compid;
        message.msgId = msgid;
        // unpack reads from the payload's current position. A payload from fromFrame starts at 0,
        // but reading it a second time needs resetIndex first.
        message.unpack(payload);
        return message;
    }
}
