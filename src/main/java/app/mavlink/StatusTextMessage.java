/*
 * Carries a severity byte and a 50-byte text field, and turns that field into and out of a Java
 * string as UTF-8. pack writes the whole zero-padded array, so the payload is 1 + 50 = 51 bytes
 * whatever the text length. getText reads only up to the first zero byte, and setText cuts
 * anything longer than 50 encoded bytes.
 */
package app.mavlink;

import com.evmedor.mavlink.MavPayload;
import com.evmedor.mavlink.MavMessage;
import com.evmedor.mavlink.MavlinkMessage;

import java.nio.charset.StandardCharsets;

/**
 * MAVLink message 253: STATUSTEXT.
 */
public class StatusTextMessage extends MavMessage {
    public static final int MSG_ID = 253;
    public static final int PAYLOAD_LENGTH = 51;

    public short severity;
    public byte[] text = new byte[50];

    public StatusTextMessage() {
        msgId = MSG_ID;
    }

    /**
     * The text bytes up to the first zero.
     */
    public byte[] getPayload() {
        // When no zero byte is found, end reaches 50 and all 50 bytes are returned; a text of
        // exactly 50 bytes has no terminator.
        int end = 0;
        while (end < text.length && text[end] != 0) {
            end++;
        }
        byte[] data = new byte[end];
        System.arraycopy(text, 0, data, 0, end);
        return data;
    }

    public String getText() {
        return new String(getPayload(), StandardCharsets.UTF_8);
    }

    public void setText(String value) {
        text = new byte[50];
        byte[] data = value.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(data, 0, text, 0, Math.min(data.length, text.length));
    }

    @Override
    public MavlinkMessage pack() {
        MavlinkMessage msg = new MavlinkMessage(PAYLOAD_LENGTH);
        msg.sysid = 255;
        msg.compid = 190;
        msg.msgid = MSG_ID;
        msg.payload.putUnsignedByte(severity);
        for (byte b : text) {
            msg.payload.putByte(b);
        }
        return msg;
    }

    @Override
    public void unpack(MavPayload payload) {
        payload.resetIndex();
        severity = payload.getUnsignedByte();
        for (int i = 0; i < text.length; i++) {
            text[i] = payload.getByte();
        }
    }
}
